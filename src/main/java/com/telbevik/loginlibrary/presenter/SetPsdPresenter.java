/*
 * Set-password presenter that works with the plain ISetPsdView. On success it returns control to
 * ProcessHandler.checkProcess.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetPsdView;
import com.telbevik.loginlibrary.utils.ProcessHandler;

/**
 * 描述：注册后设置密码，成功后继续登录后的流程
 */
public class SetPsdPresenter extends BaseSetPsdPresenter {

    public SetPsdPresenter(Activity context, ISetPsdView view, IMCBaseView baseView) {
        super(context, view, baseView);
    }

    @Override
    protected void onSetPsdSuccess(RegisterResultBean bean) {
        // The bean is not read here. The next step is chosen by ProcessHandler.
        ProcessHandler.getInstance().checkProcess(mContext);
    }
}
