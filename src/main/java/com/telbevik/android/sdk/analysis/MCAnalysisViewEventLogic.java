package com.telbevik.android.sdk.analysis;

import android.view.View;

/**
 * Binds pages to views through view tags and turns view events into events on the bound page.
 */
public interface MCAnalysisViewEventLogic {

    void bindPage(View view, MCAnalysisEventPage eventPage);

    void unBindPage(View view);

    MCAnalysisEventPage getAnalysisEventPage(View view);

    void setViewInterceptor(View view, MCAnalysisViewEventInterceptor interceptor);

    void onViewEvent(MCAnalysisViewEventBuilder builder);

}
