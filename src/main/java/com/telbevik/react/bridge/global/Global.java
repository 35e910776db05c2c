/*
 * Shares one static path-to-Activity table.
 */
package com.telbevik.react.bridge.global;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局配置：原生页面的路由映射表（path -> Activity）
 */
public class Global {

    private static Map<String, Class> sMappingTable = new HashMap<>();

    public static void setMappingTable(Map<String, Class> mappingTable) {
        // A null table becomes an empty map, so getMappingTable never returns null; a non-null map
        // is stored as given.
        sMappingTable = mappingTable == null ? new HashMap<>() : mappingTable;
    }

    public static Map<String, Class> getMappingTable() {
        return sMappingTable;
    }
}
