/*
 * Turns route, flow and exception data into Sentry events and posts each one to the store path.
 * newEvent fills the shared fields: the time, a type tag followed by the custom tags, the user,
 * the app as context, a title ending in the RN version, and the extra lines. Route and flow
 * uploads are delegated to task objects that execute inside the suspend callback.
 * generateNetworkEvent builds the flow event for one network type at a time.
 */
package com.mc.rnqualitylibrary.upload

import com.mc.rnqualitylibrary.PerfsMonitor
import com.mc.rnqualitylibrary.eventbus.JSExceptionInfo
import com.mc.rnqualitylibrary.monitor.rn.MCRNQualityModule
import com.mc.rnqualitylibrary.upload.bean.FlowInfo
import com.mc.rnqualitylibrary.upload.bean.sentry.Event
import com.mc.rnqualitylibrary.upload.bean.sentry.Exception
import com.mc.rnqualitylibrary.upload.bean.sentry.Extra
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.utils.formatISOTime

/**
 * Sentry 上报：页面路径追踪、流量统计、JS 异常，每条一个事件，POST 到上传服务的 Sentry store
 */
object SentryUploader : Uploader {

    private const val STORE_PATH = "/api/sentry/store"

    /** 页面路径的展示名（JS 通过 setRouteInfo 设置），未设置时为路径本身 */
    fun getDisplayedPath(path: String?): String = MCRNQualityModule.routeMap[path] ?: path.orEmpty()

    suspend fun upload(event: Event) = postJson(STORE_PATH, event)

    override suspend fun onObtainRouteInfo(page: RouteBean, routeList: List<RouteBean>, routeEventType: Int) =
        SentryUploaderRouteInfoTask(routeEventType, routeList, page).execute()

    override suspend fun onObtainNetworkInfo(mobileFlowInfo: FlowInfo, wifiFlowInfo: FlowInfo) =
        SentryUploaderNetworkInfoTask(mobileFlowInfo, wifiFlowInfo).execute()

    override suspend fun onObtainExceptionInfo(info: JSExceptionInfo, page: RouteBean?) = upload(
        newEvent("exception", "JS异常", info.cause.orEmpty(),
            listOf("页面名称：${getDisplayedPath(page?.path)}", "发生时间：${formatISOTime(info.timestamp)}"))
    )

    /**
     * 流量事件：type 0 为移动网络，1 为 WIFI；明细为各图片、各请求的流量（字节）与次数
     */
    fun generateNetworkEvent(
        type: Int,
        flowCost: Long,
        imageFlowCost: Long,
        imageData: List<Pair<String, FlowInfo.UrlInfo>>,
        requestFlowCost: Long,
        requestData: List<Pair<String, FlowInfo.UrlInfo>>
    ): Event {
        // The lines run in this order: the image total, one line per image, the request total,
        // then one line per request, each in the order given.
        val lines = arrayListOf("图片流量：$imageFlowCost")
        imageData.forEach { lines.add("图片：${it.first}，流量：${it.second.totalFlow}，次数：${it.second.count}") }
        lines.add("请求流量：$requestFlowCost")
        requestData.forEach { lines.add("请求：${it.first}，流量：${it.second.totalFlow}，次数：${it.second.count}") }
        // Any type other than 0 is labelled WIFI.
        val network = if (type == 0) "MOBILE" else "WIFI"
        return newEvent("flow", "${network}流量消耗", "总流量：$flowCost", lines).apply {
            // Set after newEvent has added the custom tags, so this network tag overrides a custom
            // tag of the same name.
            tags["network"] = network
        }
    }

    private fun newEvent(type: String, title: String, value: String, lines: List<String>) = Event().apply {
        timestamp = formatISOTime(System.currentTimeMillis())
        // Custom tags are added last, as in the route events.
        tags = mutableMapOf<String, Any>("type" to type).apply { putAll(MCRNQualityModule.customTags) }
        user = MCRNQualityModule.userInfo
        context = PerfsMonitor.getInstance().app
        exception = Exception().apply {
            // A version "1.2" gives a title such as "JS异常【1.2】"; a null or blank version adds
            // nothing to the title.
            this.type = title + MCRNQualityModule.version.let { if (it.isNullOrBlank()) "" else "【$it】" }
            this.value = value
        }
        extra = Extra(lines)
    }
}
