/*
 * Writes info-level messages to logcat under one fixed tag.
 */
package com.lzy.imagepicker.selected.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "imagepicker";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
