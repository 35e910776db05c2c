/*
 * Wraps an EditText inflated from a layout, with a clear button and a show/hide button beside it.
 * The text watcher and the focus listener, both attached in initView, share mEditText, mBtnClear,
 * pbShowHide and the flag mIsPbShowHide, and keep the clear button visible only while the field
 * has focus and holds text. Because mIsPbShowHide starts false, focus changes hide the show/hide
 * button until setPbShowHide(true) is called. Callers read the input through getText, which strips
 * spaces, or getTextWithBlank, and can pass the text to formatPhoneString to space it in 3-4-4
 * groups.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;

public class MCEditText extends LinearLayout implements View.OnClickListener {

    private Context context;

    private ImageView mBtnClear;
    private EditText mEditText;

    /**
     * Both constructors inflate at once, so the child views exist before any setter runs; the
     * setters would otherwise hit null fields.
     */
    public MCEditText(Context context) {
        super(context);
        this.context = context;
        loadView();
    }

    public MCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadView();
    }

    /**
     * 加载View布局
     */
    private void loadView() {
        // Passing this as the root attaches the inflated children to this LinearLayout, which is
        // where initView then finds them.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_login_layout_mc_edittext, this);
        initView(view);
    }

    /**
     * 初始化布局View
     */
    private void initView(View view) {
        mEditText = view.findViewById(R.id.edit_text);
        mBtnClear = view.findViewById(R.id.btn_clear);
        pbShowHide = view.findViewById(R.id.pbShowHide);
        mEditText.addTextChangedListener(new MCBaseTextWatcher());
        mEditText.setOnFocusChangeListener(new MCBaseFocusChangeListener());
        mBtnClear.setOnClickListener(this);
        // The clear button starts INVISIBLE, which keeps its space in the row, and appears only
        // once the field is focused and non-empty.
        mBtnClear.setVisibility(INVISIBLE);
        pbShowHide.setOnClickListener(new OnTouchShowPsdButtonListener(pbShowHide,mEditText));
    }

    @Override
    public void onClick(View v) {
        // The id check keeps this handler limited to the clear button, although it is registered
        // only on that button.
        if (v.getId() == R.id.btn_clear) {
            mEditText.setText("");
        }
    }

    private ImageView pbShowHide;
    private boolean mIsPbShowHide;
    /**
     * The flag is stored as well as applied, because the focus listener resets pbShowHide from it
     * on each focus change.
     */
    public void setPbShowHide(boolean isPbShowHide){
        this.mIsPbShowHide=isPbShowHide;
        pbShowHide.setVisibility(isPbShowHide?VISIBLE:GONE);
    }

    public void setHint(int resId) {
        mEditText.setHint(resId);
    }

    public void setHintDesc(String hint) {
        // setAutofillHints exists only from API 26; on older devices only the visible placeholder
        // hint is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mEditText.setAutofillHints(hint);
        }
        mEditText.setHint(hint);
    }

    public void setMaxLength(int length) {
        // setFilters replaces every existing filter with this single length filter, so any filter
        // set earlier is dropped.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setInputType(int types) {
        mEditText.setInputType(types);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    public String getText() {
        String text = mEditText.getText().toString();
        // Every space is removed, so a formatted "138 1234 5678" comes back as "13812345678".
        text = text.replace(" ", "");
        return text;
    }

    public String getTextWithBlank() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 设置光标变事件
     */
    class MCBaseFocusChangeListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // 输入框焦点变化
            if (v.getId() == R.id.edit_text) {
                // On blur the clear button hides but keeps its space, and the show/hide button
                // follows mIsPbShowHide.
                if (!hasFocus) {
                    mBtnClear.setVisibility(INVISIBLE);
                    if(mIsPbShowHide){
                        pbShowHide.setVisibility(View.VISIBLE);
                    }else {
                        pbShowHide.setVisibility(GONE);
                    }

                }
                if (hasFocus) {
                    // Gaining focus with an empty field changes no visibility, so the clear button
                    // stays hidden until text is typed.
                    if (mEditText.getText().toString().length() > 0) {
                        mBtnClear.setVisibility(VISIBLE);
                        if(mIsPbShowHide){
                            pbShowHide.setVisibility(View.VISIBLE);
                        }else {
                            pbShowHide.setVisibility(GONE);
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置文本变化事件
     */
    class MCBaseTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text changes while unfocused, such as setText from code, never reveal the clear
            // button.
            if (mEditText.hasFocus()) {
                mBtnClear.setVisibility(mEditText.getText().toString().length() > 0 ? VISIBLE : INVISIBLE);
            }
        }
    }

    private static final String TAG = MCEditText.class.getSimpleName();


    /**
     * Inserts spaces after the third and seventh digits. For example, "1381" has length 4 and ends
     * in '1', so a space goes before its last character, giving "138 1"; index 3 is now a space,
     * so nothing else changes and the field is set to "138 1" with the cursor at the end.
     */
    public void formatPhoneString(CharSequence source,int start,boolean isFormatPhone){
        if (!isFormatPhone){
            return;
        }
        try {
            if (source == null || source.length() == 0) {
                return;
            }
            StringBuilder phone = new StringBuilder(source.toString());

            // When start is 0, a complete group of 3 or 8 characters gets a trailing space right
            // away, so "138" becomes "138 ".
            if (start ==0 && (phone.length() == 3 || phone.length() == 8)) {

                phone.append(' ');
            }

            if (phone.length() == 4 || phone.length() == 9) {
                if (phone.charAt(phone.length() - 1) != ' ') {
                    phone.insert(phone.length() - 1, ' ');
                }
            }

            // This and the next check put a space at index 3 and at index 8 if either position
            // holds a digit, which covers input pasted without spaces.
            if (phone.length() > 3 && phone.charAt(3) != ' ') {
                phone.insert(3, ' ');
            }

            if (phone.length() > 8 && phone.charAt(8) != ' ') {
                phone.insert(8, ' ');
            }
            // setText runs only when the text actually changed, so text that is already formatted
            // is left alone and the cursor is not moved.
            if (!phone.toString().equals(source.toString())){
                getEditText().setText(phone.toString());
                getEditText().setSelection(phone.toString().length());
            }

        } catch (Exception e) {
            Log.e(TAG, "-> " + e);
        }
    }
}
