/*
 * Shared bridge names, callback prefix and log tag; DEBUG is mutable, and when it is true bridge
 * errors also appear as page alerts.
 */
package com.telbevik.android.sdk.jsbridge;

class Constant {
    static final String BRIDGE_NAME = "_mcbridge";
    static final String PREFIX = "_mcbridge=";
    static final String INTERNAL_BRIDGE_NAMESPACE = "_mcjsb";
    static final String LOG_TAG = "MCBridge";
    static boolean DEBUG = false;
}
