package com.telbevik.devicesecurity.utils;

import android.util.Log;

/**
 * The SDK's log: debug lines only when the config turns debugging on; errors always.
 */
public class LogUtils {

	private static final String TAG = "DeviceSecurity";
	private static boolean debuggable;

	public static void setDebuggable(boolean debuggable) {
		LogUtils.debuggable = debuggable;
	}

	public static boolean isDebuggable() {
		return debuggable;
	}

	public static void d(String tag, Object msg) {
		if (debuggable) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(Throwable throwable) {
		Log.e(TAG, String.valueOf(throwable), throwable);
	}
}
