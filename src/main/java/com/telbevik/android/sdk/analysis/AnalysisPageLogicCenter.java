/*
 * Keeps, for each live page object, the analysis page configuration the factory made for it, and
 * starts an automatic page trace event when a page is traced. Lifecycle hooks drive it:
 * onPageCreate fills the cache, onPageDestroy removes the entry, and onPageTrace looks the page
 * up, marks it current and, if auto tracing is on, starts a trace event with any parameters the
 * page supplies. A page with no configuration is never cached, so every later trace for it is
 * skipped.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

class AnalysisPageLogicCenter implements MCAnalysisPageLogic {

    boolean enableLog = false;
    /**
     * Keyed by the page object itself, so lookups use its equals and hashCode; an entry lives from
     * onPageCreate until onPageDestroy.
     */
    private final Map<Object, MCAnalysisEventPage> cache = new LinkedHashMap<>();
    private MCAnalysisPageFactory analysisPageFactory;
    /**
     * Last page that reached onPageTrace with a cached configuration; the next such trace replaces
     * it, and onPageDestroy does not clear it.
     */
    private MCAnalysisEventPage currentEventPage;


    AnalysisPageLogicCenter(Application application, MCAnalysisPageFactory analysisPageFactory, MCAnalysisViewEventLogic analysisViewEventLogic) {
        // Registers for lifecycle callbacks of every activity in the application, passing this
        // object and the view event logic to the callback.
        application.registerActivityLifecycleCallbacks(new AnalysisPageLogicActivityCallback(this, analysisViewEventLogic));
        this.analysisPageFactory = analysisPageFactory;
    }


    @Override
    public void onPageCreate(Object pageResource) {
        String pageName = pageResource.getClass().getCanonicalName();
        if (enableLog) {
            Log.d("MCAnalysisPageLogic 页面%s onPageCreate", pageName);
        }
        // A null result means the page has no configuration; it then gets no entry, and both
        // getAnalysisEventPage and onPageTrace treat it as unknown.
        MCAnalysisEventPage eventPage = analysisPageFactory.createAnalysisEventPage(pageResource);
        if (eventPage != null) {
            cache.put(pageResource, eventPage);
            if (enableLog) {
                Log.d("MCAnalysisPageLogic 页面%s缓存成功%s", pageName, eventPage);
            }
        } else {
            if (enableLog) {
                Log.d("MCAnalysisPageLogic 页面%s没有找到配置", pageName);
            }
        }

    }

    @Override
    public void onPageStart(Object pageResource) {
        if (enableLog) {
            String pageName = pageResource.getClass().getCanonicalName();
            Log.d("MCAnalysisPageLogic 页面%s onPageStart", pageName);
        }
    }

    @Override
    public void onPageStop(Object pageResource) {
        if (enableLog) {
            String pageName = pageResource.getClass().getCanonicalName();
            Log.d("MCAnalysisPageLogic 页面%s onPageStop", pageName);
        }
    }

    @Override
    public void onPageDestroy(Object pageResource) {
        if (enableLog) {
            String pageName = pageResource.getClass().getCanonicalName();
            Log.d("MCAnalysisPageLogic 页面%s onPageDestroy", pageName);
        }
        cache.remove(pageResource);
    }

    @Override
    public MCAnalysisEventPage getCurrentAnalysisEventPage() {
        return currentEventPage;
    }

    @Override
    public MCAnalysisEventPage getAnalysisEventPage(Object pageResource) {
        return cache.get(pageResource);
    }

    @Override
    public void onPageTrace(@NonNull Object pageResource) {
        long time = System.nanoTime();
        String pageName = pageResource.getClass().getCanonicalName();
        MCAnalysisEventPage analysisEventPage = cache.get(pageResource);
        if (analysisEventPage == null) {
            if (enableLog) {
                Log.d("MCAnalysisPageLogic 页面%s被忽略，没找到相关页面配置", pageName);
            }
            return;
        }
        // Set before the auto check, so a page with auto tracing off still becomes the current
        // page.
        currentEventPage = analysisEventPage;
        if (!analysisEventPage.auto) {
            if (enableLog) {
                Log.d("MCAnalysisPageLogic 页面%s被忽略，自动化页面埋点关闭了", pageName);
            }
            return;
        }


        MCAnalysisEventBuilder builder = analysisEventPage.newTraceEventBuilder();
        // A page that implements the parameter factory adds its own spm, params and extra; a null
        // parameter leaves the builder unchanged.
        if (pageResource instanceof MCAnalysisPageParameterFactory) {
            MCAnalysisPageParameterFactory.PageParameter pageParameter = ((MCAnalysisPageParameterFactory) pageResource).create();
            if (pageParameter != null) {
                builder.spm(pageParameter.spm).params(pageParameter.params).extra(pageParameter.extra);
            }
        }

        builder.start();

        if (enableLog) {
            Log.d("MCAnalysisPageLogic 页面%s 自动埋点%s正常，耗时%s(ns)", pageName, analysisEventPage, System.nanoTime() - time);

        }

    }


}
