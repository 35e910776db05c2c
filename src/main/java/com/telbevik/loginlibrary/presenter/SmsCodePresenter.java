/*
 * Phone and code logic shared by SMS login and forgot-password. It restores the cached phone, sets
 * button states by comparing the phone length with Global.minPhoneLength and checking the trimmed
 * code length, routes code requests through the image-code check, and submits the code login.
 * Subclasses decide what to do with the login response in onLoginSuccess.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ISmsLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;

/**
 * 描述：手机号 + 短信验证码页面（短信登录、忘记密码）的共同部分
 */
abstract class SmsCodePresenter extends BaseVerifyCodePresenter implements ISmsLoginPresenter {
    protected final ISmsLoginView mView;

    SmsCodePresenter(Activity context, ISmsLoginView view, IMCBaseView baseView) {
        super(context, view, baseView);
        mView = view;
    }

    @Override
    public void checkCachedPhone() {
        // Reads the phone stored under "phone". An empty value leaves the field unchanged.
        String cachedPhone = MCSharedPreferencesUtil.getString(mContext, "phone", "");
        if (!isEmpty(cachedPhone)) {
            mView.setPhone(cachedPhone);
        }
    }

    @Override
    public boolean isLoginButtonEnable() {
        // For example, with a phone of the minimum length, a code typed as " 1234 " enables the
        // button because trimming leaves four characters.
        return mView.getPhone().length() >= Global.minPhoneLength && mView.getVerifyCode().trim().length() >= 4;
    }

    @Override
    public boolean isVerifyEnable() {
        // Unlike the login check, this rule needs the exact length, so a longer phone disables
        // sending.
        return mView.getPhone().length() == Global.minPhoneLength;
    }

    @Override
    public boolean isPhoneValid() {
        if (mView.getPhone().length() < Global.minPhoneLength) {
            mView.showPhoneInvalidToast();
            return false;
        }
        return true;
    }

    /**
     * 未带图片验证码时先询问服务端是否需要图片验证码
     */
    @Override
    public void sendVerifyCode(String imgCode, String voice, String errCode, String oauthCode) {
        // When an image code is already present, errCode is passed on as the captcha token.
        if (isEmpty(imgCode)) {
            checkImgCodeAndSend(voice);
        } else {
            sendAuthCode(imgCode, voice, errCode);
        }
    }

    /**
     * 验证码登录，结果交给 onLoginSuccess
     */
    @Override
    public void login() {
        if (!isPhoneValid()) {
            return;
        }
        mView.setButtonClickable(false);
        mBaseView.showLoading();
        // Sends the same trimmed code that isLoginButtonEnable checked.
        MCApiServiceUtils.loginByCode(mView.getPhone(), mView.getVerifyCode().trim(), response -> {
            mView.setButtonClickable(true);
            mBaseView.hideLoading();
            onLoginSuccess(response);
        });
    }
}
