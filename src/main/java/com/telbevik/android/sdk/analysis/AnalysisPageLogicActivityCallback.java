/*
 * Bridges activity lifecycle callbacks to the page logic and view-event logic. On creation it
 * registers one shared fragment-lifecycle callback on FragmentActivity instances unless their
 * annotation opts out, reports the page creation, and wraps the window callback so view events
 * pass through the wrapper. On destruction it unregisters that callback under the same annotation
 * test and unbinds the decor view. Start reports both start and trace for the page and stop
 * reports stop; resume, pause and state saving do nothing.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

class AnalysisPageLogicActivityCallback implements Application.ActivityLifecycleCallbacks {

    boolean enableLog = false;

    private final MCAnalysisPageLogic analysisPageLogic;

    private final MCAnalysisViewEventLogic analysisViewEventLogic;

    /**
     * One fragment callback instance serves every activity; each FragmentActivity registers and
     * later unregisters this same instance with its own fragment manager.
     */
    private final AnalysisPageLogicFragmentCallback analysisPageLogicFragmentCallback;

    AnalysisPageLogicActivityCallback(MCAnalysisPageLogic analysisPageLogic,
                                             MCAnalysisViewEventLogic analysisViewEventLogic) {
        this.analysisPageLogicFragmentCallback = new AnalysisPageLogicFragmentCallback(analysisPageLogic, analysisViewEventLogic);
        this.analysisPageLogic = analysisPageLogic;
        this.analysisViewEventLogic = analysisViewEventLogic;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity){
            // The annotation may be absent; both helpers treat null as the default of registering,
            // recursively.
            final MCAnalysisPageFragmentActivity fragmentActivity = activity.getClass().getAnnotation(MCAnalysisPageFragmentActivity.class);
            final boolean needRegisterFragmentCallback = needRegisterFragmentCallback(fragmentActivity);
            if (enableLog){
                Log.d("AnalysisPageLogicActivityCallback onActivityCreated needRegisterFragmentCallback=%s", needRegisterFragmentCallback);
            }
            // The recursive flag decides whether fragments in child fragment managers report
            // through the callback too.
            if (needRegisterFragmentCallback){
                ((FragmentActivity)activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(analysisPageLogicFragmentCallback, getRecursive(fragmentActivity));
            }
        }
        // Reported for every activity, FragmentActivity or not.
        analysisPageLogic.onPageCreate(activity);
        // 绑定窗口和设置埋点回调
        if (analysisViewEventLogic != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (enableLog) {
                    Log.d("AnalysisPageLogicActivityCallback onActivityCreated my callback, page=%s", activity.getClass().getCanonicalName());
                }
                // The wrapper delegates to the existing callback; if there is none, no wrapper is
                // installed and this window's events never reach the view-event logic through one.
                final Window.Callback originalCallback = window.getCallback();
                if (originalCallback != null){
                    window.setCallback(new AnalysisWindowCallbackWrapper(originalCallback, activity, analysisPageLogic, analysisViewEventLogic));
                }
            } else {
                if (enableLog) {
                    Log.d("AnalysisPageLogicActivityCallback onActivityCreated window is null, page=%s", activity.getClass().getCanonicalName());
                }
            }
        } else {
            if (enableLog) {
                Log.d("AnalysisPageLogicActivityCallback onActivityCreated analysisViewEventLogic is null, page=%s", activity.getClass().getCanonicalName());
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and trace are reported on each start, so returning to an activity reports it
        // again.
        analysisPageLogic.onPageStart(activity);
        analysisPageLogic.onPageTrace(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        analysisPageLogic.onPageStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof FragmentActivity){
            // The same annotation test as in onActivityCreated decides unregistration, so it pairs
            // with the earlier registration.
            final MCAnalysisPageFragmentActivity fragmentActivity = activity.getClass().getAnnotation(MCAnalysisPageFragmentActivity.class);
            final boolean needRegisterFragmentCallback = needRegisterFragmentCallback(fragmentActivity);
            if (enableLog){
                Log.d("AnalysisPageLogicActivityCallback onActivityDestroyed needRegisterFragmentCallback=%s", needRegisterFragmentCallback);
            }
            if (needRegisterFragmentCallback){
                ((FragmentActivity)activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(analysisPageLogicFragmentCallback);
            }
        }
        analysisPageLogic.onPageDestroy(activity);
        if (analysisViewEventLogic != null){
            Window window = activity.getWindow();
            if (window != null){
                // The decor view is the key passed to unBindPage for this activity's window.
                View decorView = window.getDecorView();
                if (decorView != null){
                    analysisViewEventLogic.unBindPage(decorView);
                } else {
                    if (enableLog){
                        Log.d("AnalysisPageLogicActivityCallback onActivityDestroyed decorView is null");
                    }
                }
            }else {
                if (enableLog){
                    Log.d("AnalysisPageLogicActivityCallback onActivityDestroyed window is null");
                }
            }
        } else {
            if (enableLog){
                Log.d("AnalysisPageLogicActivityCallback onActivityDestroyed analysisViewEventLogic is null");
            }
        }
    }

    private boolean needRegisterFragmentCallback(MCAnalysisPageFragmentActivity pageFragmentActivity){
        // Examples: no annotation gives true; an annotation with ignoreFragments true gives false.
        return pageFragmentActivity == null || !pageFragmentActivity.ignoreFragments();
    }

    private boolean getRecursive(MCAnalysisPageFragmentActivity pageFragmentActivity){
        // Without an annotation, fragment callbacks default to recursive.
        return pageFragmentActivity == null || pageFragmentActivity.recursive();
    }

}
