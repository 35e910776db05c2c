/*
 * Builds the MD5 request signature and reads the credentials that go into it. getSign concatenates
 * the app key, the device JSON from getDeviceJson, a fixed device type, the method, the parameter
 * JSON and the timestamp, wraps that string in the app secret on both sides and hashes it with
 * MD5Utils.MD5. Each credential getter reads a value from the application's manifest meta-data
 * through PrivacyHook, then lets a non-empty value in Global replace it; getAppId instead returns
 * Global.APP_ID at once when it is non-zero. Every getter keeps its default when Global has no
 * context.
 */
package com.telbevik.loginlibrary.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.mall.hook.PrivacyHook;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static; the only mutable state is the last computed sign.
 */
public class MCSignUtils {
    private static final String TAG = "MCSignUtils";

    /**
     * Written only inside the synchronized getSign, so concurrent signings are serialized; if
     * hashing throws, it keeps the previous call's value, or null before any success.
     */
    private static String sign;

    /**
     * Keys are joined in alphabetical order with no separators, so reordering or renaming any part
     * changes every hash. For example, method "login", paramJson "{}" and timestamp 1000 give
     * "app_key=K" + "device_json={...}device_type=1method=loginparam_json={}timestamp=1000", and
     * the hash input is secret + that string + secret.
     */
    static synchronized String getSign(String method, String paramJson, long timestamp) {
        String content = "app_key=" + MCSignUtils.getAppKey() +
                "device_json=" + MCSignUtils.getDeviceJson() +
                "device_type=1" +
                "method=" + method +
                "param_json=" + paramJson +
                "timestamp=" + timestamp;

        try {
            // getAppSecrect is called twice here, so the manifest is read and the secret logged
            // twice per signature.
            sign = MD5Utils.MD5(MCSignUtils.getAppSecrect() + content + MCSignUtils.getAppSecrect());
            // the secret and the parameters (a password among them) are left out of the log
            Log.e(TAG, "getSign: method=" + method + "timestamp=" + timestamp);
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure only the stack trace is printed and the stale sign is
            // returned.
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * Builds a fresh JSON object on each call; the ua field joins app key, OS version and device
     * model with commas. Its string becomes part of the signed content, so any change here changes
     * the signature.
     */
    static String getDeviceJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ua", getAppKey() + "," + PrivacyHook.getOsVersion() + "," + PrivacyHook.getDeviceModel());
            jsonObject.put("device_id", DeviceInfoUtil.getDeviceId());
            jsonObject.put("sdk_version", Global.SDK_VERSION);

            // Settings.Global.DEVICE_NAME exists only from API 25 (N_MR1), so older devices, and
            // newer ones with no context, fall back to the device model.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (Global.getContext() == null) {
                    jsonObject.put("device_name", PrivacyHook.getDeviceModel());
                    // The missing context is reported through MCAuth.callback when one is set,
                    // while device_name is still filled so the JSON keeps the same keys.
                    if (MCAuth.callback != null)
                        MCAuth.callback.call(new RuntimeException("Global.getContext() == null execute MCSignUtils.getDeviceJson"));
                } else {
                    jsonObject.put("device_name", Settings.Global.getString(Global.getContext().getContentResolver(), Settings.Global.DEVICE_NAME));
                }

            } else {
                jsonObject.put("device_name", PrivacyHook.getDeviceModel());
            }
            jsonObject.put("device_model", PrivacyHook.getDeviceModel());
            // For example, an OS version of "13" gives "Android 13".
            jsonObject.put("device_sym", "Android" + ' ' + PrivacyHook.getOsVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * A non-zero Global.APP_ID returns without touching the manifest. Otherwise the result stays
     * "-1" when there is no context, no package manager or the package is not found.
     */
    public static String getAppId() {

        if (Global.APP_ID != 0) {
            return "" + Global.APP_ID;
        }

        int appId = -1;
        if (Global.getContext() != null){
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    // Bundle.getInt returns 0 for a missing key, so a manifest without this entry
                    // yields "0" rather than "-1".
                    appId = metaData.getInt("MCOPENSDK_APPID");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Logs a reminder to declare the key in the manifest; the method then returns the
                // default.
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_APPID");
                e.printStackTrace();
            }
        }

        MCLogUtils.e(TAG, "getAppId: =====>" + appId);

        return "" + appId;
    }

