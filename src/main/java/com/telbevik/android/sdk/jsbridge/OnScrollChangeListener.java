/*
 * One callback with four int positions, passed as l, t, oldl and oldt.
 */
package com.telbevik.android.sdk.jsbridge;

public interface OnScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
