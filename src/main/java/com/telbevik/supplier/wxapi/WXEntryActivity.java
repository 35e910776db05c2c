/*
 * Hands the WeChat open SDK's callback intents to LoginUtils, both when the activity is created
 * and when an existing one is reused, then finishes at once so it shows no screen. onResp passes
 * the SDK's response on to LoginUtils.performPassportWXlogin.
 */
package com.telbevik.supplier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telbevik.loginlibrary.utils.LoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调入口：微信授权后把结果交给登录库
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUtils.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback, since a reused activity
        // would otherwise still return its first intent.
        setIntent(intent);
        LoginUtils.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LoginUtils.performPassportWXlogin(resp, this);
    }
}
