/*
 * Gets and sets the current event page; by default the Builder supplies the trace interceptor it
 * creates.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisTraceHelper {

    MCAnalysisEventPage getCurrentEventPage();

    void setCurrentEventPage(MCAnalysisEventPage eventPage);

}
