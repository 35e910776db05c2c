package com.telbevik.android.sdk.analysis;

import android.app.Application;
import android.view.View;

import java.util.HashMap;

/**
 * 埋点入口
 */
public class MCAnalysis {

    /**
     * Static registry of Analysis instances keyed by appId. analysisAppId holds the most recently
     * registered id.
     */
    private static int analysisAppId;
    private static Application application;
    private static Analysis analysis;
    private static HashMap<Integer, Analysis> analysisConfigMap;

    /**
     * Each appId is registered once. A repeated init with the same id is ignored and keeps the
     * first config. A new id becomes the default and replaces the stored application. A
     * non-positive appId is only logged.
     */
    public static void init(int appId, MCAnalysisConfig config) {
        if (appId > 0) {
            if (analysisConfigMap == null) {
                analysisConfigMap = new HashMap<>();
            }
            if (!analysisConfigMap.containsKey(appId)) {
                analysisAppId = appId;
                application = config.application;
                Analysis analysis = new Analysis(config);
                analysisConfigMap.put(appId, analysis);
            }
        } else {
            Log.fatal("appId | config 不能为空！");
        }
    }

    public static MCAnalysisPageLogic getAnalysisPageLogic() {
        return getAnalysis().getAnalysisPageLogic();
    }


    /**
     * 调试用！！！
     */
    public static void setEnableLog(boolean enabled) {
        Log.setEnableLog(enabled);
    }

    /**
     * 调试用！！！
     */
    public static void setEnableDebug(boolean enable) {
        Log.setEnableDebug(enable);
    }

    public static void setStartTime(String startTime) {
        Util.setStartTime(startTime);
    }

    public static String getStartTime() {
        return Util.getStartTime();
    }

    public static void postRisk() {
        postRisk(false);
    }

    public static void postRisk(boolean uploadInstalledApp) {
        getAnalysis().postRisk(uploadInstalledApp);
    }

    @Deprecated
    public static MCAnalysisEventBuilder newEventBuilder() {
        return new MCAnalysisEventBuilder();
    }

    /**
     * A page with no registered event page falls back to the guard page, so the builder always
     * gets a page.
     */
    public static MCAnalysisEventBuilder newEventBuilder(Object page) {
        MCAnalysisEventPage eventPage = getAnalysis().getAnalysisPageLogic().getAnalysisEventPage(page);
        return new MCAnalysisEventBuilder(eventPage == null ? AnalysisGuard.getGuardEventPage() : eventPage);
    }

    public static MCAnalysisViewEventBuilder newEventBuilder(View view) {
        return new MCAnalysisViewEventBuilder(view);
    }

    public static MCAnalysisParamBuilder newParamBuilder() {
        return new MCAnalysisParamBuilder();
    }

    /**
     * 全局trace
     */
    public static MCAnalysisTraceHelper getAnalysisTraceHelper() {
        return getAnalysis().getAnalysisTraceHelper();
    }

    /**
     * Lookup order: the id stored by Util.getSpAppID, then the last registered id. If the chosen
     * id has no instance, the last registered id's instance is tried. Before init, or when nothing
     * matches, this returns the static analysis field, which this class never assigns, so the
     * result is null.
     */
    public static Analysis getAnalysis() {
        if (analysisConfigMap != null && application != null) {
            int id = Util.getSpAppID(application.getApplicationContext());
            if (id <= 0) {
                id = analysisAppId;
            }
            if (id <= 0) {
                Log.fatal("请先初始化，调用MCAnalysis.init(_,_),AppId错误");
            }
            Analysis analysis = analysisConfigMap.get(id);
            if (analysis != null) {
                return analysis;
            } else {
                if (analysisAppId > 0) {
                    analysis = analysisConfigMap.get(analysisAppId);
                    if (analysis != null) {
                        return analysis;
                    }
                } else {
                    Log.fatal("请先初始化，调用MCAnalysis.init(_,_)");
                }
            }
        }
        return analysis;
    }

    //------------------------------------以下方法仅为使用方便，内部调用上面的全局方法------------------------------------//

    @Deprecated
    private static final MCAnalysis mcAnalysis = new MCAnalysis();

    /**
     * The instance holds no state. Every method here is static and calls the global methods above.
     */
    @Deprecated
    public static MCAnalysis getInstance() {
        return mcAnalysis;
    }

    @Deprecated
    public static MCAnalysisEventPage getAnalysisEventPage(Object page) {

        MCAnalysisEventPage eventPage = getAnalysis().getAnalysisPageLogic().getAnalysisEventPage(page);
        return eventPage == null ? AnalysisGuard.getGuardEventPage() : eventPage;
    }

    @Deprecated
    public static MCAnalysisViewEventBuilder newViewEventBuilder(View view) {
        return new MCAnalysisViewEventBuilder(view);
    }

    @Deprecated
    public static MCAnalysisViewEventLogic getAnalysisViewEventLogic() {
        return getAnalysis().getAnalysisViewEventLogic();
    }
}
