/*
 * Parses JSON with one shared Gson, logging failures through LogUtils.
 */
package com.telbevik.react.bridge.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 工具类，解析失败时返回 null
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
