/*
 * Drives a screen that binds a phone number to a WeChat or Alipay authorization. It reads the
 * phone, verify code and auth codes from IBindPhoneView, calls MCApiServiceUtils, and updates the
 * view from the callbacks. Sending a verify code first asks whether an image code is needed, may
 * show one, and then sends. Slider codes 10130 and 10140 open a verification dialog that resends
 * with its token. Binding disables the button and shows loading until onBindPhoneSuccess restores
 * them and routes on.
 */
package com.telbevik.loginlibrary.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.CheckNeedImgCodeBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.IBindPhonePresenter;
import com.telbevik.loginlibrary.ifc.view.IBindPhoneView;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ui.dialog.PassPortHkDialog;
import com.telbevik.loginlibrary.ui.fragment.BindPhoneFragment;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;

public class BindPhonePresenter implements IBindPhonePresenter {
    private static final String TAG = "BindPhonePresenter";
    private Context mContext;
    private IBindPhoneView mBindPhoneView;
    private IMCBaseView mBaseView;

    public BindPhonePresenter(Context context, IBindPhoneView bindPhoneView, IMCBaseView baseView) {
        mContext = context;
        this.mBindPhoneView = bindPhoneView;
        this.mBaseView = baseView;
    }

    @Override
    public void login() {

    }

    @Override
    public void onLoginSuccess(BaseResponse<RegisterResultBean> response) {

    }

    /**
     * type picks the provider; each branch sends only when its auth code is non-null, and the
     * Alipay call takes the auth code first.
     */
    @Override
    public void bindPhone(int type) {
        mBindPhoneView.setButtonClickable(false);
        mBaseView.showLoading();
        switch (type){
            case BindPhoneFragment.CODE_WX:
                if(mBindPhoneView.getWechatAuthCode()!=null){
                    MCApiServiceUtils.bindWeChat(
                            mBindPhoneView.getPhone(),
                            mBindPhoneView.getVerifyCode(),
                            mBindPhoneView.getWechatAuthCode(),
                            this::onBindPhoneSuccess
                    );
                }
                break;
            case BindPhoneFragment.CODE_ZFB:
                if(mBindPhoneView.getZfbAuthCode()!=null){
                    MCApiServiceUtils.alipayBindPhoneLogin(
                            mBindPhoneView.getZfbAuthCode(),
                            mBindPhoneView.getPhone(),
                            mBindPhoneView.getVerifyCode(),
                            this::onBindPhoneSuccess
                    );
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onBindPhoneSuccess(BaseResponse<ThirdPartyLoginResult> response) {
        // The button and loading are restored and analytics (source 8) recorded for every reply,
        // null included; only code 0 caches the phone and continues.
        mBindPhoneView.setButtonClickable(true);
        mBaseView.hideLoading();
        AnalysisUtils.getInstance().analysisResultPageLoginRequest(response,8);
        if (response != null && response.getRet() == 0) {
            MCLogUtils.e(TAG, "onClick: =========>成功了");
            MCSharedPreferencesUtil.putString("phone", mBindPhoneView.getPhone());
            // The WeChat code is checked first, so 1 wins over 16 when both auth codes are set.
            if(mBindPhoneView.getWechatAuthCode()!=null){
                InterceptUtils.thirdPartyBindPhoneIntercept(mContext, response.getData(),1);
            }else if(mBindPhoneView.getZfbAuthCode()!=null){
                InterceptUtils.thirdPartyBindPhoneIntercept(mContext, response.getData(),16);
            }
        }

    }

    @Override
    public void checkCachedPhone() {
        String cachedPhone = MCSharedPreferencesUtil.getString(mContext, "phone", "");
        if (!TextUtils.isEmpty(cachedPhone)) {
            mBindPhoneView.setPhone(cachedPhone);
        }
    }

    @Override
    public boolean isLoginButtonEnable() {
        // For example, when minPhoneLength is 11, an 11-character phone and code " 1234 " enable
        // the button, since trimming leaves 4 characters; the phone itself is not trimmed.
        return mBindPhoneView.getPhone().length() >= Global.minPhoneLength && mBindPhoneView.getVerifyCode().trim().length() >= 4;
    }

    @Override
    public boolean isVerifyEnable() {
        // This is exact equality, so a phone longer than minPhoneLength passes isLoginButtonEnable
        // but fails this check.
        return mBindPhoneView.getPhone().length() == Global.minPhoneLength;
    }

    private String mOauth_code;
    private String mVoice;
    @Override
    public boolean isPhoneValid() {
        boolean valid = false;
        // Shows the invalid-phone toast as a side effect when the phone is too short.
        if (mBindPhoneView.getPhone().length() < Global.minPhoneLength) {
            mBindPhoneView.showPhoneInvalidToast();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void sendVerifyCode(String imgCode, String voice) {
        mVoice = voice;
        // Uses scene "3" with empty error and oauth codes; imgCode is null when no image code was
        // needed.
        MCApiServiceUtils.sendAuthCode(mBindPhoneView.getPhone(), voice, imgCode, "3", "","", this::onSendVerifyCodeSuccess);
    }

    @Override
    public void sendVerifyCode(String imgCode, String voice,String errCode,String oauthCode) {
        // Kept so the slider retry in onSendVerifyCodeSuccess can resend with the same voice and
        // oauth code. The two-argument overload keeps the voice and leaves the oauth code unchanged.
        mOauth_code=oauthCode;
        mVoice=voice;
        MCApiServiceUtils.sendAuthCode(mBindPhoneView.getPhone(), voice, imgCode, "3", errCode,oauthCode, this::onSendVerifyCodeSuccess);
    }

    @Override
    public void onSendVerifyCodeSuccess(BaseResponse<Boolean> response) {
        // On success the countdown starts and both the image and voice code prompts close; other
        // failures do nothing here.
        if (response != null && response.getRet() == 0) {
            MCLogUtils.e(TAG, "onClick: =========>成功了");
            mBindPhoneView.startCountDown();
            mBindPhoneView.hideImgVerifyCode();
            mBindPhoneView.hideVoiceVerifyCodeDialog();
        } else if(response != null && (response.getRet() == 10130||response.getRet() == 10140)) {
            // The dialog's token goes in as errCode with an empty image code, reusing the stored
            // voice and oauth code.
            PassPortHkDialog dialog = new PassPortHkDialog(mContext, token -> sendVerifyCode("", mVoice, token, mOauth_code));
            dialog.show();
        }
    }

    @Override
    public void checkNeedImgCode(String voice) {
        // Loading stays up until onCheckNeedImgCodeSuccess hides it, whatever the reply.
        mBaseView.showLoading();
        MCApiServiceUtils.checkNeedImgCode(mBindPhoneView.getPhone(), response -> onCheckNeedImgCodeSuccess(response, voice));
    }

    @Override
    public void onCheckNeedImgCodeSuccess(BaseResponse<CheckNeedImgCodeBean> response, String voice) {
        mBaseView.hideLoading();
        if (response != null && response.getRet() == 0) {
            MCLogUtils.e(TAG, "onClick: =========>成功了");
            // Expects data to be present when the code is 0. If an image code is needed, sending
            // waits for the user's entry; otherwise it goes out at once with a null image code.
            if (response.getData().getNeed_show()) {
                mBindPhoneView.showImgVerifyCode((imgCode) -> {
                    sendVerifyCode(imgCode, voice);
                });
            } else {
                sendVerifyCode(null, voice);
            }
        }
    }
}
