/*
 * A TextView that serves as a resend-code button. It shows an initial label, and startCountDown
 * runs a CountDownTimer that rewrites the text on each tick with the formatted seconds, colours
 * part of it and blocks clicks. When the timer finishes, onFinish shows the finish label and makes
 * the view clickable again. The setters only store values that the next startCountDown reads, so
 * they should be called before starting. An optional listener receives onInit, the seconds on each
 * tick, and onFinish.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telbevik.loginlibrary.R;

/**
 * 封装CountDownTimer定时器、添加多样化样式
 */

public class CountDownView extends AppCompatTextView {

    /**初始字符串*/
    private String mInitContent = "获取验证码";
    /**结束字符串*/
    private String mFinishContent = "重新获取";
    /**总时长*/
    private int mTotalTime = 60000;
    /**时间间隔*/
    private int mCountDownInterval = 1000;
    /**格式化字符串*/
    private String mFormat = "%sS 后重发";
    /**颜色值*/
    private ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_light_dark));
    /**字符串中字体起始位置*/
    private int mHighlightStart = -1;
    /**字符串中字体结束位置*/
    private int mHighlightEnd = -1;
    /**计时器*/
    private CountDownTimer mCountDownTimer;
    /**计时器监听*/
    private OnCountDownStateChangedListener mOnCountDownStateChangedListener;

    public CountDownView(Context context) {
        super(context);
        // The listener is still null during construction, so onInit only fires when setInitContent
        // is called later.
        setInitContent(mInitContent);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInitContent(mInitContent);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInitContent(mInitContent);
    }

    /**
     * 设置初始字符串
     * @param text
     */
    public void setInitContent(String text) {
        setText(text);
        if(mOnCountDownStateChangedListener != null) {
            mOnCountDownStateChangedListener.onInit();
        }
    }

    /**
     * 设置结束时候字符串
     * @param text
     */
    public void setFinishContent(String text) {
        mFinishContent = text;
    }

    /**
     * 设置结束总时长，默认60000
     * @param maxTime
     */
    public void setTotalTime(int maxTime) {
        mTotalTime = maxTime;
    }

    /**
     * 设置刷新间隔时长 默认1000
     * @param interval
     */
    public void setCountDownInterval(int interval) {
        mCountDownInterval = interval;
    }

    /**
     * 设置格式化拼接字符，默认XS 后重发
     * @param format
     */
    public void setStringFormat(String format) {
        // The format receives a long through %s, e.g. the default gives "59S 后重发" for 59.
        mFormat = format;
    }

    /**
     * 设置Spannable字段高亮的范围
     * @param start
     * @param end
     */
    public void setHightlightRange(int start, int end) {
        // Indices into the formatted text; a negative start (the default -1) selects the default
        // range, which is the last three characters.
        mHighlightStart = start;
        mHighlightEnd = end;
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnCountDownStateChangedListener(OnCountDownStateChangedListener listener) {
        mOnCountDownStateChangedListener = listener;
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Cancelling the old timer first means a repeated call restarts from mTotalTime instead of
        // leaving two timers writing to the same text.
        if(mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        final CountDownView countDownView = this;
        // The total time and interval are read at this point, so later setter calls only affect
        // the next start.
        mCountDownTimer = new CountDownTimer(mTotalTime, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(millisUntilFinished > 0) {
                    // Integer division truncates, e.g. 59999 ms remaining gives 59.
                    long sec = millisUntilFinished / 1000;
                    SpannableString spannableString = new SpannableString(String.format(mFormat, sec));
                    // With the default format, "59S 后重发" has length 7, so the default range 4 to 7
                    // colours its last three characters.
                    int start = spannableString.length() - 3;
                    int end = spannableString.length();

                    // The custom range is used only when start is non-negative and end fits the
                    // current text. Because the text loses a digit going from 10 to 9, a range
                    // that fits two digits can fall back to the default once one digit is shown.
                    if(!(spannableString.length() < mHighlightEnd || mHighlightStart < 0)) {
                        start = mHighlightStart;
                        end = mHighlightEnd;
                    }

                    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    countDownView.setText(spannableString);
                    // The view is set non-clickable on every tick, so a tap cannot restart the
                    // countdown while it is running.
                    countDownView.setClickable(false);
                    if(mOnCountDownStateChangedListener != null) {
                        mOnCountDownStateChangedListener.onCountDown(sec);
                    }
                }
            }

            @Override
            public void onFinish() {
                countDownView.setText(mFinishContent);
                // Making the view clickable again here is what allows a new request once the time
                // has run out.
                countDownView.setClickable(true);
                if(mOnCountDownStateChangedListener != null) {
                    mOnCountDownStateChangedListener.onFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    public interface OnCountDownStateChangedListener {
        void onInit();
        void onCountDown(long sec);
        void onFinish();
    }

}
