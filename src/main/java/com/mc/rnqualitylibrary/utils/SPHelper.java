/*
 * Keeps one app-private SharedPreferences store behind a lazily created singleton, with typed
 * setters and getters and Gson JSON round-tripping for objects. init must run with a Context
 * before anything else. Until then every setter silently does nothing and every getter returns its
 * fallback: an empty string, the given default, or null. The preferences and editor are static, so
 * all callers share them. Each write takes a fresh editor and commits asynchronously with apply.
 */
package com.mc.rnqualitylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

public class SPHelper {
    private static final String PREFERENCES_NAME = "mc_quality_storage";
    /**
     * volatile is needed for double-checked locking so another thread never sees a partly
     * constructed instance.
     */
    private static volatile SPHelper sInstance;
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;

    private SPHelper() {}

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from creating two instances.
     */
    public static SPHelper getInstance() {
        if(sInstance == null) {
            synchronized (SPHelper.class) {
                if(sInstance == null) {
                    sInstance = new SPHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must precede every read and write. Calling it again just rebinds to the same named private
     * store.
     */
    public void init(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void setItem(String key, String value) {
        if(mPreferences == null) return;
        mEditor = mPreferences.edit();
        mEditor.putString(key, value);
        mEditor.apply();
    }

    public void setItem(String key, int value) {
        if(mPreferences == null) return;
        mEditor = mPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    public void setItem(String key, long value) {
        if(mPreferences == null) return;
        mEditor = mPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.apply();
    }

    public void setItem(String key, boolean value) {
        if(mPreferences == null) return;
        mEditor = mPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    /**
     * The object is stored as its Gson JSON string under the key and is meant to be read back with
     * getItem(key, Class).
     */
    public void setItem(String key, Serializable object) {
        if(mPreferences == null) return;
        mEditor = mPreferences.edit();
        String json = new Gson().toJson(object);
        mEditor.putString(key, json);
        mEditor.apply();
    }

    /**
     * A missing key and an uninitialized store both yield an empty string, so the two cases cannot
     * be told apart.
     */
    public String getItem(String key) {
        if(mPreferences == null) return "";
        return mPreferences.getString(key, "");
    }
    public int getItem(String key, int defaultValue) {
        if(mPreferences == null) return defaultValue;
        return mPreferences.getInt(key, defaultValue);
    }
    public long getItem(String key, long defaultValue) {
        if(mPreferences == null) return defaultValue;
        return mPreferences.getLong(key, defaultValue);
    }
    public Boolean getItem(String key, boolean defaultValue) {
        if(mPreferences == null) return defaultValue;
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * A missing key gives an empty string, which Gson turns into null, so callers must handle null
     * in both the missing and uninitialized cases.
     */
    public <T> T getItem(String key, Class<T> clazz) {
        if(mPreferences == null) return null;
        String json = mPreferences.getString(key, "");
        return new Gson().fromJson(json, clazz);
    }

    public void removeItem(String key) {
        if(mPreferences == null) return;
        mEditor = mPreferences.edit();
        mEditor.remove(key).apply();
    }

}
