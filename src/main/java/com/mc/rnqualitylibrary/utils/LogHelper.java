/*
 * Writes debug and error logs through android.util.Log, prefixing every tag with PREFIX;
 * String.valueOf turns a null message into "null".
 */
package com.mc.rnqualitylibrary.utils;

import android.util.Log;

/**
 * Logger of the quality monitor.
 */
public class LogHelper {

    private static final String PREFIX = "MCQuality-";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, String.valueOf(msg), t);
    }
}
