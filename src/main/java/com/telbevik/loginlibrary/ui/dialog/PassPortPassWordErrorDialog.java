/*
 * Two-button alert: the negative button dismisses the dialog, and the positive button calls the
 * listener, which lets the caller switch to code login.
 */
package com.telbevik.loginlibrary.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 描述：密码输入错误十次（ret 2057），可改用验证码登录
 */
public class PassPortPassWordErrorDialog extends AlertDialog {

    /**
     * The listener must not be null, because the positive button calls it without a check.
     */
    public PassPortPassWordErrorDialog(Context context, OnGetVerifyCodeListener listener) {
        super(context);
        setMessage("密码错误次数过多，请使用验证码登录或找回密码");
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, "获取验证码", (dialog, which) -> listener.onGetVerifyCode());
    }

    public interface OnGetVerifyCodeListener {
        void onGetVerifyCode();
    }
}
