/*
 * Presenter contract that extends the SMS login one with phone binding. Each of its three requests
 * has a matching success callback, and checkNeedImgCode's voice argument is handed back to its
 * callback.
 */
package com.telbevik.loginlibrary.ifc.presenter;

import com.telbevik.loginlibrary.bean.CheckNeedImgCodeBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.network.BaseResponse;

public interface IBindPhonePresenter extends ISmsLoginPresenter {
    void bindPhone(int type);

    void onBindPhoneSuccess(BaseResponse<ThirdPartyLoginResult> response);

    void sendVerifyCode(String imgCode, String voice);

    void onSendVerifyCodeSuccess(BaseResponse<Boolean> response);

    void checkNeedImgCode(String voice);

    void onCheckNeedImgCodeSuccess(BaseResponse<CheckNeedImgCodeBean> response, String voice);
}
