/*
 * Base login presenter that starts login, receives the RegisterResultBean response and tells
 * whether the login button may be enabled.
 */
package com.telbevik.loginlibrary.ifc.presenter;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.network.BaseResponse;

public interface ILoginBasePresenter {
    void login();

    void onLoginSuccess(BaseResponse<RegisterResultBean> response);

    boolean isLoginButtonEnable();
}
