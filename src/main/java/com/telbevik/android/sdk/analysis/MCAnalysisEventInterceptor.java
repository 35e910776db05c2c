/*
 * Lets code inspect or change an event through its builder before it is sent; the page is also
 * available from the builder itself.
 */
package com.telbevik.android.sdk.analysis;

public interface MCAnalysisEventInterceptor {


    /**
     * 拦截事件。建议使用{@link MCAnalysisEventBuilder#getAnalysisEventPage()} 获取当前页面的信息
     */
    void intercept(@Deprecated MCAnalysisEventPage analysisEventPage, MCAnalysisEventBuilder builder);

}
