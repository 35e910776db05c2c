package com.telbevik.android.sdk.analysis;

/**
 * App foreground and background callbacks, driven by ActivityLifecycleObserver: onAppEnter on the
 * first started activity, onAppExit when the last one stops.
 */
interface AppLifecycleListener {

    void onAppEnter();

    void onAppExit();

}
