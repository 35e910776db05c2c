/*
 * Shows a captcha view inside a dialog. On the success event the dialog dismisses itself and
 * passes the token from the event map to the listener. On any other event it shows a toast and
 * stays open.
 */
package com.telbevik.loginlibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dingxiang.mobile.captcha.DXCaptchaEvent;
import com.dingxiang.mobile.captcha.DXCaptchaView;
import com.telbevik.loginlibrary.utils.MCSignUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;

/**
 * 描述：滑块验证（ret 10130/10140），验证通过后把 token 交给调用方重试请求
 */
public class PassPortHkDialog extends Dialog {
    private final OnHkSuccessListener mListener;
    private DXCaptchaView mCaptchaView;

    public PassPortHkDialog(Context context, OnHkSuccessListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("请完成安全验证");
        mCaptchaView = new DXCaptchaView(getContext());
        setContentView(mCaptchaView);
        mCaptchaView.init(MCSignUtils.getDxAppId());
        mCaptchaView.startToLoad((webView, event, map) -> {
            if (event == DXCaptchaEvent.DXCAPTCHA_SUCCESS) {
                dismiss();
                // BaseVerifyCodePresenter uses this token to resend the same code request.
                mListener.onSuccess(map.get("token"));
            } else {
                MCToastUtils.showToast("验证失败，请重试");
            }
        });
    }

    @Override
    protected void onStop() {
        // Releases the captcha view each time the dialog stops.
        mCaptchaView.destroy();
        super.onStop();
    }

    public interface OnHkSuccessListener {
        void onSuccess(String token);
    }
}
