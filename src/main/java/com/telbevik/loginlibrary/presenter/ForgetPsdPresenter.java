/*
 * Forgot-password step that reuses the phone and code flow of SmsCodePresenter. login() hands the
 * code-login response to onLoginSuccess, and only a ret of 0 continues through
 * InterceptUtils.forgetPsdIntercept.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.utils.InterceptUtils;

/**
 * 描述：忘记密码：验证码校验通过后进入设置新密码页
 */
public class ForgetPsdPresenter extends SmsCodePresenter {

    public ForgetPsdPresenter(Activity context, ISmsLoginView view, IMCBaseView baseView) {
        super(context, view, baseView);
    }

    @Override
    public void onLoginSuccess(BaseResponse<RegisterResultBean> response) {
        // A null or failed response is ignored here.
        if (response != null && response.getRet() == 0) {
            InterceptUtils.forgetPsdIntercept(mContext, response.getData(), false);
        }
    }
}
