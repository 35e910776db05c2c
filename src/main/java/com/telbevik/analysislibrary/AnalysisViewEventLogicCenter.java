/*
 * Attaches analytics pages and per-view interceptors to Android views as tags, and routes view
 * events to the page that owns them. onViewEvent first calls getPage, which walks up from the
 * target view. On each view it visits, getPage runs that view's interceptor on the builder, then
 * checks for a page tag, so the nearest bound page wins. If no page is found, the event is
 * dropped. Otherwise the optional global interceptor may modify the builder, and its type, spm,
 * params and extra are copied into a new event from the page and started.
 */
package com.telbevik.analysislibrary;

import android.view.View;
import android.view.ViewParent;

/**
 * View的事件触发中心【采集】
 */
class AnalysisViewEventLogicCenter implements MCAnalysisViewEventLogic {

    /**
     * May be null, in which case the global interception step is skipped.
     */
    private final MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor;

    AnalysisViewEventLogicCenter(MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor) {
        this.analysisViewEventGlobalInterceptor = analysisViewEventGlobalInterceptor;
    }

    @Override
    public void bindPage(View view, MCAnalysisEventPage page) {
        Log.d("AnalysisViewEventLogicCenter bindPage 页面%s", page);
        // Kept under a fixed tag id so both lookups can read it back. Binding again replaces the
        // previous page.
        view.setTag(R.id.mc_id_analysis_page, page);
    }

    @Override
    public void unBindPage(View view) {
        Log.d("AnalysisViewEventLogicCenter unbindPage");
        view.setTag(R.id.mc_id_analysis_page, null);
    }

    /**
     * A pure lookup that runs no interceptors. Recursion stops at the first ancestor whose parent
     * is not a View, such as the top of the hierarchy.
     */
    @Override
    public MCAnalysisEventPage getAnalysisEventPage(View view) {
        //1优先设置了page
        Object pageObject = view.getTag(R.id.mc_id_analysis_page);
        if (pageObject instanceof MCAnalysisEventPage) {
            Log.d("AnalysisViewEventLogicCenter getAnalysisEventPage 设置了page=%s", pageObject);
            return (MCAnalysisEventPage) pageObject;
        }
        //2否则从parent找
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            Log.d("AnalysisViewEventLogicCenter getAnalysisEventPage 从parent=%s开始重新找", parent);
            return getAnalysisEventPage((View) parent);
        }
        Log.d("AnalysisViewEventLogicCenter getAnalysisEventPage 页面没找到");
        //3否则是没找到
        return null;
    }

    @Override
    public void setViewInterceptor(View view, MCAnalysisViewEventInterceptor interceptor) {
        Log.d("AnalysisViewEventLogicCenter setViewInterceptor");
        view.setTag(R.id.mc_id_analysis_interceptor, interceptor);
    }

    @Override
    public void onViewEvent(MCAnalysisViewEventBuilder builder) {
        // Used only for the elapsed-time log at the end.
        long startTime = System.nanoTime();

        //1动态判定页面
        MCAnalysisEventPage page = getPage(builder.getTarget(), builder);
        // An event outside any bound page is discarded before the global interceptor runs.
        if (page == null) {
            Log.d("AnalysisViewEventLogicCenter onViewEvent %s事件的页面没找到", builder);
            return;
        }
        //2拦截
        if (analysisViewEventGlobalInterceptor != null) {
            Log.d("AnalysisViewEventLogicCenter onViewEvent page=%s 拦截前%s", page, builder);
            // Runs after every per-view interceptor, so it sees their changes and can override
            // them. The page's new event then receives the builder's fields as they stand after
            // both steps.
            analysisViewEventGlobalInterceptor.intercept(page, builder);
            Log.d("AnalysisViewEventLogicCenter onViewEvent page=%s 拦截后%s", page, builder);
        }
        //3触发
        page.newEventBuilder()
                .type(builder.getType())
                .spm(builder.getSpm())
                .params(builder.getParams())
                .extra(builder.getExtra())
                .start();
        Log.d("AnalysisViewEventLogicCenter onViewEvent %s事件已触发", builder);
        Log.d("AnalysisViewEventLogicCenter onViewEvent 耗时%s(ns)", System.nanoTime() - startTime);
    }

    //动态判定页面：离view最近的一级设置的page生效

    private MCAnalysisEventPage getPage(View view, MCAnalysisViewEventBuilder builder) {
        //1动态判定页面：自身设置page || 递归父parent的page
        //2递归结束的出口条件
        if (view == null) {
            Log.d("AnalysisViewEventLogicCenter getPage view是空的");
            return null;
        }
        //3拦截 & 对象可变赋值
        Object interceptor = view.getTag(R.id.mc_id_analysis_interceptor);
        // Interceptors run on every view from the target up to and including the page-bound view,
        // innermost first. For a button in a list under a page-bound root, the order is the
        // button's interceptor, then the list's, then the root's, and then the root's page is
        // returned. Views above the page view are never visited.
        if (interceptor instanceof MCAnalysisViewEventInterceptor) {
            Log.d("AnalysisViewEventLogicCenter getPage 拦截前%s", builder);
            ((MCAnalysisViewEventInterceptor) interceptor).intercept(builder);
            Log.d("AnalysisViewEventLogicCenter getPage 拦截后%s", builder);
        }
        //4递归
        //  优先1设置了page
        Object pageObject = view.getTag(R.id.mc_id_analysis_page);
        // The interceptor check comes first, so an interceptor on the page-bound view itself still
        // runs.
        if (pageObject instanceof MCAnalysisEventPage) {
            Log.d("AnalysisViewEventLogicCenter getPage 设置了page=%s", pageObject);
            return (MCAnalysisEventPage) pageObject;
        }
        //  否则从parent找Page
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            Log.d("AnalysisViewEventLogicCenter getPage 从parent=%s开始重新找", parent);
            return getPage((View) parent, builder);
        }
        Log.d("AnalysisViewEventLogicCenter getPage 页面没找到");
        return null;
    }
}
