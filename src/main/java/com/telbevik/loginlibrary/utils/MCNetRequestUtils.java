/*
 * Builds the JSON bodies for the login endpoints: each public method passes alternating key and
 * value arguments to of, which drops null values and serializes the rest through GsonUtil. Keys
 * are fixed string literals, so callers choose only values, and a null argument leaves its key out
 * of the request rather than sending JSON null.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.bean.ShanYanLoginBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：各接口的 param_json
 */
public class MCNetRequestUtils {

    /**
     * Serializes the map as one JSON object; HashMap gives no key order, so field order in the
     * output is unspecified.
     */
    public static String getReqData(Map<String, Object> map) {
        return GsonUtil.toJson(map);
    }

    /**
     * Reads arguments as key, value pairs, e.g. of("phone", "138", "sms_code", null) gives
     * {"phone":"138"}.
     */
    private static String of(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Stepping by two with i + 1 < length drops a trailing key that has no value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                // Each key must be a String or the cast throws ClassCastException; a repeated key
                // keeps its last value.
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return getReqData(map);
    }

    public static String getCompositeWeixinRequest(String phone, String password, String imgCode, String imgToken,
                                                   String tmpRequestID, String dxAppId) {
        return of("phone", phone, "password", password, "img_code", imgCode, "img_token", imgToken,
                "captcha_token", tmpRequestID, "dx_app_id", dxAppId);
    }

    public static String getWeChatBindRequest(String phone, String captcha, String token) {
        return of("phone", phone, "sms_code", captcha, "oauth_code", token);
    }

    public static String getWeChatLoginRequest(String code, String appId) {
        return of("code", code, "app_id", appId);
    }

    public static String getWeChatInfo(String accessToken) {
        return of("oauth_code", accessToken);
    }

    public static String getSetPsdRequest(String psd, String passwordToken) {
        return of("password", psd, "ticket", passwordToken);
    }

    public static String getSmsLoginRequest(String phone, String smsCode) {
        return of("phone", phone, "sms_code", smsCode);
    }

    public static String getPsdLoginRequest(String phone, String password, String tmpRequestID, String dxAppId) {
        return of("phone", phone, "password", password, "captcha_token", tmpRequestID, "dx_app_id", dxAppId);
    }

    public static String logout(String ticket) {
        return of("ticket", ticket);
    }

    public static String checkNeedImgCodeRequest(String phone) {
        return of("phone", phone);
    }

    /**
     * @param codeType "0" 短信，"1" 语音
     */
    public static String sendAuthCode(String phone, String codeType, String imgCode, String imgToken,
                                      String tmpRequestID, String extra, String dxAppId) {
        // tmpRequestID is sent as captcha_token and extra as oauth_code.
        return of("phone", phone, "code_type", codeType, "img_code", imgCode, "img_token", imgToken,
                "captcha_token", tmpRequestID, "oauth_code", extra, "dx_app_id", dxAppId);
    }

    public static String aliPayCodeLogin(String authCode) {
        return of("auth_code", authCode);
    }

    public static String alipayBindPhoneLogin(String oauthCode, String phone, String smsCode) {
        return of("oauth_code", oauthCode, "phone", phone, "sms_code", smsCode);
    }

    public static String alipayuserinfo(String oauthCode) {
        return of("oauth_code", oauthCode);
    }

    public static String shanyanBindThird(ShanYanLoginBean bean, String ticket) {
        // Gson writes the bean as a nested JSON object under shan_yan, built from its fields.
        return of("shan_yan", bean, "ticket", ticket);
    }

    public static String shanyanBindThirdV2(ShanYanLoginV2Bean bean, String ticket) {
        return of("shan_yan", bean, "ticket", ticket);
    }
}
