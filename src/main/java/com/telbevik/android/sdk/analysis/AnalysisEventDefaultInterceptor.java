/*
 * Composite interceptor that passes the same page and builder to each wrapped interceptor in list
 * order, so each one sees changes made by those before it; a null list makes it a no-op.
 */
package com.telbevik.android.sdk.analysis;

import java.util.List;

class AnalysisEventDefaultInterceptor implements MCAnalysisEventInterceptor {

    private List<MCAnalysisEventInterceptor> interceptors;

    AnalysisEventDefaultInterceptor(List<MCAnalysisEventInterceptor> interceptors) {
        this.interceptors = interceptors;
    }

    @Override
    public void intercept(MCAnalysisEventPage currentAnalysisEventPage, MCAnalysisEventBuilder defaultEventBuilder) {
        if (interceptors != null) {
            for (MCAnalysisEventInterceptor interceptor : interceptors) {
                interceptor.intercept(currentAnalysisEventPage, defaultEventBuilder);
            }
        }
    }

}
