/*
 * Holds one process-wide flag, appTaskClear, false by default, read and written through static
 * accessors.
 */
package com.telbevik.loginlibrary.global;

/**
 * 描述：登录页任务栈配置
 */
public class McGlobal {
    private static boolean appTaskClear;

    public static boolean isAppTaskClear() {
        return appTaskClear;
    }

    public static void setAppTaskClear(boolean clear) {
        appTaskClear = clear;
    }
}
