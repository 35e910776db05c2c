/*
 * Subclass of MCWebView that logs every script message through MCLogUtils.e, then passes it
 * unchanged to the parent's evaluateJavascriptOnMainThread.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.loginlibrary.utils.MCLogUtils;

public class MCPWebView extends MCWebView {

    public MCPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCPWebView(Context context) {
        super(context);
    }

    @Override
    public void evaluateJavascriptOnMainThread(String messageStr) {
        MCLogUtils.e("MCPWebView",messageStr);
        super.evaluateJavascriptOnMainThread(messageStr);
    }
}
