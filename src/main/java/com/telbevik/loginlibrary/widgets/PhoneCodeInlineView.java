/*
 * Wraps a single edit field for a verification code, with a clear button whose visibility follows
 * the text and the focus. Each text change updates the button and then calls the listener, which
 * gets onInput on every change and also onSuccess when the text is exactly four characters long.
 * The layout is inflated and its views looked up before the listeners are wired, and the button
 * starts hidden.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telbevik.loginlibrary.R;

public class PhoneCodeInlineView extends RelativeLayout {
    private EditText et_code;
    private LinearLayout btn_clear;
    private Context context;
    private OnInputListener onInputListener;
    private InputMethodManager imm;

    public PhoneCodeInlineView(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public PhoneCodeInlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    public void setDefaultInputType(){
        et_code.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void loadView(){
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.mc_login_layout_phone_code_inline, this);
        initView(inflate);
        initEvent();
    }

    // 初始化界面
    private void initView(View view) {
        et_code = view.findViewById(R.id.et_code);
        btn_clear = view.findViewById(R.id.btn_clear);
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
                // The button shows while text exists and hides when it is empty, for example after
                // the clear button runs.
                if (et_code.getText().toString().length() > 0){
                    btn_clear.setVisibility(View.VISIBLE);
                } else {
                    btn_clear.setVisibility(View.GONE);
                }
                callBack();
            }
        });

        // Losing focus hides the button even when text remains; regaining focus shows it again
        // only if the field still has text.
        et_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                btn_clear.setVisibility(View.GONE);
            }

            if (hasFocus){
                if (et_code.getText().toString().length() > 0){
                    btn_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Clearing sets empty text, which runs the watcher: the button hides and the listener gets
        // onInput.
        btn_clear.setOnClickListener(v -> et_code.setText(""));

        btn_clear.setVisibility(View.GONE);
    }

    /**
     * onInput fires first on every change; onSuccess follows when the length equals four, so
     * typing a fifth character gives only onInput. This class puts no cap on the length.
     */
    private void callBack(){
        if (onInputListener == null)
            return;

        onInputListener.onInput();
        if (et_code.getText().toString().length() == 4){
            onInputListener.onSuccess(getPhoneCode());
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void showSoftInput(){
        if (imm!=null && et_code!=null){
            et_code.requestFocus();
            // Focus is requested at once, while the keyboard request runs 200 ms later through
            // postDelayed on the field.
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(et_code, 0);
                }
            },200);
        }
    }

    /**
     * Returns the raw field text, untrimmed.
     */
    public String getPhoneCode() {
        return et_code.getText().toString();
    }

    /**
     * Exposes the field so callers can configure it; their text changes still pass through the
     * watcher above.
     */
    public EditText getEditText(){
        return et_code;
    }

    public interface OnInputListener{
        void onInput();
        void onSuccess(String code);
    }
}
