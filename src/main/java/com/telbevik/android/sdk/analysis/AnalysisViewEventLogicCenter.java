/*
 * Attaches analysis pages and per-view interceptors to views as tags, and turns view events into
 * page events. For an event, getPage climbs from the target view through its parents, running each
 * view's interceptor on the shared builder, until it meets a view tagged with a page. The global
 * interceptor then sees that page and the builder, and a new event from the page is filled from
 * the builder and started. With no page found the event is dropped, though the interceptors on the
 * climbed views have already run.
 */
package com.telbevik.android.sdk.analysis;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

class AnalysisViewEventLogicCenter implements MCAnalysisViewEventLogic {

    /**
     * May be null, in which case only per-view interceptors change the event.
     */
    private final MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor;
    boolean enableLog = false;

    AnalysisViewEventLogicCenter(MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor) {
        this.analysisViewEventGlobalInterceptor = analysisViewEventGlobalInterceptor;
    }

    @Override
    public void bindPage(@NonNull View view, @NonNull MCAnalysisEventPage eventPage) {
        if (enableLog) {
            Log.d("AnalysisViewEventLogicCenter bindPage 页面%s", eventPage);
        }
        // The tag under this id is where both lookups stop; binding the same view again replaces
        // it.
        view.setTag(R.id.mc_id_analysis_page, eventPage);
    }

    @Override
    public void unBindPage(@NonNull View view) {
        if (enableLog) {
            Log.d("AnalysisViewEventLogicCenter unbindPage");
        }
        view.setTag(R.id.mc_id_analysis_page, null);
    }

    @Override
    public MCAnalysisEventPage getAnalysisEventPage(@NonNull View view) {
        // Same climb as getPage but runs no interceptors; recursion depth grows with the view's
        // distance from its page view.
        Object pageTag = view.getTag(R.id.mc_id_analysis_page);
        //如果指定了page。就直接用
        if (pageTag instanceof MCAnalysisEventPage) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getAnalysisEventPage 设置了page=%s", pageTag);
            }
            return (MCAnalysisEventPage) pageTag;
        }
        //如果没指定page，就从parent开始重新找
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getAnalysisEventPage 从parent=%s开始重新找", viewParent);
            }
            return getAnalysisEventPage((View) viewParent);
        } else {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getAnalysisEventPage 页面没找到");
            }
            return null;
        }
    }

    @Override
    public void setViewInterceptor(@NonNull View view, @NonNull MCAnalysisViewEventInterceptor interceptor) {
        if (enableLog) {
            Log.d("AnalysisViewEventLogicCenter setViewInterceptor");
        }
        // One interceptor per view; setting another replaces the first.
        view.setTag(R.id.mc_id_analysis_interceptor, interceptor);
    }

    @Override
    public void onViewEvent(@NonNull MCAnalysisViewEventBuilder builder) {
        long time = System.nanoTime();
        MCAnalysisEventPage eventPage = getPage(builder.getTarget(), builder);
        if (eventPage == null) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter onViewEvent %s事件的页面没找到", builder);
            }
            return;
        }
        // Runs after every view interceptor on the path, so it sees, and can overwrite, their
        // changes.
        if (analysisViewEventGlobalInterceptor != null) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter onViewEvent page=%s 拦截前%s", eventPage, builder);
            }
            analysisViewEventGlobalInterceptor.intercept(eventPage, builder);
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter onViewEvent page=%s 拦截后%s", eventPage, builder);
            }
        }
        // Copies every field of the intercepted builder into a fresh event from the page, so
        // changes made by interceptors reach the started event.
        eventPage.newEventBuilder()
                .type(builder.getType())
                .spm(builder.getSpm())
                .xpath(builder.getXpath())
                .daq_mode(builder.getDaq_mode())
                .session_id(builder.getSession_id())
                .refer_id(builder.getRefer_id())
                .params(builder.getParams())
                .extra(builder.getExtra())
                .start();
        if (enableLog) {
            Log.d("AnalysisViewEventLogicCenter onViewEvent %s事件已触发", builder);
            Log.d("AnalysisViewEventLogicCenter onViewEvent 耗时%s(ns)", System.nanoTime() - time);
        }
    }


    private MCAnalysisEventPage getPage(View view, MCAnalysisViewEventBuilder builder) {
        if (view == null) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getPage view是空的");
            }
            return null;
        }
        Object interceptor = view.getTag(R.id.mc_id_analysis_interceptor);
        // Runs before the page check, so the view holding the page tag also applies its own
        // interceptor, while views above it are never visited. Example: a target button with
        // interceptor A inside a layout that has interceptor B and the page tag runs A, then B.
        if (interceptor instanceof MCAnalysisViewEventInterceptor) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getPage 拦截前%s", builder);
            }
            ((MCAnalysisViewEventInterceptor) interceptor).intercept(builder);
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getPage 拦截后%s", builder);
            }
        }
        Object pageTag = view.getTag(R.id.mc_id_analysis_page);
        //如果指定了page。就直接用
        if (pageTag instanceof MCAnalysisEventPage) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getPage 设置了page=%s", pageTag);
            }
            return (MCAnalysisEventPage) pageTag;
        }
        //如果没指定page，就从parent开始重新找
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getPage 从parent=%s开始重新找", viewParent);
            }
            // The same builder is passed up, so each ancestor's interceptor sees what earlier ones
            // changed.
            return getPage((View) viewParent, builder);
        } else {
            if (enableLog) {
                Log.d("AnalysisViewEventLogicCenter getPage 页面没找到");
            }
            return null;
        }

    }
}
