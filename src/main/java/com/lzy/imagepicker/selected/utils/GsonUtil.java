/*
 * Wraps Gson parsing into a given class, with a new Gson for each call.
 */
package com.lzy.imagepicker.selected.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class GsonUtil {

    /** 解析失败时返回 null */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is caught here; its message goes to the imagepicker info
            // log.
            LogUtils.i("fromJson: " + e.getMessage());
            return null;
        }
    }
}
