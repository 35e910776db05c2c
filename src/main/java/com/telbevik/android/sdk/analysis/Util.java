/*
 * Static helpers that read device and environment details (GSM cell ID, Bluetooth address, user
 * agent, memory, storage, CPU frequencies and names, running tasks, battery, nearby Wi-Fi names)
 * and small SharedPreferences accessors. Most hardware getters catch their own exceptions and
 * return a sentinel such as -1, 0, "" or null, logging only when enableLog is set. Several
 * identifier getters return an empty string without reading anything. Wi-Fi names flow from
 * getWifiList through removeRepeat into getWifiListStringCanTest, which sorts and joins them. The
 * preference helpers each open a private preferences file by name, and the app-ID pair fixes that
 * file and key.
 */
package com.telbevik.android.sdk.analysis;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.webkit.WebSettings;

import com.telbevik.mall.hook.PrivacyHook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.vidageek.mirror.dsl.Mirror;

public class Util {

    /**
     * Held only in memory for the process; it stays empty until setStartTime is called and is
     * never written to preferences.
     */
    private static String startTime ="";
    /**
     * Gates every Log.e call in this class; it is package-private, so other classes in this
     * package switch logging on.
     */
    static boolean enableLog;

    static String getMCCAndMNC(Context context) {
        return "";
    }

