/*
 * Receives a parameter map and returns nothing, so any change is made on the map itself; the
 * config holds two of these, paramInterceptor and extraInterceptor.
 */
package com.telbevik.android.sdk.analysis;

import java.util.Map;

public interface MCAnalysisParamInterceptor {

    void intercept(Map<String, Object> params);

}
