/*
 * Runs the code-sending flow shared by the SMS pages. checkImgCodeAndSend asks the server whether
 * an image code is needed, then calls sendAuthCode either directly or after the user submits the
 * image code. onSendAuthCode handles the reply: on ret 0 it updates the view, and on a slider
 * reply it opens a new dialog that resends the same request with the captcha token. Each further
 * slider reply opens another dialog.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.IVerifyCodeView;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ui.dialog.PassPortHkDialog;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;

/**
 * 描述：短信/语音验证码的发送：需要时先弹图片验证码，滑块（10130/10140）通过后带 token 重发
 */
abstract class BaseVerifyCodePresenter {
    protected final Activity mContext;
    protected final IMCBaseView mBaseView;
    private final IVerifyCodeView mCodeView;

    BaseVerifyCodePresenter(Activity context, IVerifyCodeView codeView, IMCBaseView baseView) {
        mContext = context;
        mCodeView = codeView;
        mBaseView = baseView;
    }

    /**
     * @param voice "0" 短信，"1" 语音
     */
    void checkImgCodeAndSend(String voice) {
        // The loading indicator covers only the image-code check. The send itself shows none.
        mBaseView.showLoading();
        MCApiServiceUtils.checkNeedImgCode(mCodeView.getPhone(), response -> {
            mBaseView.hideLoading();
            if (response != null && response.getRet() == 0) {
                if (response.getData() != null && response.getData().getNeed_show()) {
                    // The image code typed in the dialog goes straight to sendAuthCode with an
                    // empty token.
                    mCodeView.showImgVerifyCode(imgCode -> sendAuthCode(imgCode, voice, ""));
                } else {
                    sendAuthCode("", voice, "");
                }
            }
        });
    }

    void sendAuthCode(String imgCode, String voice, String captchaToken) {
        MCApiServiceUtils.sendAuthCode(mCodeView.getPhone(), voice, imgCode, "", captchaToken, "",
                response -> onSendAuthCode(response, imgCode, voice));
    }

    private void onSendAuthCode(BaseResponse<Boolean> response, String imgCode, String voice) {
        if (response != null && response.getRet() == 0) {
            // 验证码已发出：开始倒计时并关闭图片验证码与语音确认框
            mCodeView.startCountDown();
            mCodeView.hideImgVerifyCode();
            mCodeView.hideVoiceVerifyCodeDialog();
        } else if (response != null && (response.getRet() == 10130 || response.getRet() == 10140)) {
            // The retry keeps the original imgCode and voice and adds only the token.
            new PassPortHkDialog(mContext, token -> sendAuthCode(imgCode, voice, token)).show();
        }
    }

    static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
