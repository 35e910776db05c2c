/*
 * Second forgot-password step. The rules and the submit come from BaseSetPsdPresenter, and the
 * returned bean goes to the login intercept.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetNewPsdView;
import com.telbevik.loginlibrary.utils.InterceptUtils;

/**
 * 描述：忘记密码后设置新密码，成功即以该账号登录
 */
public class SetNewPsdPresenter extends BaseSetPsdPresenter {

    public SetNewPsdPresenter(Activity context, ISetNewPsdView view, IMCBaseView baseView) {
        super(context, view, baseView);
    }

    @Override
    protected void onSetPsdSuccess(RegisterResultBean bean) {
        // Passes 8, the same value SmsLoginPresenter uses after a code login.
        InterceptUtils.loginIntercept(mContext, bean, 8);
    }
}
