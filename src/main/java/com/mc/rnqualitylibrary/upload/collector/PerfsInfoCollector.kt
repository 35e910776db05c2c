/*
 * Stamps RouteBean pages with enter time, leave time and stay duration, keeping each page's enter
 * time keyed by viewId from its first push until its pop. Once registerListener subscribes it to
 * EventBus, time spent in the background is left out of every duration.
 */
package com.mc.rnqualitylibrary.upload.collector

import android.content.Context
import com.mc.rnqualitylibrary.eventbus.AppTransgroundEvent
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * <pre>
 *     desc   : 页面性能收集器 - 记录各页面的进入、离开时间与停留时长（不含APP在后台的时间）
 * </pre>
 */
object PerfsInfoCollector {

    // 页面 viewId -> 进入时间
    private val enterTimes = HashMap<String, Long>()

    /**
     * 0 when the app is not in the background; otherwise the time it went there.
     */
    private var backgroundSince = 0L

    fun registerListener() {
        EventBus.getDefault().register(this)
    }

    fun unregisterListener() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 入栈：新页面记下进入时间，栈中各页面填上进入时间与至今的停留时长
     */
    fun onPagePush(context: Context, routeList: List<RouteBean>) {
        val now = System.currentTimeMillis()
        routeList.forEach {
            it.enterTimestamp = enterTimes.getOrPut(it.viewId) { now }
            it.duration = now - it.enterTimestamp
        }
    }

    /**
     * 出栈：填上出栈页面的进入、离开时间与停留时长
     */
    fun onPagePop(context: Context, popedPage: RouteBean) {
        val now = System.currentTimeMillis()
        // A page popped without a recorded push gets its enter time set to now and duration 0.
        popedPage.enterTimestamp = enterTimes.remove(popedPage.viewId) ?: now
        popedPage.leaveTimestamp = now
        popedPage.duration = now - popedPage.enterTimestamp
    }

    @Subscribe
    fun onAppTransground(event: AppTransgroundEvent) {
        val now = System.currentTimeMillis()
        if (!event.isForeground()) {
            backgroundSince = now
        } else if (backgroundSince > 0) {
            // 在后台的时间不计入停留时长
            enterTimes.replaceAll { _, time -> time + now - backgroundSince }
            backgroundSince = 0
        }
    }
}
