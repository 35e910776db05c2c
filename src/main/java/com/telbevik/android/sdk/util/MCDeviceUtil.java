/*
 * Supplies a device identifier string that is computed once per process and cached in a static
 * field. generateUUID tries the ANDROID_ID setting first and then the telephony device id, and
 * turns the first one present into a name-based UUID, so the same source value gives the same
 * result on every run. If both fail, it logs a warning and returns a random UUID.
 */
package com.telbevik.android.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.telbevik.mall.hook.PrivacyHook;

import java.nio.charset.Charset;
import java.util.UUID;

public class MCDeviceUtil {

    private static String LOG_TAG = "device";
    private static String LOG_RANDOM = "以系统信息生成uuid失败，当前正在使用随机uuid";
    private static String deviceId;

    public static String getDeviceId(Context context) {
        // Double-checked: the outer test skips locking once the id is set, and the inner test
        // keeps two racing threads from generating it twice.
        if (deviceId == null) {
            synchronized (MCDeviceUtil.class) {
                if (deviceId == null) {
                    deviceId = generateUUID(context).toString();
                }
            }
        }
        return deviceId;
    }

    public static UUID generateUUID(Context context) {
        try {
            String id = PrivacyHook.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // "9774d56d682e549c" is a known shared ANDROID_ID and is not unique per device
            if (!"9774d56d682e549c".equals(id) && !TextUtils.isEmpty(id)) {
                return UUID.nameUUIDFromBytes(id.getBytes(Charset.forName("UTF-8")));
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                String id = PrivacyHook.getDeviceId(tm);
                if (!TextUtils.isEmpty(id)) {
                    return UUID.nameUUIDFromBytes(id.getBytes(Charset.forName("UTF-8")));
                }
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
        }
        Log.w(LOG_TAG, LOG_RANDOM);
        // This value lives only in memory, so it changes on each process start.
        return UUID.randomUUID();
    }
}
