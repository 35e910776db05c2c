/*
 * Holds process-wide static configuration read by the login screens: the Application for context,
 * server URLs, appearance settings, app credentials, supported login types and agreements. Setters
 * only store values; nothing is validated, synchronized or persisted. The host must therefore call
 * them before any page reads the fields, and the values last until the process ends. Public fields
 * can also be written directly, bypassing the setters.
 */
package com.telbevik.loginlibrary.global;

import android.app.Application;
import android.content.Context;

import com.telbevik.loginlibrary.bean.AgreementBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 描述：SDK 全局配置（由 MCAuth.ConfigManager 写入）
 */
public class Global {
    public static final String TAG = "MCPassport";
    /**
     * Because this is a compile-time constant, its value is inlined into the classes that read it.
     */
    public static final String SDK_VERSION = "2.6.33";
    /**
     * 双击返回关闭页面的广播
     */
    public static final String DOUBLE_BACK_TO_FINISH_PAGE = "com.telbevik.loginlibrary.DOUBLE_BACK_TO_FINISH_PAGE";

    /**
     * This field, and so getContext, stays null until setApplication runs.
     */
    private static Application sApplication;

    public static String BASE_URL;
    public static String QA_URL;
    /**
     * This flag and the other booleans here default to false.
     */
    public static boolean QA_ENTRANCE_VISIBLE;
    public static String QC_CUSTOM_SUFFIX;
    /**
     * Kept as a string rather than a boolean; nothing here interprets its value.
     */
    public static String PASSPORT_ANALYSIS_ENABLE;
    public static boolean IS_AGREED;
    /**
     * ARGB colour used when the host sets none.
     */
    public static int THEME_COLOR = 0xFF0091FF;
    public static float btnCornerRadius = 22f;
    public static boolean isForceLogin;
    public static boolean isForceCloseLoginWhenLogin;
    public static int minPhoneLength = 11;
    /**
     * Starts as an empty list, so readers get no agreements rather than null until setAgreements
     * replaces it.
     */
    public static List<AgreementBean> agreements = new LinkedList<>();

    /**
     * APP_ID is 0 until setAppId runs, and the string credentials stay null.
     */
    public static int APP_ID;
    public static String APP_KEY;
    public static String APP_SECRET;
    public static String DX_APP_ID;
    public static String WECHAT_APP_ID;
    public static String DEVICE_TOKEN;
    private static String shanyanAppId;
    private static String shanyanAppKey;
    private static String yuntuAppid;
    private static String deviceId;
    private static int supportLoginType;
    private static int supportLoginTypeWithoutVerifyCodeLogin;
    private static int loginUserIcon;
    private static boolean enableBtnRadiusCorner;
    private static boolean isRegisterAndLogin;

    public static Context getContext() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static void setQAUrl(String qaUrl) {
        QA_URL = qaUrl;
    }

    public static void setQAEntranceVisible(boolean visible) {
        QA_ENTRANCE_VISIBLE = visible;
    }

    public static void setQcCustomSuffix(String suffix) {
        QC_CUSTOM_SUFFIX = suffix;
    }

    public static void setPassportAnalysisEnable(String enable) {
        PASSPORT_ANALYSIS_ENABLE = enable;
    }

    public static void setThemeColor(int color) {
        THEME_COLOR = color;
    }

    public static void setBtnCornerRadius(float radius) {
        btnCornerRadius = radius;
    }

    public static void setIsForceLogin(boolean forceLogin) {
        isForceLogin = forceLogin;
    }

    public static void setIsForceCloseLoginWhenLogin(boolean close) {
        isForceCloseLoginWhenLogin = close;
    }

    /**
     * Any value is accepted; getMaxPhoneLength still keeps the upper bound at 11 or more.
     */
    public static void setMinPhoneLength(int length) {
        minPhoneLength = length;
    }

    /**
     * 手机号最大长度
     */
    public static int getMaxPhoneLength() {
        // The result is never below 11: a minimum of 8 gives 11, and a minimum of 13 gives 13.
        return Math.max(minPhoneLength, 11);
    }

    /**
     * 登录方式按位组合：1 微信，2 一键登录，4 密码，8 短信，16 支付宝；loginType 中任一位被支持即为 true
     */
    public static boolean isSupportLoginType(int loginType) {
        // With supportLoginType 6 (one-click plus password), loginType 4 gives 6 & 4 = 4, which is
        // true, while loginType 9 gives 0, which is false. Zero, the default, supports nothing.
        return (supportLoginType & loginType) != 0;
    }

    public static void setSupportLoginType(int loginType) {
        supportLoginType = loginType;
    }

    public static void setSupportLoginTypeWithoutVerifyCodeLogin(int loginType) {
        supportLoginTypeWithoutVerifyCodeLogin = loginType;
    }

    public static void setAgreements(LinkedList<AgreementBean> list) {
        // Stores the caller's list itself rather than a copy, so later changes to it show here;
        // null would replace the empty default.
        agreements = list;
    }

    public static void setAppId(int appId) {
        APP_ID = appId;
    }

    public static void setAppKey(String appKey) {
        APP_KEY = appKey;
    }

    public static void setAppSecret(String appSecret) {
        APP_SECRET = appSecret;
    }

    public static void setDxAppID(String dxAppID) {
        DX_APP_ID = dxAppID;
    }

    public static void setWechatAppId(String wechatAppId) {
        WECHAT_APP_ID = wechatAppId;
    }

    public static void setDeviceToken(String deviceToken) {
        DEVICE_TOKEN = deviceToken;
    }

    public static String getShanyanAppId() {
        return shanyanAppId;
    }

    public static void setShanyanAppId(String appId) {
        shanyanAppId = appId;
    }

    public static String getShanyanAppKey() {
        return shanyanAppKey;
    }

    public static void setShanyanAppKey(String appKey) {
        shanyanAppKey = appKey;
    }

    public static String getYuntuAppid() {
        return yuntuAppid;
    }

    public static void setYuntuAppid(String appid) {
        yuntuAppid = appid;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static void setLoginUserIcon(int icon) {
        loginUserIcon = icon;
    }

    public static void setEnableBtnRadiusCorner(boolean enabled) {
        enableBtnRadiusCorner = enabled;
    }

    public static void setIsRegisterAndLogin(boolean registerAndLogin) {
        isRegisterAndLogin = registerAndLogin;
    }

    /**
     * 图片验证码地址，调用方在后面拼接手机号与 &time=
     */
    public static String getVerifyCodeUrl() {
        // BASE_URL must already end with a slash because the path is appended directly. If it is
        // unset, Java concatenation puts the text "null" in front.
        return BASE_URL + "api/auth/imgCode?phone=";
    }
}
