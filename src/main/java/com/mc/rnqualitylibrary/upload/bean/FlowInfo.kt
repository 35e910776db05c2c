/*
 * Keeps running traffic totals for requests and images in two maps. Each entry is a byte total
 * plus a hit count. The record methods add one sample, append merges another FlowInfo's entries
 * into this one, and the sum methods add up the totals.
 */
package com.mc.rnqualitylibrary.upload.bean

import android.net.Uri
import java.io.Serializable

/**
 * @className FlowInfo
 * @description 流量记录类
 */
class FlowInfo : Serializable {

    val requestInfo = HashMap<String, UrlInfo>()
    val imageInfo = HashMap<String, UrlInfo>()

    // 记录请求流量使用
    fun recordRequest(url: String, flowCost: Long) {
        // Any URL containing either substring is never counted.
        if (url.contains("sentry") || url.contains("encryptLog")) {
            return
        }
        // Requests are keyed by path only, so a.com/x?id=1 and b.com/x?id=2 both add to "/x".
        val path = Uri.parse(url)?.path
        if (path.isNullOrBlank()) {
            return
        }
        if (requestInfo.containsKey(path)) {
            requestInfo[path]!!.add(flowCost)
        } else {
            requestInfo[path] = UrlInfo(flowCost, 1)
        }
    }

    // 记录图片流量使用
    fun recordImage(url: String, flowCost: Long) {
        // Images are keyed by the full URL, query included.
        if (imageInfo.containsKey(url)) {
            imageInfo[url]!!.add(flowCost)
        } else {
            imageInfo[url] = UrlInfo(flowCost, 1)
        }
    }

    fun clear() {
        requestInfo.clear()
        imageInfo.clear()
    }

    /**
     * 追加流量记录信息
     */
    fun append(flowInfo: FlowInfo) {
        flowInfo.requestInfo.forEach { (key, urlInfo) ->
            if (requestInfo.containsKey(key)) {
                requestInfo[key]!!.append(urlInfo)
            } else {
                // The incoming UrlInfo object is stored itself, so later adds here also change the
                // other FlowInfo's entry.
                requestInfo[key] = urlInfo
            }
        }
        flowInfo.imageInfo.forEach { (key, urlInfo) ->
            if (imageInfo.containsKey(key)) {
                imageInfo[key]!!.append(urlInfo)
            } else {
                imageInfo[key] = urlInfo
            }
        }
    }

    /**
     * 统计请求流量总值
     */
    fun sumRequestFlowCost(): Long {
        // Returns 0 when no requests were recorded.
        return requestInfo.values.map { it.totalFlow }.sum()
    }

    /**
     * 统计图片流量总值
     */
    fun sumImageFlowCost(): Long {
        return imageInfo.values.map { it.totalFlow }.sum()
    }

    /**
     * 汇总流量总值
     */
    fun sumFlowCost(): Long {
        return sumRequestFlowCost() + sumImageFlowCost()
    }

    data class UrlInfo(
        var totalFlow: Long = 0,
        var count: Int = 0
    ) {
        fun add(flowCost: Long) {
            totalFlow += flowCost
            count++
        }

        fun append(urlInfo: UrlInfo) {
            totalFlow += urlInfo.totalFlow
            count += urlInfo.count
        }
    }
}
