/*
 * Static helpers for device and app details. Model, brand and OS version are read once and then
 * cached in shared preferences under fixed keys. Later calls return the stored value rather than
 * re-reading the source. Other helpers query telephony, the status-bar dimension, running services
 * and the package version, or open the dialer. getDeviceId prefers the secure Android ID and falls
 * back to a random UUID that getDeviceUUID persists, so the id stays stable while that preference
 * survives.
 */
package com.telbevik.supplier.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.telbevik.mall.hook.PrivacyHook;
import com.telbevik.supplier.MainApplication;

import java.util.List;
import java.util.UUID;

public class PhoneUtil {
    /**
     * Throwing here also stops instantiation through reflection, not just through ordinary code.
     */
    private PhoneUtil() {
        //不能实例化
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isPhone() {
        TelephonyManager tm = (TelephonyManager) MainApplication.getInstance().
                getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager counts as no phone; any type other than PHONE_TYPE_NONE
        // counts as a phone.
        return tm != null && PrivacyHook.getPhoneType(tm) != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static String getModel() {
        String model = SharedPreferencesUtil.getShareString("Build_MODEL", "");
        // Only an empty cached value triggers a fresh read, so an empty result gets stored but is
        // re-read on the next call.
        if (TextUtils.isEmpty(model)) {
            model = PrivacyHook.getDeviceModel();
            SharedPreferencesUtil.setShareString("Build_MODEL", model);
        }
        return model;
    }

    public static String getBrand() {
        String brand = SharedPreferencesUtil.getShareString("Build_BRAND", "");
        if (TextUtils.isEmpty(brand)) {
            // Same read-once caching as getModel, using the platform's Build.BRAND as the source.
            brand = Build.BRAND;
            SharedPreferencesUtil.setShareString("Build_BRAND", brand);
        }
        return brand;
    }


    public static String getSystemVersion() {
        String sysVersion = SharedPreferencesUtil.getShareString("Build.VERSION", "");
        if (TextUtils.isEmpty(sysVersion)) {
            try {
                sysVersion = PrivacyHook.getOsVersion();
            } catch (Exception e) {
                // Any failure caches "", which, being empty, is retried on the next call.
                sysVersion = "";
            }
            SharedPreferencesUtil.setShareString("Build.VERSION", sysVersion);

        }
        return sysVersion;
    }

    /**
     * Looks up the framework dimension by name; if it does not exist, getIdentifier returns 0 and
     * getDimensionPixelSize then throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        // 获取status_bar_height资源的ID
        @SuppressLint({"DiscouragedApi", "InternalInsetResource"}) int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen",
                        "android");
        //根据资源ID获取响应的尺寸值
        return context.getResources()
                .getDimensionPixelSize(resourceId);
    }

    public static boolean isServiceRunning(Context context,
                                           String serviceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = activityManager
                .getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            // The match is exact against the fully qualified class name, so a simple name like
            // "MyService" never matches.
            if (runningService.get(i).service.getClassName()
                    .equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = PrivacyHook.getPackageInfo(pm, context.getPackageName(), 0);
            versionName = pi.versionName;
            // A package without a versionName yields "" so callers never receive null.
            if (versionName == null) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return versionName;
    }

    public static boolean isListNullOrEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }


    /**
     * 开启拨号界面
     */
    public static void openDialActivity(String phoneNumber, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number prefilled and does not place the
            // call; the number is appended without encoding.
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
            // For example, a device with no dialer app throws ActivityNotFoundException; the toast
            // uses the application instance rather than the passed context.
            e.printStackTrace();
            Toast.makeText(MainApplication.getInstance(), "您的设备不支持通话功能"
                    , Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();

        try {
            String androidId = PrivacyHook.getString(MainApplication.getInstance()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            // A non-empty Android ID is returned alone.
            if (!TextUtils.isEmpty(androidId)) {
                deviceId.append(androidId);
                return deviceId.toString();
            }
            // Without an Android ID, the persisted UUID is used instead.
            String uuid = getDeviceUUID();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After an exception the id becomes "id" followed by the 36-character UUID, so it
            // differs from the id returned without an error.
            deviceId.append("id");
            deviceId.append(getDeviceUUID());
        }

        return deviceId.toString();
    }

    /**
     * 得到全局唯一UUID
     */
    public static String getDeviceUUID() {
        // A null default marks "never stored"; the UUID is generated once and saved, so every
        // later call returns the same value until preferences are cleared.
        String uuid = SharedPreferencesUtil.getShareString("DEVICE_UUID", null);
        if (null == uuid) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtil.setShareString("DEVICE_UUID", uuid);
        }
        return uuid;
    }
}
