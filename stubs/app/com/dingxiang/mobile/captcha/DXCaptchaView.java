// Stand-in for the Dingxiang slider captcha SDK (com.dingxiang.mobile.captcha, not served): a plain
// slider; dragging it to the end passes and hands a fresh token for the app id to the listener.
package com.dingxiang.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DXCaptchaView extends FrameLayout {
    private final SeekBar slider;
    private String appId;
    private Map<String, Object> config;

    public DXCaptchaView(Context context) {
        this(context, null);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slider = new SeekBar(context);
        slider.setMax(100);
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void initConfig(Map<String, Object> config) {
        this.config = config;
    }

    public void startToLoad(final DXCaptchaListener listener) {
        slider.setProgress(0);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < seekBar.getMax()) {
                    return;
                }
                Map<String, String> result = new HashMap<>();
                if (appId == null || appId.isEmpty()) {
                    listener.handleEvent(null, DXCaptchaEvent.DXCAPTCHA_FAIL, result);
                    return;
                }
                // The token is made locally from the app id and a random UUID, unlike the real
                // SDK, whose token comes from its captcha server after the check.
                result.put("token", appId + ":" + UUID.randomUUID());
                listener.handleEvent(null, DXCaptchaEvent.DXCAPTCHA_SUCCESS, result);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void destroy() {
        slider.setOnSeekBarChangeListener(null);
    }
}
