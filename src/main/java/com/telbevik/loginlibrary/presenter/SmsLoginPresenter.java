/*
 * SMS code login. Every response is logged for analysis, tagged as a downgrade login when the flag
 * is set, and a ret of 0 continues through the login intercept.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.utils.InterceptUtils;

/**
 * 描述：短信验证码登录
 */
public class SmsLoginPresenter extends SmsCodePresenter {
    /**
     * Fixed at construction. It only changes the analysis source tag.
     */
    private final boolean isDowngrade;

    public SmsLoginPresenter(Activity context, ISmsLoginView view, IMCBaseView baseView, boolean isDowngrade) {
        super(context, view, baseView);
        this.isDowngrade = isDowngrade;
    }

    @Override
    public void onLoginSuccess(BaseResponse<RegisterResultBean> response) {
        // The logging runs before the success check, so failed and null responses are recorded
        // too.
        AnalysisUtils.getInstance().analysisResultPageLoginRequest(response,
                isDowngrade ? AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR : AnalysisConfig.LOGIN_FROM_SMS);
        if (response != null && response.getRet() == 0) {
            InterceptUtils.loginIntercept(mContext, response.getData(), 8);
        }
    }
}
