package com.telbevik.loginlibrary.ifc.presenter;

public interface ISmsVerifyPresenter {
    /**
     * @param voice "0" 短信，"1" 语音
     */
    void checkNeedImgCode(String voice);

    void login();
}