    /**
     * Unlike getAppId, the manifest is read first and Global.APP_KEY overrides it afterwards.
     * Bundle.getString gives null for a missing key, so with no manifest entry and an empty
     * Global.APP_KEY the result is null and getSign embeds "app_key=null".
     */
    public static String getAppKey() {

        String appkey = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    appkey = metaData.getString("MCOPENSDK_APPKEY");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_APPKEY");
                e.printStackTrace();
            }
        }

        // A key set in code takes precedence over the manifest value.
        if (!TextUtils.isEmpty(Global.APP_KEY)) {

            appkey =  Global.APP_KEY;
        }

        MCLogUtils.e(TAG, "getAppKey: =====>" + appkey);

        return appkey;
    }

    /**
     * Same manifest-then-Global order as getAppKey; a non-empty Global.APP_SECRET wins.
     */
    public static String getAppSecrect() {

        String secrect = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    secrect = metaData.getString("MCOPENSDK_SECRET");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_SECRET");
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(Global.APP_SECRET)) {
            secrect = Global.APP_SECRET;
        }

        // only whether the secret is set gets logged
        MCLogUtils.e(TAG, "getAppSecrect: =====>" + (TextUtils.isEmpty(secrect) ? "empty" : "******"));

        return secrect;
    }

    /**
     * Same pattern: the manifest entry is read first, then a non-empty Global.WECHAT_APP_ID
     * replaces it.
     */
    static String getWechatAppId() {

        String weChatAppId = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    weChatAppId = metaData.getString("MCOPENSDK_WEIXIN_APPID");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_APPID");
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(Global.WECHAT_APP_ID)) {
            weChatAppId = Global.WECHAT_APP_ID;
        }

        MCLogUtils.e(TAG, "getWechatAppId: =====>" + weChatAppId);

        return weChatAppId;
    }

    /**
     * Same pattern, with Global.getShanyanAppId as the override.
     */
    static String getShanYanAppId() {

        String shanYanAppId = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    shanYanAppId = metaData.getString("MCOPENSDK_SHANYAN_APPID");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_SHANYAN_APPID");
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(Global.getShanyanAppId())) {
            shanYanAppId = Global.getShanyanAppId();
        }

        MCLogUtils.e(TAG, "getshanYanAppId: =====>" + shanYanAppId);

        return shanYanAppId;
    }

    /**
     * Same pattern, with Global.getShanyanAppKey as the override.
     */
    static String getShanYanAppKey() {

        String shanYanAppKey = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    shanYanAppKey = metaData.getString("MCOPENSDK_SHANYAN_APPKEY");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_SHANYAN_APPKEY");
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(Global.getShanyanAppKey())) {
            shanYanAppKey = Global.getShanyanAppKey();
        }

        MCLogUtils.e(TAG, "getshanYanAppKey: =====>" + shanYanAppKey);

        return shanYanAppKey;
    }

    /**
     * Same pattern, with Global.getYuntuAppid as the override.
     */
    static String getYunTuAppId() {

        String yunTuAppId = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    yunTuAppId = metaData.getString("MCOPENSDK_YUNTU_APPID");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_YUNTU_APPID");
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(Global.getYuntuAppid())) {
            yunTuAppId = Global.getYuntuAppid();
        }

        MCLogUtils.e(TAG, "getYunTuAppId: =====>" + yunTuAppId);

        return yunTuAppId;
    }

    /**
     * Same pattern, with Global.DX_APP_ID as the override.
     */
    public static String getDxAppId() {

        String dxAppId = "";
        if (Global.getContext() != null) {
            try {
                PackageManager packageManager = Global.getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo ai = PrivacyHook.getApplicationInfo(packageManager,
                            Global.getContext().getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    dxAppId = metaData.getString("MCOPENSDK_DX_APPID");
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLogUtils.e("init: =======>请在AndroidMainfest中填写MCOPENSDK_DX_APPID");
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(Global.DX_APP_ID)) {
            dxAppId = Global.DX_APP_ID;
        }

        MCLogUtils.e(TAG, "getDxAppId: =====>" + dxAppId);

        return dxAppId;
    }
}
