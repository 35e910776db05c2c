/*
 * Lifecycle callbacks for page objects, plus lookups for the current page and for the page of a
 * given object; each argument is an untyped Object.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisPageLogic {

    void onPageCreate(Object obj);

    void onPageStart(Object obj);

    void onPageStop(Object obj);

    void onPageTrace(Object obj);

    void onPageDestroy(Object obj);

    MCAnalysisEventPage getCurrentAnalysisEventPage();

    MCAnalysisEventPage getAnalysisEventPage(Object obj);

}
