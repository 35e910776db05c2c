package com.telbevik.android.sdk.analysis;

/**
 * All output is gated by the static enableLog flag, which is off until setEnableLog(true). fatal
 * logs at error level like e and never throws.
 */
class Log {

    private static final String LOG_TAG = "MCAnalysis";
    private static boolean enableLog;
    private static boolean enableDebug;

    static boolean isEnableLog() {
        return enableLog;
    }

    static void setEnableLog(boolean enableLog) {
        Log.enableLog = enableLog;
    }

    static boolean isEnableDebug() {
        return enableDebug;
    }

    static void setEnableDebug(boolean enableDebug) {
        Log.enableDebug = enableDebug;
    }

    static void d(final String message, final Object... args) {
        if (isEnableLog()) {
            android.util.Log.d(LOG_TAG, format(message, args));
        }
    }

    static void i(final String message, final Object... args) {
        if (isEnableLog()) {
            android.util.Log.i(LOG_TAG, format(message, args));
        }
    }

    static void w(final String message, final Object... args) {
        if (isEnableLog()) {
            android.util.Log.w(LOG_TAG, format(message, args));
        }
    }

    static void w(final Throwable e) {
        if (isEnableLog()) {
            android.util.Log.w(LOG_TAG, e);
        }
    }

    static void e(final String message, final Object... args) {
        if (isEnableLog()) {
            android.util.Log.e(LOG_TAG, format(message, args));
        }
    }

    static void e(final Throwable throwable) {
        if (isEnableLog()) {
            android.util.Log.e(LOG_TAG, "", throwable);
        }
    }

    static void fatal(final String message, final Object... args) {
        if (isEnableLog()) {
            android.util.Log.e(LOG_TAG, format(message, args));
        }
    }

    static void fatal(final Throwable throwable) {
        if (isEnableLog()) {
            android.util.Log.e(LOG_TAG, "", throwable);
        }
    }

    private static void handleError(final Throwable error) {
        if (isEnableDebug()) {
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            } else {
                throw new RuntimeException(error);
            }
        }
    }

    /**
     * Without args the message is returned untouched, so a literal '%' is never parsed as a
     * format. A format error falls back to the raw message. The error is logged through
     * e(Throwable), which does not call format, so it cannot recurse.
     */
    private static String format(final String message, final Object... args) {
        // If no varargs, use message without formatting args.
        if (null == args || 0 >= args.length) {
            return message;
        }
        String result;
        try {
            result = String.format(message, args);
        } catch (Throwable e) {
            result = message;
            e(e);
        }

        return result;
    }
}
