/*
 * Passes a call from the H5 page to native code. setup registers an instance on the web view under
 * the "passport" name, and each getWechatCode call is handed, with its parameter, to the supplied
 * callback.
 */
package com.telbevik.loginlibrary.jsInterface;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.loginlibrary.widgets.MCPWebView;

/**
 * H5 通过 passport.getWechatCode 获取微信授权 code
 */
public class WeChatJavascriptInterface {
    private final WeChatInterface mInterface;

    private WeChatJavascriptInterface(WeChatInterface weChatInterface) {
        mInterface = weChatInterface;
    }

    public static void setup(MCPWebView webView, WeChatInterface weChatInterface) {
        webView.addJavascriptObject(new WeChatJavascriptInterface(weChatInterface), "passport");
    }

    /**
     * The page calls the name given in the annotation, and the callback must answer it.
     */
    @MCJavascriptInterface(name = "getWechatCode")
    public void getWechatCode(MCParameter parameter) {
        mInterface.getWechatCode(parameter);
    }

    public interface WeChatInterface {
        void getWechatCode(MCParameter mcParameter);
    }
}
