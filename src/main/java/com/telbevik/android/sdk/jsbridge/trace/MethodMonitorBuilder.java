/*
 * Records one call's fields into an ordered map through chained setters; build returns a fresh
 * copy, so the builder can keep changing without altering maps already built.
 */
package com.telbevik.android.sdk.jsbridge.trace;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次调用的监测记录：type "N" 原生调 js，"J" js 调原生
 */
public class MethodMonitorBuilder {
    private final Map<String, Object> record = new LinkedHashMap<>();

    /**
     * Setting a key again overwrites its value but keeps its first position in the order.
     */
    private MethodMonitorBuilder put(String key, Object value) {
        record.put(key, value);
        return this;
    }

    public MethodMonitorBuilder startTime(long time) {
        return put("startTime", time);
    }

    public MethodMonitorBuilder endTime(long time) {
        return put("endTime", time);
    }

    public MethodMonitorBuilder type(String type) {
        return put("type", type);
    }

    public MethodMonitorBuilder name(String name) {
        return put("name", name);
    }

    public MethodMonitorBuilder params(String params) {
        return put("params", params);
    }

    public MethodMonitorBuilder response(Object response) {
        return put("response", response);
    }

    public MethodMonitorBuilder status(int status) {
        return put("status", status);
    }

    public MethodMonitorBuilder url(String url) {
        return put("url", url);
    }

    public Map<String, Object> build() {
        // A shallow copy: the map is new, but values such as response are the same objects.
        return new LinkedHashMap<>(record);
    }
}
