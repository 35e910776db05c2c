/*
 * Verification page view. SmsVerifyPresenter reads its login type to choose the intercept value.
 */
package com.telbevik.loginlibrary.ifc.view;

public interface ISmsVerifyView extends IVerifyCodeView {
    int getErrCode();

    /**
     * 页面标识 keyFlag，如 "Identify"
     */
    String getLoginType();
}
