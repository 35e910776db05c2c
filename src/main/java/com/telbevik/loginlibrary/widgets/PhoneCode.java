/*
 * Collects a four-character verification code into four display boxes. A hidden edit field feeds
 * them, either one typed character at a time or all at once from clipboard text. The list codes
 * holds all state: the text watcher appends to it or refills it from the clipboard, and the
 * delete-key listener removes its last entry. Each change goes through showCode, which redraws the
 * boxes, recolours the slot borders and notifies the listener. Construction clears the clipboard,
 * inflates the layout and then wires the listeners, so the views exist before any callback runs.
 */
package com.telbevik.loginlibrary.widgets;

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

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.UIUtils;
import com.telbevik.loginlibrary.utils.XEditText;
import com.telbevik.mall.hook.PrivacyHook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneCode extends RelativeLayout{
    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;

    private XEditText et_code;
    private Context context;
    /**
     * Entered characters in order, one string per box; the size check in the text watcher and the
     * length check in showVerCode keep it at no more than four entries.
     */
    private List<String> codes = new ArrayList<>(4);
    private OnInputListener onInputListener;
    private InputMethodManager imm;
    /**
     * Border views under the four boxes; setColor restyles them to mark the slot for the next
     * character.
     */
    private View v1,v2,v3,v4;

    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    private void loadView(){
        // Clearing before the watcher is attached keeps text already on the clipboard from being
        // taken as a code on the first keystroke.
        clearClipboard();
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.mc_login_phone_code, this);
        initView(inflate);
        initEvent();
    }

    // 初始化界面
    private void initView(View view) {
        tv_code1 = view.findViewById(R.id.tv_code1);
        tv_code2 = view.findViewById(R.id.tv_code2);
        tv_code3 = view.findViewById(R.id.tv_code3);
        tv_code4 = view.findViewById(R.id.tv_code4);

        et_code = view.findViewById(R.id.et_code);
        // Only the caps flag is set, with no input class bits; setDefaultInputType and
        // setInputType let callers replace it.
        et_code.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        v1 = view.findViewById(R.id.v1);
        v2 = view.findViewById(R.id.v2);
        v3 = view.findViewById(R.id.v3);
        v4 = view.findViewById(R.id.v4);
        setColor();
    }

    // 逻辑实现
    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有剪切板，重走剪切板逻辑，否则走输入逻辑
                String content = getClipContent();
                MCLogUtils.e("telbevik", "afterTextChanged: ======>content");
                // Clipboard text takes precedence over the typed character and replaces all
                // entered codes. Clearing it afterwards stops the same text being applied again on
                // the next change; the field is emptied after that, as for a keystroke, so the
                // typed character is not kept for the next one.
                if (!TextUtils.isEmpty(content)) {
                    showVerCode(content);
                    //清除剪切板
                    clearClipboard();
                    et_code.setText("");
                } else if (s != null && s.length() > 0) {
                    // Emptying the field runs this watcher again with empty text; with an empty
                    // clipboard that second pass does nothing, so the field never holds more than
                    // the latest keystroke.
                    et_code.setText("");
                    // A byte count that differs from the char count means a character takes more
                    // than one byte in the default charset, for example a CJK character; such
                    // input is dropped with no message.
                    if (s.toString().getBytes().length != s.toString().length()){
                        return;
                    }
                    if (codes.size() < 4) {
                        // Only the first character is kept, so a multi-character insert such as
                        // "ab" adds just "a".
                        codes.add(s.toString().length() > 1 ? s.toString().substring(0, 1) : s.toString());
                        showCode();
                    }
                }
            }
        });

        // The field is kept empty, so a deletion cannot appear as a text change; this delete-key
        // callback drives removal instead.
        et_code.setDelKeyEventListener(new XEditText.OnDelKeyEventListener() {
            @Override
            public void onDeleteClick() {
                MCLogUtils.e("telbevik", "initEvent: ======>监听验证码删除按键");
                if (codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    showCode();
                }
            }
        });
    }

    // 获取剪切板
    private String getClipContent() {
        // One-element holder that starts empty, so the method returns "" when there is no clip or
        // when any exception is thrown.
        String text[] = {""};
        try {
            // Gets a handle to the clipboard service.
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip()
                    && (PrivacyHook.getPrimaryClip(clipboard) != null)
                    && (PrivacyHook.getPrimaryClip(clipboard).getItemCount() > 0)) {
                // Only the first clip item is read; a null text on it throws here, is caught
                // below, and gives an empty result.
                text[0] = PrivacyHook.getPrimaryClip(clipboard).getItemAt(0).getText()
                        .toString();
                MCLogUtils.e(Global.TAG, "getFromClipboard text length=" + text[0].length());
            }

        } catch (Exception e) {
            MCLogUtils.d(Global.TAG, "getFromClipboard error");
            e.printStackTrace();
        }
        return text[0];
    }

    public void clearClipboard() {
        // 清除剪切板
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            // Failures while clearing are logged and otherwise ignored, so construction and the
            // watcher carry on.
            try{
                if (clipboard.hasPrimaryClip()
                        && (PrivacyHook.getPrimaryClip(clipboard) != null)
                        && (PrivacyHook.getPrimaryClip(clipboard).getItemCount() > 0)) {

                    clipboard.setPrimaryClip(PrivacyHook.getPrimaryClip(clipboard));
                    clipboard.setText(null);
                }
            } catch (Exception ex){
                MCLogUtils.e(ex.getMessage());
            }
        }
    }

    //输入验证码
    private void showVerCode(String text) {
        // The checks and the split run on the trimmed text. The non-ASCII check runs before the
        // empty check; it shows a toast and keeps the current codes.
        text = text.trim();
        if (text.trim().getBytes().length != text.trim().length()){
            MCToastUtils.showToast("验证码不能包含中文！");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Splitting on the empty pattern breaks the text into single characters; only one to four
        // pieces are applied, so longer clipboard text leaves the current codes untouched.
        String[] split = text.split("");
        if (split.length > 0 && split.length < 5) {
            if (codes != null && codes.size() > 0) {
                // Existing codes are replaced, not appended to, so pasting "12" after typing "9"
                // leaves the boxes showing "1" and "2".
                codes.clear();
            }
            if (codes != null) {
                codes.addAll(Arrays.asList(split));
                showCode();
            }
        }
    }

    //展示验证码
    private void showCode() {
        // Missing positions render as empty text, so removing the last code blanks its box.
        String code1 = codes.size() >= 1 ? codes.get(0)  : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";

        tv_code1.setText(code1);
        tv_code2.setText(code2);
        tv_code3.setText(code3);
        tv_code4.setText(code4);
        setColor();
        callBack();
    }

    public void setDefaultInputType(){
        et_code.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setInputType(int inputType){
        et_code.setInputType(inputType);
    }

    /**
     * Resets all four borders to grey, then highlights the next slot: size 0 marks v1, 1 marks v2,
     * 2 marks v3, and 3 or 4 marks v4, so a full code keeps the last border highlighted.
     */
    private void setColor(){
        int grayColor = Color.parseColor("#DDDDDD");
        int blueColor = Global.THEME_COLOR;
        setBackground(v1,grayColor);
        setBackground(v2,grayColor);
        setBackground(v3,grayColor);
        setBackground(v4,grayColor);

        if (codes.size() == 0) {
            setBackground(v1,blueColor);
        }

        if (codes.size() == 1) {
            setBackground(v2,blueColor);
        }

        if (codes.size() == 2) {
            setBackground(v3,blueColor);
        }

        if (codes.size() >= 3) {
            setBackground(v4,blueColor);
        }
    }

    private void setBackground(View v,int color){
        // Stroke width is UIUtils.dip2px(1.0) in the given colour; if the drawable lookup returns
        // null, the view keeps its old background.
        GradientDrawable shape_bg = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_bg_phone_code);
        if (shape_bg!=null){
            shape_bg.setStroke(UIUtils.dip2px(1.0), color);
            v.setBackground(shape_bg);
        }
    }

    /**
     * Runs after every redraw: four codes pass the joined string to onSuccess, any other count
     * calls onInput, and nothing happens without a listener.
     */
    private void callBack(){
        if (onInputListener == null)
            return;

        if (codes.size() == 4){
            onInputListener.onSuccess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Focus is requested at once, while the keyboard request runs 200 ms later through postDelayed
     * on the field.
     */
    public void showSoftInput(){
        if (imm!=null && et_code!=null){
            et_code.requestFocus();
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 0);
                }
            },200);
        }
    }

    /**
     * Joins codes in order; gives an empty string when none are entered.
     */
    public String getPhoneCode(){
        StringBuilder builder = new StringBuilder();
        for (String code : codes) {
            builder.append(code);
        }
        return builder.toString();
    }

    /**
     * onInput follows every change that leaves fewer than four codes; onSuccess receives the
     * four-character code.
     */
    public interface OnInputListener{
        void onInput();
        void onSuccess(String code);
    }
}
