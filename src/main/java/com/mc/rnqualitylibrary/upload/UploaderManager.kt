package com.mc.rnqualitylibrary.upload

import com.google.gson.Gson
import com.mc.rnqualitylibrary.PerfsMonitor
import com.mc.rnqualitylibrary.bean.NetworkRecord
import com.mc.rnqualitylibrary.eventbus.JSExceptionInfo
import com.mc.rnqualitylibrary.upload.bean.FlowInfo
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.utils.LogHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 上传者：收集器整理好的数据交给它上传，它只处理自己关心的数据
 */
interface Uploader {
    suspend fun onObtainBatteryInfo(batteryCost: Int) {}
    suspend fun onObtainPageFlowCost(flowCost: Long, page: RouteBean) {}
    suspend fun onObtainNetworkInfo(mobileFlowInfo: FlowInfo, wifiFlowInfo: FlowInfo) {}
    suspend fun onObtainNetworkRecord(record: NetworkRecord) {}
    suspend fun onObtainRouteInfo(page: RouteBean, routeList: List<RouteBean>, routeEventType: Int) {}
    suspend fun onObtainExceptionInfo(info: JSExceptionInfo, page: RouteBean?) {}
}

/**
 * Hands the collectors' data to every uploader.
 */
object UploaderManager {

    // A set, so an uploader added again by a later start is still called once.
    private val uploaders = LinkedHashSet<Uploader>()

    // Uploads start on the main thread after the current message, so every collector has handled
    // the route broadcast before (PerfsInfoCollector sets the pages' stay times), and then run on IO.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main +
            CoroutineExceptionHandler { _, t -> LogHelper.e("UploaderManager", "上传失败", t) })

    fun addUploader(uploader: Uploader) {
        uploaders.add(uploader)
    }

    private fun dispatch(block: suspend Uploader.() -> Unit) {
        uploaders.forEach { scope.launch { withContext(Dispatchers.IO) { it.block() } } }
    }

    fun onObtainBatteryInfo(batteryCost: Int) = dispatch { onObtainBatteryInfo(batteryCost) }

    fun onObtainPageFlowCost(flowCost: Long, page: RouteBean) =
        dispatch { onObtainPageFlowCost(flowCost, page) }

    fun onObtainNetworkInfo(mobileFlowInfo: FlowInfo, wifiFlowInfo: FlowInfo) =
        dispatch { onObtainNetworkInfo(mobileFlowInfo, wifiFlowInfo) }

    fun onObtainNetworkRecord(record: NetworkRecord) = dispatch { onObtainNetworkRecord(record) }

    fun onObtainRouteInfo(page: RouteBean, routeList: List<RouteBean>, routeEventType: Int) =
        dispatch { onObtainRouteInfo(page, routeList, routeEventType) }

    /**
     * Sent before returning: a fatal JS exception ends the app right after its handler returns.
     */
    fun onObtainExceptionInfo(info: JSExceptionInfo, page: RouteBean?) = runBlocking {
        uploaders.forEach {
            try {
                it.onObtainExceptionInfo(info, page)
            } catch (t: Throwable) {
                LogHelper.e("UploaderManager", "上传 JS 异常失败", t)
            }
        }
    }
}

private val client = OkHttpClient()

/**
 * POSTs [body] as JSON to [path] of the upload server (PerfsMonitor.serverUrl).
 */
internal suspend fun postJson(path: String, body: Any) = withContext(Dispatchers.IO) {
    val request = Request.Builder().url(PerfsMonitor.getInstance().serverUrl + path)
        .post(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
    client.newCall(request).execute().use {
        if (!it.isSuccessful) throw IOException("上传失败：HTTP ${it.code} $path")
    }
}
