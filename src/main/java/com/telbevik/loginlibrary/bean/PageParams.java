/*
 * Collects key-value pairs in insertion order and copies them into a Bundle, using the typed put
 * call that matches each value. add returns this so calls can chain; a repeated key keeps its
 * first position but takes the last value.
 */
package com.telbevik.loginlibrary.bean;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面参数，build() 转成 LoginActivity 的 Bundle
 */
public class PageParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public PageParams add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // The typed checks come before Serializable because Integer, Boolean and String are
            // Serializable too. Null and non-serializable values are dropped.
            if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }
}
