/*
 * Each call returns a new random UUID string of 36 characters.
 */
package com.telbevik.react.bridge.utils;

import java.util.UUID;

/**
 * 生成页面唯一的 viewId
 */
public class MCViewIdUtils {

    public static String getUuid() {
        return UUID.randomUUID().toString();
    }
}
