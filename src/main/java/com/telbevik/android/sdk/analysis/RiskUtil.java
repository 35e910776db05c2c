/*
 * Each probe is a static call reading one fact: root signs from the build tags and a fixed list of
 * file paths, an installed app's label and the Android ID through PrivacyHook, and the screen's
 * pixel size from display metrics.
 */
package com.telbevik.android.sdk.analysis;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.telbevik.mall.hook.PrivacyHook;

import java.io.File;

/**
 * Device probes for the risk record.
 */
class RiskUtil {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/bin/.ext/su", "/system/app/Superuser.apk"};

    /**
     * Rooted when the build is signed with test keys or an su binary is found.
     */
    static boolean isAppRoot() {
        // Stops at the first sign found; a tags string containing test-keys returns true without
        // checking any path.
        String tags = android.os.Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The label of an installed package, or "" when it is not installed.
     */
    static String getAppName(Context context, String packageName) {
        // Any exception from the lookup yields "", while a null label falls back to the package
        // name itself.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = PrivacyHook.getApplicationInfo(packageManager, packageName, 0);
            CharSequence label = packageManager.getApplicationLabel(info);
            return label == null ? packageName : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    static String getAndroidID(Context context) {
        return PrivacyHook.getAndroidId(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Taken from the resources' display metrics, so the value follows the current orientation.
     */
    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
