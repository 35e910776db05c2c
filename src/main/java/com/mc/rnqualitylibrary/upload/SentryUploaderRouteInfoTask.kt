/*
 * Uploads one route-tracing event to Sentry that describes the page stack at a route change.
 * execute first chooses the current page and the route path from the event type. It then formats
 * each page as a name-and-duration line and adds a line giving the path length. From these it
 * builds an Event whose tags, user and context come from shared MCRNQualityModule and PerfsMonitor
 * state. The exception type names the current page, plus the module version when one is set.
 */
package com.mc.rnqualitylibrary.upload

import com.mc.rnqualitylibrary.PerfsMonitor
import com.mc.rnqualitylibrary.monitor.rn.MCRNQualityModule
import com.mc.rnqualitylibrary.upload.bean.sentry.Event
import com.mc.rnqualitylibrary.upload.bean.sentry.Exception
import com.mc.rnqualitylibrary.upload.bean.sentry.Extra
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.upload.collector.RoutesInfoCollector
import com.mc.rnqualitylibrary.utils.LogHelper
import com.mc.rnqualitylibrary.utils.formatISOTime

class SentryUploaderRouteInfoTask(
    private val routeEventType: Int,
    private val routeList: List<RouteBean>,
    private val page: RouteBean
) {
    suspend fun execute() {
        try {
            val bean: RouteBean
            val routePathList: List<RouteBean>
            // A push (type 2) drops the last page, a pop (type 3) appends the current page, and any
            // other type uses the list as given.
            when (routeEventType) {
                RoutesInfoCollector.TYPE_PUSH -> {
                    // Drop the last page; the one below it becomes the current page
                    if (routeList.size <= 1) {
                        // With zero or one entry there is no page below the top, so nothing is
                        // uploaded.
                        return
                    }
                    bean = routeList[routeList.size - 2]
                    routePathList = routeList.subList(0, routeList.size - 1)
                }

                RoutesInfoCollector.TYPE_POP -> {
                    // Append the current page to the recorded route
                    bean = page
                    // The append goes into a copy, so the caller's routeList is left unchanged.
                    val tempList = routeList.toMutableList()
                    tempList.add(page)
                    routePathList = tempList
                }

                else -> {
                    bean = page
                    routePathList = routeList
                }
            }
            // This counts pages after the push or pop adjustment, so a pop reports one more than
            // routeList.size.
            val routeLength = routePathList.size
            val finalRouteStrList = ArrayList<String>(routePathList.size).apply {
                for (value in routePathList.asReversed()) {
                    add(
                        "页面名称：${SentryUploader.getDisplayedPath(value.path)}，停留时长：${value.duration}ms"
                    )
                }
                // For a path [A, B], the list becomes [length 2, B line, A line]. The extra below
                // reverses it to A line, B line, length 2.
                add(0, "页面路径长度${routePathList.size}")
            }
            val event = Event().apply {
                timestamp = formatISOTime(System.currentTimeMillis())
                tags = mutableMapOf<String, Any>(
                    "type" to "tracer",
                    "length" to routeLength
                ).apply {
                    // Custom tags are added after type and length, so a custom tag with either of
                    // those keys replaces it.
                    putAll(MCRNQualityModule.customTags)
                }
                user = MCRNQualityModule.userInfo
                context = PerfsMonitor.getInstance().app
                exception = Exception().apply {
                    value = "页面路径追踪, 页面深度：$routeLength"
                    type =
                        "${SentryUploader.getDisplayedPath(bean.path)}${
                            if (MCRNQualityModule.version.isNullOrBlank()) {
                                ""
                            } else {
                                "【${MCRNQualityModule.version}】"
                            }
                        }"
                }
                extra = Extra(
                    if (routeEventType == RoutesInfoCollector.TYPE_CUSTOM_PV) {
                        // A custom PV (type 1) uploads without any route lines.
                        ArrayList<String>()
                    } else {
                        finalRouteStrList.asReversed()
                    }
                )
            }
            SentryUploader.upload(event)
        } catch (t: Throwable) {
            LogHelper.e("SentryUploader", "上报页面路径信息失败", t)
        }
    }
}
