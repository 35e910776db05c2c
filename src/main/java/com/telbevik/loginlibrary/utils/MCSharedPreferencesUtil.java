/*
 * Reads and writes one private preferences file, mc_passport, for the login library. Overloads
 * without a Context need Global.getContext() to be non-null, since sp calls getSharedPreferences
 * on it. Writes go through apply, so a new value is visible to reads at once while the disk write
 * happens in the background.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbevik.loginlibrary.global.Global;

/**
 * 描述：SDK 的本地存储；不带 Context 的方法使用 Global.getContext()，未存值的字符串返回 ""
 */
public class MCSharedPreferencesUtil {
    private static final String NAME = "mc_passport";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(Global.getContext(), key);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(String key, String value) {
        // A null value works like removeString, since the editor treats putString(key, null) as a
        // remove.
        sp(Global.getContext()).edit().putString(key, value).apply();
    }

    public static void removeString(String key) {
        sp(Global.getContext()).edit().remove(key).apply();
    }

    public static int getInt(Context context, String key, int def) {
        // Reading a key with a different type than it was stored with, such as getInt on a long,
        // throws ClassCastException.
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
