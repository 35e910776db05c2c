/*
 * Callback that receives the value a js method returns, typed by T.
 */
package com.telbevik.android.sdk.jsbridge;

/**
 * js 方法的返回值回调
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
