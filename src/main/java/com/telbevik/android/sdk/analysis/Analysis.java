/*
 * Wires the analytics pieces together at construction: it builds the background core, registers
 * the activity observer on the Application, and registers the core and the trace listener as app
 * enter and exit listeners. It also creates the view-event logic and the page logic, which uses
 * the user page factory behind a default fallback. onEvent runs the configured interceptor with
 * the current page before handing the built event to the core's background queue, and view events
 * go straight to the view-event logic.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Application;

class Analysis {

    private final MCAnalysisConfig analysisConfig;

    private final ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver();

    private final AnalysisCore analysisCore;

    private final MCAnalysisPageLogic analysisPageLogic;

    private final MCAnalysisViewEventLogic analysisViewEventLogic;

    Analysis(MCAnalysisConfig config) {
        analysisConfig = config;
        Application application = analysisConfig.application;
        analysisCore = new AnalysisCore(config);
        application.registerActivityLifecycleCallbacks(lifecycleObserver);
        // With appId 1 both listeners are registered with noRecord true, so the observer skips
        // counting the first activity stop; any other appId passes false. Both calls in a branch
        // pass the same value because the flag is shared by the observer.
        if (config.paramNecessary.appId() == 1) {
            registerAppLifecycleListener(analysisCore,true);
            registerAppLifecycleListener(config.appLifecycleListenerForTrace,true);
        }else {
            registerAppLifecycleListener(analysisCore, false);
            registerAppLifecycleListener(config.appLifecycleListenerForTrace, false);
        }
        // The view-event logic is built first because the page logic constructor takes it.
        analysisViewEventLogic = new AnalysisViewEventLogicCenter(config.analysisViewEventGlobalInterceptor);
        analysisPageLogic = new AnalysisPageLogicCenter(application, new AnalysisPageDefaultFactory(config.analysisPageFactory), analysisViewEventLogic);
    }

    public void registerAppLifecycleListener(AppLifecycleListener lifecycleListener, boolean noRecord) {
        lifecycleObserver.registerAppLifecycleListener(lifecycleListener, noRecord);
    }

    void registerAppLifecycleListener(AppLifecycleListener lifecycleListener) {
        lifecycleObserver.registerAppLifecycleListener(lifecycleListener);
    }

    void unRegisterAppLifecycleListener(AppLifecycleListener lifecycleListener) {
        lifecycleObserver.unRegisterAppLifecycleListener(lifecycleListener);
    }

    int currentEnv() {
        return analysisConfig.env;
    }

    public MCAnalysisConfig getAnalysisConfig() {
        return analysisConfig;
    }

    void postRisk(boolean uploadInstalledApp) {
        analysisCore.postRisk(EventFactory.createRiskBuilder(), uploadInstalledApp);
    }

    MCAnalysisPageLogic getAnalysisPageLogic() {
        return analysisPageLogic;
    }

    MCAnalysisViewEventLogic getAnalysisViewEventLogic() {
        return analysisViewEventLogic;
    }

    MCAnalysisTraceHelper getAnalysisTraceHelper() {
        return analysisConfig.analysisTraceHelper;
    }

    void onEvent(MCAnalysisEventBuilder eventBuilder) {
        // The interceptor runs before the event is read from the builder, so anything it sets on
        // the builder is part of the event sent to the core.
        analysisConfig.analysisEventInterceptor.intercept(analysisPageLogic.getCurrentAnalysisEventPage(), eventBuilder);
        final MCAnalysisEvent event = eventBuilder.event;
        analysisCore.onEvent(event);
    }

    void onViewEvent(MCAnalysisViewEventBuilder builder) {
        analysisViewEventLogic.onViewEvent(builder);
    }

}
