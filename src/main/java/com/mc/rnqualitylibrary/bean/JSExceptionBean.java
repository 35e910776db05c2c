/*
 * Immutable pair of a JS error message and its time in epoch milliseconds, made Serializable so it
 * can be stored and read again after a restart.
 */
package com.mc.rnqualitylibrary.bean;

import java.io.Serializable;

/**
 * The most recent JS exception, kept by ExceptionHandler.
 */
public class JSExceptionBean implements Serializable {

    private final String cause;
    private final long timestamp;

    public JSExceptionBean(String cause, long timestamp) {
        this.cause = cause;
        this.timestamp = timestamp;
    }

    public String getCause() {
        return cause;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
