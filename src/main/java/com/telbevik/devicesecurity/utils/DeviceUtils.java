/*
 * Reads device, screen, locale, battery, hardware, network and system-settings facts, one static
 * method per value, each taking only a Context or nothing. Most read platform services or settings
 * directly. Identifier and Wi-Fi reads pass through PrivacyHook, while memory, storage, CPU
 * frequency, SSID, BSSID and cell values are delegated to Util. Several methods fall back to -1,
 * "", "NONE" or false when a service or value is absent, and they share the private telephony and
 * wifi lookups.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.telbevik.android.sdk.analysis.Util;
import com.telbevik.mall.hook.PrivacyHook;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Collects the device facts of DeviceInfo. Identifiers go through PrivacyHook; memory, storage,
 * CPU, Wi-Fi and cell facts come from the analytics SDK's Util, which collects the same.
 */
public class DeviceUtils {

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static int getSystemBrightness(Context context) {
        // Yields -1 when the brightness setting has no stored value.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getCountry(Context context) {
        return locale(context).getCountry();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    private static Locale locale(Context context) {
        // Takes the first entry of the configuration's locale list, which is the user's top
        // preference; LocaleList needs API 24 or later.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static long getSysteTotalMemorySize(Context context) {
        return Util.getSysteTotalMemorySize(context);
    }

    public static long getSystemAvaialbeMemorySize(Context context) {
        return Util.getSystemAvaialbeMemorySize(context);
    }

    public static long getSDTotalSize(Context context) {
        return Util.getSDTotalSize(context);
    }

    public static long getSDAvailableSize(Context context) {
        return Util.getSDAvailableSize(context);
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Returns the charge percentage, or -1 only when the battery service is unavailable.
        return batteryManager == null ? -1 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getCpuName() {
        return Util.getCpuName();
    }

    public static int getCpuCores() {
        // Counts the processors available to the VM right now, which can be fewer than the
        // physical cores.
        return Runtime.getRuntime().availableProcessors();
    }

    public static int getCurCpuFreq() {
        return Util.getCurCpuFreq();
    }

    public static int getMaxCpuFreq() {
        return Util.getMaxCpuFreq();
    }

    public static int getMinCpuFreq() {
        return Util.getMinCpuFreq();
    }

    /** When the device booted, in epoch milliseconds. */
    public static long getBootTime() {
        // elapsedRealtime counts from boot including deep sleep, so subtracting it from wall time
        // gives the boot instant: now 1,000,000 and elapsed 400,000 gives 600,000. Changing the
        // wall clock shifts the result.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = PrivacyHook.getActiveNetworkInfo((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no active network the result is "NONE"; otherwise it is the platform type name,
        // such as "WIFI" or "MOBILE".
        return info == null ? "NONE" : info.getTypeName();
    }

    public static String getSimOperator(Context context) {
        return PrivacyHook.getSimOperator(telephony(context));
    }

    public static boolean getScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    public static String getAndroidId(Context context) {
        return PrivacyHook.getAndroidId(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Slot 0 and slot 1; the hook reads one IMEI, so the second slot stays empty. */
    public static String[] getIMEI(Context context) {
        return new String[]{PrivacyHook.getImei(telephony(context)), ""};
    }

    public static String getIMSI(Context context) {
        return PrivacyHook.getSubscriberId(telephony(context));
    }

    public static String getMac(Context context) {
        WifiInfo info = wifi(context);
        // Returns an empty string when Wi-Fi is unavailable, without calling the hook.
        return info == null ? "" : PrivacyHook.getMacAddress(info);
    }

    public static String getWifiBSSID(Context context) {
        return Util.getBSSID(context);
    }

    public static String getWifiSSID(Context context) {
        return Util.getSSID(context);
    }

    public static String getWifiIpAddress(Context context) {
        WifiInfo info = wifi(context);
        if (info == null) {
            return "";
        }
        int ip = PrivacyHook.getIpAddress(info);
        // The int holds the first octet in its lowest byte, so 0x0101A8C0 becomes 192.168.1.1.
        // Masking after each shift also clears the sign bits that the arithmetic shift brings in.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    public static String getCellInfo(Context context) {
        return String.valueOf(Util.getCid(context));
    }

    /** The system HTTP proxy as host:port, or "" when none is set. */
    public static String getWifiProxy() {
        String host = System.getProperty("http.proxyHost");
        // A host set without http.proxyPort gives a result ending in a bare colon, such as the
        // host followed by ":".
        return host == null || host.isEmpty() ? "" : host + ":" + System.getProperty("http.proxyPort", "");
    }

    /** The packages of the installed input methods, comma separated. */
    public static String getInputMethodList(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<String> packages = new ArrayList<>();
        if (manager != null) {
            // Lists every installed input method, enabled or not; a package that offers several
            // methods appears once per method.
            for (InputMethodInfo info : manager.getInputMethodList()) {
                packages.add(info.getPackageName());
            }
        }
        // No manager, or no input methods, gives an empty string.
        return String.join(",", packages);
    }

    public static boolean isAllowMockLocation(Context context) {
        // Missing settings default to 0, so these checks read false unless the flag is set.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
    }

    public static boolean isEnableAdb(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isEnableAccessibility(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 0;
    }

    public static boolean isHookByXposedBridge() {
        try {
            // True whenever the named class can be loaded from this class's loader; loading it
            // also initializes it.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static WifiInfo wifi(Context context) {
        // The application context is used because a WifiManager taken from an Activity context can
        // leak that activity on older platform versions. A null manager yields null.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : PrivacyHook.getConnectionInfo(manager);
    }
}
