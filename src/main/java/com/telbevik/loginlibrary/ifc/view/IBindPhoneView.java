/*
 * SMS login view that also supplies WeChat and Zfb authorization codes.
 */
package com.telbevik.loginlibrary.ifc.view;

public interface IBindPhoneView extends ISmsLoginView {
    String getWechatAuthCode();

    String getZfbAuthCode();
}
