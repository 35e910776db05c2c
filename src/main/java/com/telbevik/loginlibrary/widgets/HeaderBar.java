/*
 * A title bar that inflates a header layout into itself and exposes a back area, a title and a
 * right-hand text. The initial back visibility, title and right text come from the HeaderBar XML
 * attributes, and tapping the back area finishes the hosting Activity. Callers change text,
 * visibility, listeners, the left icon and the background through setters and getters that act on
 * views looked up once in findViewByID.
 */
package com.telbevik.loginlibrary.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;

public class HeaderBar extends FrameLayout {

    private TextView mRightTv;
    private TextView mTitleTv;
    private Boolean isShowBack=true;
    private String titleText="";
    private String rightText="";
    private LinearLayout mLeftLL;
    private ImageView leftImg;
    private RelativeLayout rl_main;

    /**
     * This is the only constructor and it takes attributes, so the bar is built from XML or with
     * an explicit AttributeSet.
     */
    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        isShowBack=a.getBoolean(R.styleable.HeaderBar_isShowBack,true);
        // getString returns null when the attribute is absent, and setText then shows empty text.
        titleText=a.getString(R.styleable.HeaderBar_titleText);
        rightText=a.getString(R.styleable.HeaderBar_rightText);
        // The attributes are read before initView because initView applies them; the TypedArray is
        // recycled only afterwards.
        initView(context);
        a.recycle();
    }

    /**
     * 初始化view
     * @param context
     */
    private void initView(final Context context) {

        View.inflate(context, R.layout.mc_login_layout_header_bar, this);

        // The views have to be looked up before the calls below, which use the fields directly.
        findViewByID();
        setIsShowBack(isShowBack);
        mTitleTv.setText(titleText);
        mRightTv.setText(rightText);

        mLeftLL.setOnClickListener(v -> {
            // Only an Activity context is finished; with any other context the back tap does
            // nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    private void findViewByID() {
        mLeftLL = findViewById(R.id.mLeftIv);
        mTitleTv = findViewById(R.id.mTitleTv);
        mRightTv = findViewById(R.id.mRightTv);
        leftImg= findViewById(R.id.leftImg);
        rl_main= findViewById(R.id.rl_main);
    }





    /**
     * 设置右资源文件是否显示
     * @param showRight
     */
    public void setShowRight(boolean showRight) {
        // GONE is used rather than INVISIBLE, so a hidden view gives up its space in the layout.
        mRightTv.setVisibility(showRight ? VISIBLE : GONE);
    }

    /**
     * 设置左资源文件是否显示
     * @param showBack
     */
    public void setIsShowBack(boolean showBack) {
        mLeftLL.setVisibility(showBack ? VISIBLE : GONE);
    }

    /**
     * 设置标题文本
     * @param titleText
     */
    public void setTitleText(String titleText) {
        mTitleTv.setText(titleText);
    }

    /**
     * 设置右文本
     * @param rightText
     */
    public void setRightText(String rightText) {
        mRightTv.setText(rightText);
    }


    /**
     * Replaces any listener set earlier on the right text.
     */
    public void setOnClickRightListener(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
    }

    /**
     * 标题栏标题点击
     * @param listener
     */
    public void setOnTitleListener(OnClickListener listener) {
        mTitleTv.setOnClickListener(listener);
    }

    public void setLeftImage(int resource){
        leftImg.setImageResource(resource);
    }

    /**
     * Returns the back area itself, so callers can replace its default finish-on-tap listener.
     */
    public LinearLayout getLeftView(){
        return this.mLeftLL;
    }

    public ImageView getLeftImage(){
        return this.leftImg;
    }

    public void setHeaderBackgroundColor(int color){
        rl_main.setBackgroundColor(color);
    }


    public TextView getRightView(){
        return mRightTv;
    }


    public TextView getTitleView(){
        return mTitleTv;
    }


    /**
     * Returns the text currently shown, which is empty when no right text was set.
     */
    public String getRightText(){
        return mRightTv.getText().toString();
    }


}