    /**
     * Returns -1 when there is no TelephonyManager, when the phone is not GSM, when no cell
     * location is available, or on any exception; the telephony queries go through PrivacyHook
     * rather than through TelephonyManager directly.
     */
    public static int getCid(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return -1;
            }
            if (PrivacyHook.getPhoneType(tm) == TelephonyManager.PHONE_TYPE_GSM) {
                // The cast happens only after the GSM check, because other phone types give a
                // different CellLocation subclass; a failed cast would still land in the catch and
                // yield -1.
                final GsmCellLocation cellLocation = (GsmCellLocation) PrivacyHook.getCellLocation(tm);
                if (cellLocation != null) {
                    return cellLocation.getCid();
                }
            }
        } catch (final Exception e) {
            if (enableLog) {
                Log.e(e);
            }
        }
        return -1;
    }

    static String getSimSerialNumber(Context context) {
        return "";
    }


    static String getNonNull(final String string) {
        return string == null ? "" : string;
    }

    /**
     * Treats an empty string the same as null, so "" counts as null here and fails isNotNull.
     */
    static boolean isNull(final String string) {
        return string == null || string.length() == 0;
    }

    static boolean isNotNull(final String string) {
        return string != null && string.length() > 0;
    }

    static boolean isNullOrEmpty(final List<?> list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Any failure of the reflective field read or method call, or a result that is not a String,
     * ends in an empty string.
     */
    static String getBluetoothMac(Context context) {
        try {
            // Reads the address through the adapter's hidden mService binder
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Object iBluetoothAdapter = new Mirror().on(bluetoothAdapter).get().field("mService");
            Object object = new Mirror().on(iBluetoothAdapter).invoke().method("getAddress").withoutArgs();
            if (object instanceof String) {
                return (String) object;
            }
        } catch (Exception e) {
            if (enableLog) {
                Log.e(e);
            }
        }
        return "";
    }

    /**
     * On API 17 and later, asks WebSettings for the default agent and falls back to the http.agent
     * system property if that call throws; older versions use the property directly.
     */
    public static String getUserAgent(final Context context) {
        String userAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (final Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            final char c = userAgent.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Returns total RAM in bytes from ActivityManager.MemoryInfo, or -1 when the service is
     * unavailable.
     */
    public static long getSysteTotalMemorySize(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1;
        }
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * Same lookup as the total-memory getter but returns availMem, the bytes currently available;
     * -1 without an ActivityManager.
     */
    public static long getSystemAvaialbeMemorySize(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return -1;
        }
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * Multiplies block count by block size for the external storage root obtained through
     * PrivacyHook, as longs so large volumes do not overflow: 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000. Any exception, including a null path, returns 0.
     */
    public static long getSDTotalSize(Context context) {
        try {
            final File path = PrivacyHook.getExternalStorageDirectory();
            final StatFs stat = new StatFs(path.getPath());
            final long blockSize = stat.getBlockSize();
            final long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } catch (final Exception e) {
            return 0L;
        }
    }

    /**
     * Measures the app-specific external files directory rather than the storage root;
     * getAvailableBlocks counts only the blocks usable by apps, and any failure returns 0.
     */
    public static long getSDAvailableSize(Context context) {
        try {
            final File path = context.getExternalFilesDir(null);
            final StatFs stat = new StatFs(path.getPath());
            final long blockSize = stat.getBlockSize();
            final long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } catch (final Exception e) {
            return 0L;
        }
    }

    /**
     * Runs cat on cpu0's cpuinfo_max_freq and parses the output as an int, returning -1 when it
     * cannot be parsed.
     */
    public static int getMaxCpuFreq() {
        ProcessBuilder cmd;
        String result;
        final InputStream in;
        StringBuilder output = new StringBuilder();
        try {
            final String[] args = {
                    "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
            };
            cmd = new ProcessBuilder(args);

            final Process process = cmd.start();
            in = process.getInputStream();
            final byte[] buffer = new byte[24];
            // Each read converts the whole 24-byte buffer: for output "1800000\n" the buffer holds
            // those 8 bytes and 16 zero bytes, and trim() later strips the newline and zeros (all
            // at or below space), so parseInt sees 1800000.
            while (in.read(buffer) != -1) {
                output.append(new String(buffer));
            }
            in.close();
            process.destroy();
        } catch (final IOException ex) {
            if (enableLog) {
                Log.e(ex);
            }
            // "N/A" is a marker that parseInt rejects, so an I/O failure ends in the -1 return
            // below.
            output = new StringBuilder("N/A");
        }

        result = output.toString();

        try {
            return Integer.parseInt(result.trim());
        } catch (final NumberFormatException e) {
            if (enableLog) {
                Log.e(e);
            }
            return -1;
        }

    }

    /**
     * Same pipeline as getMaxCpuFreq, reading cpuinfo_min_freq instead; unparseable output or an
     * I/O failure gives -1.
     */
    public static int getMinCpuFreq() {
        ProcessBuilder cmd;
        String result;
        final InputStream in;
        StringBuilder output = new StringBuilder();
        try {
            final String[] args = {
                    "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"
            };
            cmd = new ProcessBuilder(args);

            final Process process = cmd.start();
            in = process.getInputStream();
            final byte[] buffer = new byte[24];
            while (in.read(buffer) != -1) {
                output.append(new String(buffer));
            }
            in.close();
            process.destroy();
        } catch (final IOException ex) {
            if (enableLog) {
                Log.e(ex);
            }
            output = new StringBuilder("N/A");
        }

        result = output.toString();
        try {
            return Integer.parseInt(result.trim());
        } catch (final NumberFormatException e) {
            if (enableLog) {
                Log.e(e);
            }
            return -1;
        }
    }

    /**
     * Reads only the first line of scaling_cur_freq directly; if the file is missing or empty, the
     * exception leaves result as "N/A", which parses to -1.
     */
    public static int getCurCpuFreq() {
        String result = "N/A";
        try {
            final FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            final BufferedReader br = new BufferedReader(fr);
            final String text = br.readLine();
            br.close();
            result = text.trim();
        } catch (final Exception e) {
            if (enableLog) {
                Log.e(e);
            }
        }

        try {
            return Integer.parseInt(result.trim());
        } catch (final NumberFormatException e) {
            if (enableLog) {
                Log.e(e);
            }
            return -1;
        }
    }

    // Get CPU Info
    static String getCpuInfo() {
        return getCpuItem("Processor");
    }

    // Get CPU name
    public static String getCpuName() {
        return getCpuItem("Hardware");
    }

    /**
     * Returns the text after the first colon of the first /proc/cpuinfo line that contains item,
     * untrimmed, so "Hardware\t: ABC" gives " ABC". The match is case-sensitive, so "Processor"
     * does not match lines beginning "processor".
     */
    private static String getCpuItem(final String item) {
        try {
            final FileReader fr = new FileReader("/proc/cpuinfo");
            String line;
            final BufferedReader reader = new BufferedReader(
                    fr);

            while ((line = reader.readLine()) != null) {

                if (line.contains(item)) {
                    try {
                        // A matching line with nothing after a colon throws here; the catch falls
                        // through to break, the reader is closed below, and the method returns
                        // null.
                        final String value = line.split(":")[1];
                        reader.close();
                        return value;
                    } catch (final Exception e) {
                        if (enableLog) {
                            Log.e(e);
                        }
                    }

                    break;
                }
            }

            reader.close();
        } catch (final IOException e) {
            if (enableLog) {
                Log.e(e);
            }
        }
        return null;
    }

    /**
     * Builds a JSON array of each task's base-activity package name, asking PrivacyHook for up to
     * Integer.MAX_VALUE tasks; empty names are skipped, duplicates kept, and "" is returned when
     * there is no manager or no list.
     */
    static String getRunningTasks(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return "";
        }
        final List<ActivityManager.RunningTaskInfo> runningTaskList = PrivacyHook.getRunningTasks(activityManager, Integer.MAX_VALUE);
        if (runningTaskList == null) {
            return "";
        }

        final List<String> runningApps = new LinkedList<>();
        for (final ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskList) {
            final String packageName = runningTaskInfo.baseActivity.getPackageName();
            if (Util.isNotNull(packageName)) {
                runningApps.add(packageName);
            }
        }
        return GsonUtil.toJson(runningApps);
    }

    /**
     * Below Lollipop the builder stays empty, so "" is returned. Otherwise it yields
     * "percent:85%", with ",status:2" appended on Android O and later, where status is a
     * BatteryManager status constant.
     */
    static String getBatteryStatus(Context context) {
        StringBuilder result = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager == null) {
                return "";
            }
            final int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            final int currentAverage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
            final int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            int percent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            result.append("percent:");
            result.append(percent);
            result.append("%");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final int status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                result.append(",status:");
                result.append(status);
            }
        }
        return result.toString();
    }

    static String getWifiListString(Context context) {
        List<ScanResult> scanResults = getWifiList(context);
        // Duplicates are removed before sorting so that the five names kept later are distinct.
        scanResults = removeRepeat(scanResults);
        return getWifiListStringCanTest(scanResults);
    }

    /**
     * Sorts the caller's list in place, strongest signal first, then joins up to five SSIDs with
     * commas.
     */
    static String getWifiListStringCanTest(List<ScanResult> scanResults) {
        int listSize = scanResults.size();
        // Returning early keeps substring(1) from running on an empty builder and skips sorting
        // the immutable empty list that getWifiList can return.
        if (listSize == 0) return "";
        Collections.sort(scanResults, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                // Levels are negative dBm values: o1 = -70 and o2 = -40 give 30, so the -40
                // network sorts ahead.
                return o2.level - o1.level;
            }
        });

        List<ScanResult> newScanResults = scanResults;
        if (listSize > 5) {
            newScanResults = scanResults.subList(0, 5);
        }

        StringBuilder builder = new StringBuilder();
        for (ScanResult scanResult : newScanResults) {
            builder.append(",").append(scanResult.SSID);
        }
        // Every SSID is prefixed with a comma, so dropping the first character leaves "a,b,c".
        return builder.substring(1);
    }

    /**
     * Keeps the first ScanResult seen for each SSID, not the strongest, and drops null or empty
     * SSIDs; the HashMap loses scan order, which the sort afterwards replaces.
     */
    private static List<ScanResult> removeRepeat(List<ScanResult> scanResults) {
        Map<String, ScanResult> caches = new HashMap<>();
        ScanResult temp;
        for (ScanResult scanResult : scanResults) {
            if (scanResult.SSID == null || scanResult.SSID.length() == 0) {
                continue;
            }
            temp = caches.get(scanResult.SSID);
            if (temp == null) {
                caches.put(scanResult.SSID, scanResult);
            }
        }
        return new ArrayList<>(caches.values());
    }

    /**
     * Any exception, such as a missing WifiManager, gives an immutable empty list.
     */
    static List<ScanResult> getWifiList(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifi.getScanResults();
        } catch (Exception e) {
            if (enableLog) {
                Log.e(e);
            }
        }

        return Collections.emptyList();
    }

    /**
     * True only when the Ethernet network reports CONNECTED or CONNECTING; a missing manager or
     * missing Ethernet info gives false.
     */
    private static boolean isEthernet(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        final NetworkInfo.State state = networkInfo.getState();
        return state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING);
    }

    public static String getSSID(Context context) {
        return "";
    }

    public static String getBSSID(Context context) {
        return "";
    }

    private static String getSystemDeviceId(Context context) {
        return "";
    }

    public static String getStartTime() {
        return startTime;
    }

    public static void setStartTime(String startTime) {
        Util.startTime = startTime;
    }

    /**
     * Stores a long under objectName in the private preferences file called name; apply() updates
     * memory at once and writes to disk later, so an immediate getSp sees the value. A null
     * objectValue fails when it is unboxed.
     */
    public static void setSp(Context context, String name, String objectName, Long objectValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putLong(objectName, objectValue).apply();
    }

    /**
     * Returns 0 when the key is absent, so an unset value cannot be told apart from a stored 0.
     */
    public static Long getSp(Context context, String name, String objectName) {
        SharedPreferences shared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return shared.getLong(objectName, 0);
    }

    public static void setSpText(Context context, String name, String objectName, String objectValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putString(objectName, objectValue).apply();
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getSpText(Context context, String name, String objectName) {
        SharedPreferences shared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return shared.getString(objectName, "");
    }

    public static void setSpInt(Context context, String name, String objectName, int objectValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putInt(objectName, objectValue).apply();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static int getSpInt(Context context, String name, String objectName) {
        SharedPreferences shared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return shared.getInt(objectName, 0);
    }

    /**
     * Uses the same file and key as getSpAppID; changing one without the other would leave a
     * stored app ID unreadable, and an unset ID reads as 0.
     */
    public static void setSpAppID(Context context, int appId) {
        setSpInt(context, "MCAnalysis", "MCAnalysisAppID", appId);
    }

    public static int getSpAppID(Context context) {
        return getSpInt(context, "MCAnalysis", "MCAnalysisAppID");
    }
}
