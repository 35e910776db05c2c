/*
 * Throttles clicks with one process-wide timestamp, so all callers share the same 500 ms window.
 */
package com.telbevik.loginlibrary.utils;

/**
 * 防重复点击：距上次放行的点击超过 500ms 时返回 true（放行）
 */
public class DoubleClickUtils {
    private static final long MIN_DELAY = 500;
    /**
     * Starts at 0, so the first call always passes.
     */
    private static long sLastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= MIN_DELAY) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }
}
