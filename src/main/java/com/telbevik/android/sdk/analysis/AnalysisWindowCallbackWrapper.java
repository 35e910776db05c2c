package com.telbevik.android.sdk.analysis;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Passes every window callback on to the original one. When the activity's content is set or its
 * window is attached, it binds the decor view to the activity's page, so view events inside the
 * activity find that page.
 */
class AnalysisWindowCallbackWrapper extends WindowCallbackWrapper {

    private final Activity activity;
    private final MCAnalysisPageLogic analysisPageLogic;
    private final MCAnalysisViewEventLogic analysisViewEventLogic;

    AnalysisWindowCallbackWrapper(Window.Callback original, Activity activity,
                                  MCAnalysisPageLogic analysisPageLogic,
                                  MCAnalysisViewEventLogic analysisViewEventLogic) {
        super(original);
        this.activity = activity;
        this.analysisPageLogic = analysisPageLogic;
        this.analysisViewEventLogic = analysisViewEventLogic;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        bindPage();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindPage();
    }

    /**
     * Pages without a config are not bound.
     */
    private void bindPage() {
        MCAnalysisEventPage eventPage = analysisPageLogic.getAnalysisEventPage(activity);
        if (eventPage != null) {
            analysisViewEventLogic.bindPage(activity.getWindow().getDecorView(), eventPage);
        }
    }
}
