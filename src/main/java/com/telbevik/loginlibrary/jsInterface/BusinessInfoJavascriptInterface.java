/*
 * Passes a call from the H5 page to native code. setup registers an instance on the web view under
 * the "passport" name, and each getBusinessInfoCode call from the page is handed, with its
 * parameter, to the supplied callback. Any reply to the page goes through that callback.
 */
package com.telbevik.loginlibrary.jsInterface;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.loginlibrary.widgets.MCPWebView;

/**
 * H5 通过 passport.getBusinessInfoCode 获取业务信息
 */
public class BusinessInfoJavascriptInterface {
    private final BusinessInfoInterface mInterface;

    /**
     * The constructor is private, so instances come only from setup.
     */
    private BusinessInfoJavascriptInterface(BusinessInfoInterface businessInfoInterface) {
        mInterface = businessInfoInterface;
    }

    public static void setup(MCPWebView webView, BusinessInfoInterface businessInfoInterface) {
        webView.addJavascriptObject(new BusinessInfoJavascriptInterface(businessInfoInterface), "passport");
    }

    /**
     * The page calls the name given in the annotation.
     */
    @MCJavascriptInterface(name = "getBusinessInfoCode")
    public void getBusinessInfoCode(MCParameter parameter) {
        mInterface.getBusinessInfoCode(parameter);
    }

    public interface BusinessInfoInterface {
        void getBusinessInfoCode(MCParameter mcParameter);
    }
}
