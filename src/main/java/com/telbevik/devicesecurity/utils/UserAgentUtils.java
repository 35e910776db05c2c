package com.telbevik.devicesecurity.utils;

import android.content.Context;

import com.telbevik.android.sdk.analysis.Util;

/**
 * The User-Agent of the device requests: the same one the analytics SDK sends.
 */
public class UserAgentUtils {

    public static String getUserAgent(Context context) {
        return Util.getUserAgent(context);
    }
}
