/*
 * A four-cell input for a short verification code, filled one character at a time from an input
 * field that is emptied after every keystroke. Typed characters, delete key presses reported by
 * XEditText, and clipboard text found on a text change all update the codes list. showCode then
 * copies the list into the four TextViews, redraws the cell borders and tells the OnInputListener.
 * The listener gets onSuccess with the joined code once exactly four entries exist, and onInput
 * otherwise.
 */
package cn.telbevik.rtc.machine.verify.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.telbevik.rtc.base.RtcXLogUtil;
import cn.telbevik.rtc.base.UIUtil;
import cn.telbevik.rtc.machine.verify.R;

import com.telbevik.mall.hook.PrivacyHook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageCodeInputWidget extends RelativeLayout {
    private Context context;
    private OnInputListener onInputListener;
    /**
     * One string per entered character, in order; typing stops adding at four and a paste is only
     * taken when it splits into fewer than five pieces.
     */
    private List<String> codes = new ArrayList<>(4);
    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;
    private XEditText et_code;
    private InputMethodManager imm;
    private View v1, v2, v3, v4;

    public ImageCodeInputWidget(Context context) {
        this(context, null);
    }

    public ImageCodeInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCodeInputWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadView();
    }

    private void loadView() {
        // Clears the clipboard before any text change can happen, so clipboard text that existed
        // when the widget was built is not taken as a code.
        clearClipboard();
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_image_code_input, this);
        initView(inflate);
        initEvent();
    }

    private void initView(View inflate) {
        tv_code1 = inflate.findViewById(R.id.tv_code1);
        tv_code2 = inflate.findViewById(R.id.tv_code2);
        tv_code3 = inflate.findViewById(R.id.tv_code3);
        tv_code4 = inflate.findViewById(R.id.tv_code4);
        et_code = inflate.findViewById(R.id.et_code);
        // The caps flag asks the keyboard for upper-case letters by default; setInputType and
        // setDefaultInputType can replace this later.
        et_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        v1 = inflate.findViewById(R.id.v1);
        v2 = inflate.findViewById(R.id.v2);
        v3 = inflate.findViewById(R.id.v3);
        v4 = inflate.findViewById(R.id.v4);
        // With no entries yet, this highlights the first cell.
        setColor();

    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clipboard is checked first on every text change; non-empty clipboard text
                // wins over what was typed and is cleared right after, so it is applied only once.
                String content = getClipContent();
                RtcXLogUtil.INSTANCE.logE("telbevik", "afterTextChanged: ======>content");
                if (!TextUtils.isEmpty(content)) {
                    showVerCode(content);
                    clearClipboard();
                } else if (editable != null && editable.length() > 0) {
                    // Emptying the field makes each keystroke arrive as fresh text; the nested
                    // afterTextChanged caused by this call sees empty text and adds nothing.
                    et_code.setText("");
                    // Bytes come from the platform default charset, so any character taking more
                    // than one byte (e.g. "é": 2 bytes, 1 char) makes the keystroke get dropped.
                    if (editable.toString().getBytes().length != editable.toString().length()) {
                        return;
                    }
                    if (codes.size() < 4) {
                        // Only the first character is kept, so "ab" arriving at once adds "a".
                        codes.add(editable.toString().length() > 1 ? editable.toString().substring(0, 1) : editable.toString());
                        showCode();
                    }
                }
            }
        });
        // The field is kept empty, so deletes are taken from XEditText's key listener and remove
        // the last entry instead.
        et_code.setDelKeyEventListener(new XEditText.OnDelKeyEventListener() {
            @Override
            public void onDeleteClick() {
                RtcXLogUtil.INSTANCE.logE("telbevik", "initEvent: ======>监听验证码删除按键");
                if (codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    showCode();
                }
            }
        });
    }

    /**
     * Only redraws and notifies when something was cleared, so an already empty widget gives no
     * callback.
     */
    public void clearCode() {
        if (codes.size() > 0) {
            codes.clear();
            showCode();
        }
    }

    /**
     * Returns an empty string when there is no clip, no items, or when any step throws, for
     * example when the first item has no text.
     */
    private String getClipContent() {
        String content = "";
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip() && PrivacyHook.getPrimaryClip(clipboard) != null && PrivacyHook.getPrimaryClip(clipboard).getItemCount() > 0) {
                content = PrivacyHook.getPrimaryClip(clipboard).getItemAt(0).getText().toString();
                RtcXLogUtil.INSTANCE.logE("getFromClipboard text=" + content);
            }
        } catch (Exception e) {
            RtcXLogUtil.INSTANCE.logE("getFromClipboard error " + e.getMessage());
        }
        return content;
    }


    /**
     * 清空剪切板
     */
    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Acts only when a primary clip with at least one item exists; any exception is
                // logged and not rethrown.
                if (clipboard.hasPrimaryClip() && PrivacyHook.getPrimaryClip(clipboard) != null && PrivacyHook.getPrimaryClip(clipboard).getItemCount() > 0) {
                    clipboard.setPrimaryClip(PrivacyHook.getPrimaryClip(clipboard));
                    clipboard.setText(null);
                }
            } catch (Exception e) {
                RtcXLogUtil.INSTANCE.logE(e.getMessage());
            }
        }
    }

    private void showVerCode(String content) {
        // Same multi-byte check as for typed input: content with such characters shows a toast and
        // leaves the entries unchanged.
        if (content.trim().getBytes().length != content.trim().length()) {
            UIUtil.INSTANCE.showToast("验证码不能包含中文！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Splitting on the empty pattern gives the content in one-character pieces; content giving
        // five or more pieces is ignored and the current entries stay.
        String[] split = content.split("");
        if (split.length > 0 && split.length < 5) {
            if (codes != null && codes.size() > 0) {
                codes.clear();
            }
            if (codes != null) {
                codes.addAll(Arrays.asList(split));
                showCode();
            }
        }
    }

    /**
     * Cells without an entry get an empty string, so characters removed by delete or clear also
     * disappear from the display; colors are redrawn before the listener is told.
     */
    private void showCode() {
        String code1 = "";
        String code2 = "";
        String code3 = "";
        String code4 = "";
        if (codes.size() >= 1) {
            code1 = codes.get(0);
        }
        if (codes.size() >= 2) {
            code2 = codes.get(1);
        }
        if (codes.size() >= 3) {
            code3 = codes.get(2);
        }
        if (codes.size() >= 4) {
            code4 = codes.get(3);
        }
        tv_code1.setText(code1);
        tv_code2.setText(code2);
        tv_code3.setText(code3);
        tv_code4.setText(code4);

        setColor();
        callBack();
    }

    public void setDefaultInputType() {
        et_code.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setInputType(int type) {
        et_code.setInputType(type);
    }

    /**
     * All borders are reset first, then the cell for the next character is highlighted; e.g. two
     * entries highlight v3, and with three or four entries v4 stays highlighted.
     */
    private void setColor() {
        int defaultColor = Color.parseColor("#DDDDDD");
        int mainColor = Color.parseColor("#FF15BB5C");
        setBackground(v1, defaultColor);
        setBackground(v2, defaultColor);
        setBackground(v3, defaultColor);
        setBackground(v4, defaultColor);
        if (codes.size() == 0) {
            setBackground(v1, mainColor);
        }
        if (codes.size() == 1) {
            setBackground(v2, mainColor);
        }
        if (codes.size() == 2) {
            setBackground(v3, mainColor);
        }
        if (codes.size() >= 3) {
            setBackground(v4, mainColor);
        }
    }

    private void setBackground(View view, int color) {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.bg_c_8_f_ddd);
        if (drawable != null) {
            // Drawables from one resource share state; mutate lets this view's stroke color change
            // without changing the other cells.
            drawable.mutate();
            drawable.setStroke(UIUtil.INSTANCE.dip2px(1.0F), color);
            view.setBackground(drawable);
        }
    }


    /**
     * Nothing is reported without a listener; exactly four entries count as complete.
     */
    private void callBack() {
        if (onInputListener == null) {
            return;
        }
        if (codes.size() == 4) {
            onInputListener.onSuccess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Focus is requested at once, and the keyboard request is posted to the field 200 ms later.
     */
    public void showSoftInput() {
        if (imm != null && et_code != null) {
            et_code.requestFocus();
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 0);
                }
            }, 200);

        }
    }


    /**
     * Joins the entries in order; gives an empty string when there are none.
     */
    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            sb.append(code);
        }
        return sb.toString();
    }

    /**
     * onInput follows every change that leaves fewer than four entries; onSuccess receives the
     * four joined characters.
     */
    public interface OnInputListener {
        public void onInput();

        public void onSuccess(String phoneCode);
    }
}
