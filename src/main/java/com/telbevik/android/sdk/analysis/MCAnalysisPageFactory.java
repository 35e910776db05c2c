/*
 * Turns an object into its MCAnalysisEventPage; the config holds one optional instance.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisPageFactory {

    MCAnalysisEventPage createAnalysisEventPage(Object obj);

}
