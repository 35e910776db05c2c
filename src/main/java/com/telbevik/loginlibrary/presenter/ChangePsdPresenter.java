/*
 * Password change for a signed-in user. The rule checks and the submit come from
 * BaseSetPsdPresenter, and a successful result is forwarded to MCAuth.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetNewPsdView;
import com.telbevik.loginlibrary.utils.MCAuth;

/**
 * 描述：已登录用户修改密码，成功后通知 MCUpdateListener
 */
public class ChangePsdPresenter extends BaseSetPsdPresenter {

    public ChangePsdPresenter(Activity context, ISetNewPsdView view, IMCBaseView baseView) {
        super(context, view, baseView);
    }

    @Override
    protected void onSetPsdSuccess(RegisterResultBean bean) {
        // The bean from the server response is passed on as received.
        MCAuth.getInstance().sendUpdateSuccess(bean);
    }
}
