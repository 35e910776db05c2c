/*
 * Lets a page object supply its own MCAnalysisEventPage directly.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisPageInterface {

    /**
     * 返回当前页面的埋点信息。
     */
    MCAnalysisEventPage getAnalysisEventPage();

}
