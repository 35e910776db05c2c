package com.telbevik.mall.hook;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import com.telbevik.react.bridge.utils.LogUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

//隐私接口代理类
public class PrivacyHook {

    public static boolean isForeground = true;

    public static String getManufacture() {
        return Build.MANUFACTURER;
    }

    /**
     * Only the ANDROID_ID key is routed through the gated getAndroidId; every other
     * Settings.Secure key is read directly.
     */
    public static String getString(ContentResolver contentResolver, String name) {
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            return getAndroidId(contentResolver, name);
        }
        return Settings.Secure.getString(contentResolver, name);
    }


    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The gate is tested first and the null check second, so a null manager gives an empty string,
     * not a NullPointerException.
     */
    public static String getDeviceId(TelephonyManager telephonyManager) {
        return isCollectInfo() && telephonyManager != null ? telephonyManager.getDeviceId() : "";
    }

    public static String getSubscriberId(TelephonyManager telephonyManager) {
        LogUtils.i("getSubscriberId----->");
        return isCollectInfo() && telephonyManager != null ? telephonyManager.getSubscriberId() : "";
    }

    public static CellLocation getCellLocation(TelephonyManager telephonyManager) {
        return isCollectInfo() && telephonyManager != null ? telephonyManager.getCellLocation() : null;
    }

    public static List<CellInfo> getAllCellInfo(TelephonyManager telephonyManager) {
        return isCollectInfo() && telephonyManager != null ? telephonyManager.getAllCellInfo() : null;
    }

    public static int getSimState(TelephonyManager telephonyManager) {
        // When gated off, this reports SIM_STATE_UNKNOWN instead of the real state.
        return isCollectInfo() ? telephonyManager.getSimState() : TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static String getNetworkOperatorName(TelephonyManager telephonyManager) {
        LogUtils.i("getNetworkOperatorName----->");
        return isCollectInfo() ? telephonyManager.getNetworkOperatorName() : "";
    }

    public static boolean isVoiceCapable(TelephonyManager telephonyManager) {
        LogUtils.i("isVoiceCapable----->");
        // The fallback when gated off is true, so callers assume a voice-capable device.
        return isCollectInfo() ? telephonyManager.isVoiceCapable() : true;
    }

    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        LogUtils.i("getInstalledPackages----->");
        // Gated off, an empty list is returned instead of null, so callers can iterate without a
        // null check.
        return isCollectInfo() ? packageManager.getInstalledPackages(flags) : Collections.emptyList();
    }

    public static List<ApplicationInfo> getInstalledApplications(PackageManager packageManager, int flags) {
        // Empty whatever the gate says, so installed applications are never listed through this
        // path.
        return Collections.emptyList();
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Forwards without the gate; a missing package still raises NameNotFoundException to the
        // caller.
        return packageManager.getPackageInfo(packageName, flags);
    }

    public static ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }

    public static byte[] getHardwareAddress(NetworkInterface networkInterface) throws SocketException {
        return isCollectInfo() ? networkInterface.getHardwareAddress() : null;
    }

    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetworkInfo();
    }

    public static String getExtraInfo(NetworkInfo activeNetworkInfo) {
        return isCollectInfo() ? activeNetworkInfo.getExtraInfo() : null;
    }

    public static int getIpAddress(WifiInfo connectionInfo) {
        // Gated off, 0 is returned, which reads as the address 0.0.0.0.
        return isCollectInfo() ? connectionInfo.getIpAddress() : 0;
    }

    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        // Gated off, a freshly built WifiInfo is returned, and that is null if HookUtil cannot
        // construct one.
        return isCollectInfo() ? wifiManager.getConnectionInfo() : HookUtil.buildWifiInfoObj();
    }

    public static Enumeration<InetAddress> getInetAddresses(NetworkInterface networkInterface) {
        return networkInterface.getInetAddresses();
    }

    public static String getRadioVersion() {
        return isCollectInfo() ? Build.getRadioVersion() : null;
    }

    public static String getAndroidId(ContentResolver contentResolver, String name) {
        return isCollectInfo() ? Settings.Secure.getString(contentResolver, name) : null;
    }

    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        // Gated off, no provider is queried and null is returned, a result ContentResolver.query
        // can also give, so callers' existing null checks cover it.
        return isCollectInfo() ? contentResolver.query(uri, projection, selection, selectionArgs, sortOrder) : null;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager am) {
        return am.getRunningAppProcesses();
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(ActivityManager activityManager, int maxNum) {
        // Always empty, whatever the gate or maxNum.
        return Collections.emptyList();
    }

    public static List<Sensor> getSensorList(SensorManager sensorManager, int type) {
        return isCollectInfo() ? sensorManager.getSensorList(type) : Collections.<Sensor>emptyList();
    }

    public static String getAddress(BluetoothAdapter bluetoothAdapter) {
        return isCollectInfo() ? bluetoothAdapter.getAddress() : null;
    }

    public static Object invokeGeTuiSdkLoaderLoad(Method method, Object receiver, Object... args) {
        // Blocks the call outright for every method and argument; callers must be ready for
        // IllegalStateException.
        throw new IllegalStateException("privacy disallow execute");
    }

    /**
     * The checks run in order: the OAID predicate, then the Build serial predicate, then a name
     * dispatch for TelephonyManager receivers, and anything unmatched goes to Method.invoke
     * unchanged. Example: a reflective TelephonyManager.getImei call returns getImei(receiver), an
     * empty string, without reaching the platform, while any other TelephonyManager method falls
     * through to the real call.
     */
    public static Object invoke(Method method, Object receiver, Object... args)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        LogUtils.i("invoke----->");
        if (HookUtil.isXiaoMiGetOAID(method, receiver, args)) {
            return mInvoke(method, receiver, args);
        }
        if (HookUtil.isReflectBuildGetSerial(method, receiver, args)) {
            // A serial read returns the fixed string from getSerial, whatever the gate says.
            return getSerial();
        }
        if (receiver instanceof TelephonyManager) {
            String methodName = method.getName();
            if ("getDeviceId".equals(methodName)) {
                return getDeviceId((TelephonyManager) receiver);
            } else if ("getImei".equals(methodName)) {
                return getImei((TelephonyManager) receiver);
            } else if ("getMeid".equals(methodName)) {
                return getMeid((TelephonyManager) receiver);
            } else if ("getSubscriberId".equals(methodName)) {
                return getSubscriberId((TelephonyManager) receiver);
            }
        }
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException, as with
        // direct reflection.
        return method.invoke(receiver, args);
    }

    private static Object mInvoke(Method method, Object receiver, Object... args)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        LogUtils.i("mInvoke----->" + method.getName());
        // Gated off, the method is not invoked at all and null stands in for its result.
        return isCollectInfo() ? method.invoke(receiver, args) : null;
    }

    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Only intents HookUtil recognises as identifier-service binds go through the gate; all
        // others bind as usual.
        if (HookUtil.isOAIDIntent(intent)) {
            return mBindService(context, intent, serviceConnection, flags);
        }
        return context.bindService(intent, serviceConnection, flags);
    }

    private static boolean mBindService(Context context, Intent intent, ServiceConnection serviceConnection,
                                        int flags) {
        LogUtils.i("mBindService----->");
        // false is also bindService's own failure result; when gated off no bind is made, so the
        // ServiceConnection gets no callbacks.
        return isCollectInfo() ? context.bindService(intent, serviceConnection, flags) : false;
    }

    public static ClipData getPrimaryClip(ClipboardManager clipboardManager) {
        LogUtils.i("getPrimaryClip----->");
        return isCollectInfo() ? clipboardManager.getPrimaryClip() : null;
    }

    public static String getSerial() {
        return "unknown";
    }

    public static String getExternalStorageState() {
        // The fixed string equals none of the Environment media-state constants, so a comparison
        // against MEDIA_MOUNTED is false.
        return "unknown";
    }

    public static String getImei(TelephonyManager telephonyManager) {
        // Both branches return an empty string, so the platform IMEI is never read here.
        return isCollectInfo() ? "" : "";
    }

    public static String getMacAddress(WifiInfo wifiInfo) {
        return isCollectInfo() ? "" : "";
    }

    public static String getMeid(TelephonyManager telephonyManager) {
        return isCollectInfo() ? "" : "";
    }


    public static String getSSID(WifiInfo wifiInfo) {
        return isCollectInfo() ? "" : "";
    }

    public static String getBSSID(WifiInfo wifiInfo) {
        return isCollectInfo() ? "" : "";
    }


    public static int getPhoneType(TelephonyManager telephonyManager) {
        return isCollectInfo() ? 0 : 0;
    }

    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        return isCollectInfo() ? "" : "";
    }

    public static String getNetworkOperator(TelephonyManager telephonyManager) {
        // Unlike the SIM and country getters around it, this one forwards to the platform when the
        // gate allows.
        return isCollectInfo() ? telephonyManager.getNetworkOperator() : "";
    }

    public static String getNetworkCountryIso(TelephonyManager telephonyManager) {
        return isCollectInfo() ? "" : "";
    }

    public static String getSimOperator(TelephonyManager telephonyManager) {
        return isCollectInfo() ? "" : "";
    }

    public static String getSimOperatorName(TelephonyManager telephonyManager) {
        return isCollectInfo() ? "" : "";
    }

    /**
     * The one switch for every gated method; it returns true, so each of them takes its forwarding
     * branch.
     */
    private static boolean isCollectInfo() {
        return true;
    }

}
