package com.telbevik.android.sdk.analysis;

/**
 * Per-view hook, kept in a view tag; it runs on every view event that passes through its view.
 */
public interface MCAnalysisViewEventInterceptor {

    void intercept(MCAnalysisViewEventBuilder builder);

}
