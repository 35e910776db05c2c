/*
 * Click handler that flips an EditText between masked and plain text, and marks the toggle view
 * selected while the text is shown plainly.
 */
package com.telbevik.loginlibrary.ifc;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * 点击切换密码明文/密文显示
 */
public class OnTouchShowPsdButtonListener implements View.OnClickListener {
    private final View mToggle;
    private final EditText mTarget;

    public OnTouchShowPsdButtonListener(View toggle, EditText target) {
        mToggle = toggle;
        mTarget = target;
    }

    @Override
    public void onClick(View v) {
        // Any method other than password masking counts as visible, so the first click on a plain
        // field masks it.
        boolean show = mTarget.getTransformationMethod() instanceof PasswordTransformationMethod;
        mTarget.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // The cursor is placed after the last character once the display switches, so typing
        // continues at the end.
        mTarget.setSelection(mTarget.getText().length());
        mToggle.setSelected(show);
    }
}
