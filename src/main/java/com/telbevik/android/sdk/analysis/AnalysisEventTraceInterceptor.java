/*
 * Tracks the last viewed page so that each page-view event for a different page is stamped with
 * the previous page's url as referrer and with the session id. Builders of any type other than 1
 * are ignored. App exit clears the tracked page, so the first page after re-entry gets no
 * referrer, and setCurrentEventPage lets other code replace the tracked page directly.
 */
package com.telbevik.android.sdk.analysis;

class AnalysisEventTraceInterceptor implements MCAnalysisEventInterceptor, AppLifecycleListener, MCAnalysisTraceHelper {

    private MCAnalysisEventPage currentEventPage;

    @Override
    public void intercept(MCAnalysisEventPage currentAnalysisEventPage, MCAnalysisEventBuilder defaultEventBuilder) {
        final int eventType = defaultEventBuilder.getType();
        // only page view events (type 1) are traced
        if (eventType != 1){
            return;
        }
        MCAnalysisEventPage eventPage = defaultEventBuilder.getAnalysisEventPage();
        if (eventPage == null){
            Log.d("这个页面埋点%s使用了过时的api，建议修正!!!", defaultEventBuilder);
            return;
        }
        // Identity comparison. Example: page A then page B gives B the referrer A.url; logging B
        // again only writes the repeat log; the first page, with nothing tracked, just becomes
        // current.
        if (currentEventPage != eventPage) {
            if (currentEventPage != null) {
                // The referrer is also written onto the page object itself, so it stays on that
                // shared page instance.
                eventPage.referrer = currentEventPage.url;   // 全局增加referrer
                defaultEventBuilder.referrer(currentEventPage.url);
                defaultEventBuilder.session_id(MCAnalysisEventPage.session_id);
            }
            currentEventPage = eventPage;
        } else {
            Log.d("这个页面《%s》进行了多次《页面浏览事件》埋点！！！如果是下拉刷新造成的第二次请求此类可忽略", eventPage);
        }
    }

    @Override
    public void onAppEnter() {

    }

    @Override
    public void onAppExit() {
        currentEventPage = null;
    }

    @Override
    public void setCurrentEventPage(MCAnalysisEventPage eventPage) {
        currentEventPage = eventPage;
    }

    @Override
    public MCAnalysisEventPage getCurrentEventPage() {
        return currentEventPage;
    }
}
