/*
 * Wraps android.util.Log behind one static switch; every method drops its message until
 * setDebuggable(true) is called.
 */
package com.telbevik.loginlibrary.utils;

import android.util.Log;

import com.telbevik.loginlibrary.global.Global;

/**
 * 描述：日志，openDebug 打开后才输出
 */
public class MCLogUtils {
    private static boolean sDebuggable;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static void e(String msg) {
        // The tag comes from the login library's Global.TAG.
        e(Global.TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sDebuggable) {
            // String.valueOf turns a null message into the text "null" instead of passing null to
            // Log.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sDebuggable) {
            Log.i(Global.TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sDebuggable) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
