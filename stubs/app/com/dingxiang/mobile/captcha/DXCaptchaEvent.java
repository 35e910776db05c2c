// Stand-in for the Dingxiang slider captcha SDK (com.dingxiang.mobile.captcha, not served): captcha events.
package com.dingxiang.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS,
    DXCAPTCHA_FAIL
}
