/*
 * Each handled callback becomes one JSON log entry: log merges the common fields with the data for
 * that type, and postJson sends the entry. Battery, page-flow and per-request records are handled
 * here; the other Uploader callbacks keep their empty defaults.
 */
package com.mc.rnqualitylibrary.upload

import com.mc.rnqualitylibrary.PerfsMonitor
import com.mc.rnqualitylibrary.bean.NetworkRecord
import com.mc.rnqualitylibrary.monitor.rn.MCRNQualityModule
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.utils.formatISOTime

/**
 * 千鸟日志上报：电量消耗、页面流量、每次 ajax 请求，每条一个日志记录，POST 到上传服务的日志引擎
 */
object QianNiaoUploader : Uploader {

    private const val LOG_PATH = "/encryptLog"

    override suspend fun onObtainBatteryInfo(batteryCost: Int) =
        log("battery", mapOf("batteryCost" to batteryCost))

    override suspend fun onObtainPageFlowCost(flowCost: Long, page: RouteBean) =
        log("pageFlow", mapOf("path" to page.path, "flowCost" to flowCost))

    override suspend fun onObtainNetworkRecord(record: NetworkRecord) = log(
        "request", mapOf(
            "url" to record.mRequest.url, "method" to record.mRequest.method, "code" to record.mResponseCode,
            "requestLength" to record.requestLength, "responseLength" to record.responseLength
        )
    )

    /**
     * Map plus puts data last, so a data key equal to a common key such as "type" would replace
     * it. User, tags and app are read when each entry is sent, not cached.
     */
    private suspend fun log(type: String, data: Map<String, Any?>) = postJson(
        LOG_PATH, mapOf(
            "type" to type, "time" to formatISOTime(System.currentTimeMillis()),
            "user" to MCRNQualityModule.userInfo, "tags" to MCRNQualityModule.customTags,
            "app" to PerfsMonitor.getInstance().app
        ) + data
    )
}
