// Stand-in for the Dingxiang slider captcha SDK (com.dingxiang.mobile.captcha, not served): result callback.
package com.dingxiang.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> map);
}
