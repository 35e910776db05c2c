/*
 * SMS login contract: cached phone, validity checks and a four-argument verify-code request.
 */
package com.telbevik.loginlibrary.ifc.presenter;

public interface ISmsLoginPresenter extends ILoginBasePresenter {
    void checkCachedPhone();

    boolean isVerifyEnable();

    boolean isPhoneValid();

    void sendVerifyCode(String imgCode, String voice, String errCode, String oauthCode);
}
