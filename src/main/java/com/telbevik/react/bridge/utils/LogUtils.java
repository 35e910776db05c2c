/*
 * Logs to android.util.Log without any debug switch, unlike the login library's MCLogUtils.
 */
package com.telbevik.react.bridge.utils;

import android.util.Log;

/**
 * 日志工具类：一个参数时使用默认 TAG，两个参数时第一个为 TAG
 */
public class LogUtils {

    private static final String TAG = "MCRNBridge";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        // Passing the throwable as the third argument makes Log print its stack trace as well.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
