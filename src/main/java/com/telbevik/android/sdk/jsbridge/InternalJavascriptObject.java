/*
 * Bridge methods the bridge's own script calls, each exposed under its annotation name and
 * delegating to the view. hasNativeMethod returns false for missing arguments or an empty name,
 * but getString throws when the "name" key is absent. closePage takes an untyped parameter and
 * passes its args through unchanged. disableJavascriptDialogBlock requires an argument object with
 * a boolean "disable" and throws JSONException otherwise.
 */
package com.telbevik.android.sdk.jsbridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 桥内部使用的Js可调用方法
 */
class InternalJavascriptObject {
    private MCWebView mMCWebView;

    InternalJavascriptObject(MCWebView webView) {
        mMCWebView = webView;
    }

    /**
     * Js端初始化完成后，分发启动队列
     */
    @MCJavascriptInterface(name = "bridgeInit")
    public void init() {
        mMCWebView.dispatchStartupQueue();
    }

    @MCJavascriptInterface(name = "hasNativeMethod")
    public boolean hasNativeMethod(MCParameter<JSONObject> parameter) throws JSONException {
        if (parameter.args == null) return false;
        String name = parameter.args.getString("name");
        if (TextUtils.isEmpty(name)) return false;
        return mMCWebView.hasNativeMethod(name);
    }

    @MCJavascriptInterface(name = "closePage")
    public String closePage(MCParameter parameter) throws JSONException {
        return mMCWebView.closePage(parameter.args);
    }

    @MCJavascriptInterface(name = "returnValue")
    public void returnValue(MCParameter<JSONObject> parameter) throws JSONException {
        mMCWebView.returnValue(parameter.args);
    }

    /** 禁用或启用JavascriptDialogBlock */
    @MCJavascriptInterface(name = "disableJavascriptDialogBlock")
    public void disableJavascriptDialogBlock(MCParameter<JSONObject> parameter) throws JSONException {
        JSONObject jsonObject = parameter.args;
        if (jsonObject == null) throw new JSONException("忽略没有参数");
        mMCWebView.disableJavascriptDialogBlock(jsonObject.getBoolean("disable"));
    }
}
