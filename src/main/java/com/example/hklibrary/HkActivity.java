/*
 * Shows a captcha view from the activity_hk layout, sets it up with an app id and a config map,
 * starts loading it, and logs whether verification succeeded or failed. The calls run in a fixed
 * order: init with the app id, then initConfig, then startToLoad with a listener. The view is
 * released in onDestroy.
 */
package com.example.hklibrary;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.dingxiang.mobile.captcha.DXCaptchaEvent;
import com.dingxiang.mobile.captcha.DXCaptchaListener;
import com.dingxiang.mobile.captcha.DXCaptchaView;

import java.util.HashMap;
import java.util.Map;

public class HkActivity extends Activity {
    private static final String TAG = HkActivity.class.getSimpleName();
    // 验证码服务的appId，需自行填写
    private String appId = "YOUR_APP_ID";

    /**
     * Set in onCreate and used again in onDestroy, so onCreate must have run before the activity
     * is destroyed.
     */
    private DXCaptchaView dxCaptcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hk);
        dxCaptcha = findViewById(R.id.dxCaptcha);
        // 设置appid
        dxCaptcha.init(appId);

        // Config handed to initConfig: a white background style, custom text under the init_inform
        // key, English as the language and caching turned on.
        HashMap<String, Object> paramJson = new HashMap<>();

        Map customStyle = new HashMap<String, Object>();
        customStyle.put("bgColor", "#FFFFFF");

        Map customLanguage = new HashMap<String, Object>();
        customLanguage.put("init_inform", "shwo_拖动一下");
        paramJson.put("customStyle", customStyle);
        paramJson.put("customLanguage", customLanguage);
        paramJson.put("language", "en");
        paramJson.put("cacheStorage", true);
        dxCaptcha.initConfig(paramJson);

        dxCaptcha.startToLoad(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView webView, DXCaptchaEvent dxCaptchaEvent, Map<String, String> map) {
                // Only success and failure are handled; any other event passes through the switch
                // with no effect. On success the token is read from the event map under "token"
                // and is only logged.
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        String token = map.get("token");
                        Log.i(TAG, "Verify Success. token: " + token);
                        break;
                    case DXCAPTCHA_FAIL:
                        Log.i(TAG, "Verify Failed.");
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the captcha view before the activity's own teardown runs.
        dxCaptcha.destroy();
        super.onDestroy();
    }

}
