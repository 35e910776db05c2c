/*
 * Verification-code page without the phone rules of SmsCodePresenter. checkNeedImgCode starts the
 * shared image-code and send flow. login submits the code, logs the result for analysis and, on a
 * ret of 0, continues through the login intercept.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.ifc.presenter.ISmsVerifyPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsVerifyView;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;

/**
 * 描述：短信验证页：短信登录的“Identify”步骤，或密码登录后的风险校验（errCode ≠ 0）
 */
public class SmsVerifyPresenter extends BaseVerifyCodePresenter implements ISmsVerifyPresenter {
    private final ISmsVerifyView mView;

    public SmsVerifyPresenter(Activity context, ISmsVerifyView view, IMCBaseView baseView) {
        super(context, view, baseView);
        mView = view;
    }

    @Override
    public void checkNeedImgCode(String voice) {
        checkImgCodeAndSend(voice);
    }

    @Override
    public void login() {
        mBaseView.showLoading();
        // The code is sent without trimming, unlike in SmsCodePresenter.
        MCApiServiceUtils.loginByCode(mView.getPhone(), mView.getVerifyCode(), response -> {
            mBaseView.hideLoading();
            AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, AnalysisConfig.LOGIN_FROM_SMS_VERIFY);
            if (response != null && response.getRet() == 0) {
                // A null login type yields 4, because equals is called on the literal.
                InterceptUtils.loginIntercept(mContext, response.getData(), "Identify".equals(mView.getLoginType()) ? 8 : 4);
            }
        });
    }
}
