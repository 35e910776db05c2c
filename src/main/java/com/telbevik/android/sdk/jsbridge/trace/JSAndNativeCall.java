/*
 * Receives one call record map together with the MCWebView it belongs to.
 */
package com.telbevik.android.sdk.jsbridge.trace;

import com.telbevik.android.sdk.jsbridge.MCWebView;

import java.util.Map;

/**
 * 原生与 js 互相调用的性能监测
 */
public interface JSAndNativeCall {
    void callBack(MCWebView webView, Map<String, Object> record);
}
