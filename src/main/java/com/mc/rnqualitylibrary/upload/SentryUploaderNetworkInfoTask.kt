/*
 * Uploads a network-traffic event for each connection kind, using two FlowInfo snapshots: one for
 * mobile and one for Wi-Fi. For each snapshot, execute ranks the request and image entries by
 * totalFlow and keeps the top ten of each. It passes these, along with the summed costs, to
 * SentryUploader.generateNetworkEvent and uploads the result. A snapshot whose total cost is not
 * above zero produces no event. Any throwable is logged rather than passed to the suspend caller.
 */
package com.mc.rnqualitylibrary.upload

import com.mc.rnqualitylibrary.upload.bean.FlowInfo
import com.mc.rnqualitylibrary.utils.LogHelper

class SentryUploaderNetworkInfoTask(
    private val mobileFlowInfo: FlowInfo,
    private val wifiFlowInfo: FlowInfo
) {
    /**
     * The ranking and both uploads sit inside a single try, so a failure while building or
     * uploading the mobile event also skips the Wi-Fi event.
     */
    suspend fun execute() {
        try {
            // Sorting ascending and then taking a reversed view puts the largest totalFlow first,
            // so the cut below keeps the biggest entries.
            val mobileRequestInfo =
                mobileFlowInfo.requestInfo.toList().sortedBy { it.second.totalFlow }.asReversed()
            val mobileImageInfo =
                mobileFlowInfo.imageInfo.toList().sortedBy { it.second.totalFlow }.asReversed()
            val wifiRequestInfo =
                wifiFlowInfo.requestInfo.toList().sortedBy { it.second.totalFlow }.asReversed()
            val wifiImageInfo =
                wifiFlowInfo.imageInfo.toList().sortedBy { it.second.totalFlow }.asReversed()

            // Keep at most the ten largest entries of each list
            val mobileRequestData = mobileRequestInfo.subList(
                0,
                if (mobileRequestInfo.size > 10) 10 else mobileRequestInfo.size
            )
            val mobileImageData = mobileImageInfo.subList(
                0, if (mobileImageInfo.size > 10) 10 else mobileImageInfo.size
            )
            val wifiRequestData = wifiRequestInfo.subList(
                0,
                if (wifiRequestInfo.size > 10) 10 else wifiRequestInfo.size
            )
            val wifiImageData = wifiImageInfo.subList(
                0, if (wifiImageInfo.size > 10) 10 else wifiImageInfo.size
            )

            val mobileFlowCost = mobileFlowInfo.sumFlowCost()
            val wifiFlowCost = wifiFlowInfo.sumFlowCost()
            // The first argument of generateNetworkEvent selects the network kind: 0 for mobile
            // and 1 for Wi-Fi. For example, a mobile cost of 0 and a Wi-Fi cost of 512 upload only
            // the event built with 1.
            if (mobileFlowCost > 0) {
                SentryUploader.upload(
                    SentryUploader.generateNetworkEvent(
                        0,
                        mobileFlowCost,
                        mobileFlowInfo.sumImageFlowCost(),
                        mobileImageData,
                        mobileFlowInfo.sumRequestFlowCost(),
                        mobileRequestData
                    )
                )
            }
            if (wifiFlowCost > 0) {
                SentryUploader.upload(
                    SentryUploader.generateNetworkEvent(
                        1,
                        wifiFlowCost,
                        wifiFlowInfo.sumImageFlowCost(),
                        wifiImageData,
                        wifiFlowInfo.sumRequestFlowCost(),
                        wifiRequestData
                    )
                )
            }
        } catch (t: Throwable) {
            LogHelper.e(
                "SentryUploader",
                "上传网络请求信息失败",
                t
            )
        }
    }
}
