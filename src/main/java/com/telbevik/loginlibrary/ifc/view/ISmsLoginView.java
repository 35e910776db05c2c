/*
 * View for a page with a phone number and a verification code, used by both the SMS login and the
 * forgot-password presenters.
 */
package com.telbevik.loginlibrary.ifc.view;

public interface ISmsLoginView extends IVerifyCodeView {
    void setPhone(String phone);

    void setVerifyEnable(boolean verifyEnable);

    void setSubmitButtonEnable(boolean enable);

    void setButtonClickable(boolean enable);

    void showPhoneInvalidToast();
}
