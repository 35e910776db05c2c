/*
 * Counts started activities across the app and turns the count's transitions into app-level enter
 * and exit notifications for the registered listeners. onActivityStarted notifies onAppEnter when
 * the count goes from 0 to 1, and onActivityStopped decrements it and notifies onAppExit when it
 * gets back to 0. The no-record flag, set by the two-argument registration, makes the observer
 * skip the first stop it sees without decrementing.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Gates only the count debug logs in this class.
     */
    boolean enableLog = false;

    private int activityStartCount = 0;

    private final List<AppLifecycleListener> listeners = new ArrayList<>();

    /**
     * The noRecord value replaces one flag shared by the whole observer, not one per listener, so
     * the last two-argument call decides it for all listeners.
     */
    void registerAppLifecycleListener(AppLifecycleListener lifecycleListener, boolean noRecord) {
        isNoRecord = noRecord;
        listeners.add(lifecycleListener);
    }

    void registerAppLifecycleListener(AppLifecycleListener lifecycleListener) {
        listeners.add(lifecycleListener);
    }

    void unRegisterAppLifecycleListener(AppLifecycleListener lifecycleListener) {
        listeners.remove(lifecycleListener);
    }

    private boolean isNoRecord;
    private boolean isStartCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: two activities started one after another: the first sees 0 and notifies enter,
        // making the count 1; the second sees 1, notifies nothing, and makes it 2.
        if (activityStartCount == 0) {
            AppLifecycleListener[] array = listeners();
            for (AppLifecycleListener listener : array) {
                listener.onAppEnter();
            }
        }
        ++activityStartCount;
        if (enableLog) {
            Log.d("onActivityStarted activityStartCount=%s", activityStartCount);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When no-record mode is on, the first stop is skipped and not counted
        if (isNoRecord && !isStartCount) {
            // Latching isStartCount means at most one stop is skipped in this observer's life; the
            // skipped stop is never subtracted, so afterwards the count stays one higher than it
            // would be without the flag.
            isStartCount = true;
        } else {
            --activityStartCount;
            if (activityStartCount == 0) {
                AppLifecycleListener[] array = listeners();
                for (AppLifecycleListener listener : array) {
                    listener.onAppExit();
                }
            }
            if (enableLog) {
                Log.d("onActivityStopped activityStartCount=%s", activityStartCount);
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Iterating a copy lets a listener register or unregister during notification without a
     * ConcurrentModificationException on the backing list.
     */
    private AppLifecycleListener[] listeners() {
        AppLifecycleListener[] array = new AppLifecycleListener[listeners.size()];
        return this.listeners.toArray(array);
    }

}
