package com.telbevik.android.sdk.analysis;

/**
 * Global hook from the config; it runs once the page of a view event is known.
 */
public interface MCAnalysisViewEventGlobalInterceptor {

    void intercept(MCAnalysisEventPage eventPage, MCAnalysisViewEventBuilder builder);

}
