/*
 * BaseVerifyCodePresenter reads the phone from this view, shows the image-code dialog when the
 * server asks for it, and starts the countdown after a successful send.
 */
package com.telbevik.loginlibrary.ifc.view;

import com.telbevik.loginlibrary.ui.fragment.ImgVerifyCodeDialogFragment;

/**
 * 发送短信/语音验证码的页面
 */
public interface IVerifyCodeView {
    String getPhone();

    String getVerifyCode();

    void startCountDown();

    void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener listener);

    void hideImgVerifyCode();

    void hideVoiceVerifyCodeDialog();
}
