/*
 * Creates one sentinel page with id -1 on first call and returns that same instance on every later
 * call.
 */
package com.telbevik.android.sdk.analysis;

class AnalysisGuard {

    private static MCAnalysisEventPage guardEventPage;

    static MCAnalysisEventPage getGuardEventPage(){
        if (guardEventPage == null){
            guardEventPage = new MCAnalysisEventPage(-1, "埋点页面哨兵");
        }
        return guardEventPage;
    }

}
