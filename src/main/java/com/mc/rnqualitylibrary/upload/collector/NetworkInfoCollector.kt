/*
 * Tracks bytes used by ajax and image requests, both per page and per URL, split into mobile and
 * Wi-Fi buckets. It hands these counts to UploaderManager. Request events from EventBus go through
 * appendRecord, which adds each request's bytes to the page counter and to the bucket for the
 * current network type. onPagePush and onPagePop upload the page counter and reset it to zero.
 * When the app goes to the background, the in-memory buckets are merged into JSON saved with
 * SPHelper and then cleared. LimitTimeCostReachedEvent uploads the saved totals and blanks them.
 * Nothing is recorded while the network type is -1.
 */
package com.mc.rnqualitylibrary.upload.collector

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.Gson
import com.mc.rnqualitylibrary.bean.NetworkRecord
import com.mc.rnqualitylibrary.eventbus.AppTransgroundEvent
import com.mc.rnqualitylibrary.eventbus.LimitTimeCostReachedEvent
import com.mc.rnqualitylibrary.eventbus.NetworkImgUpdateEvent
import com.mc.rnqualitylibrary.eventbus.NetworkInfoUpdateEvent
import com.mc.rnqualitylibrary.upload.UploaderManager
import com.mc.rnqualitylibrary.upload.bean.FlowInfo
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.utils.LogHelper
import com.mc.rnqualitylibrary.utils.SPHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * <pre>
 *     desc   : 网络请求信息收集器 - 用于缓存信息、upload启动后的回调函数、注册监听器等
 * </pre>
 */
object NetworkInfoCollector {

    /**
     * 设置当前网络类型：0 为移动网络，1 为WIFI
     */
    fun setNetworkType(networkType: Int) {
        this.networkType = networkType
    }

    /**
     * Compares against ConnectivityManager constants, so any other value, including the initial
     * -1, reads as UNKNOWN.
     */
    fun getNetworkTypeStr(): String {
        return when (networkType) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            else -> "UNKNOWN"
        }
    }

    /**
     * 发生跳转后，触发上传
     */
    fun onPagePush(context: Context, routeList: List<RouteBean>, changedBean: RouteBean) {

        // The entry second from the end is treated as the previous page. With one entry or none,
        // nothing is uploaded, but the counter is still reset.
        if (routeList.size > 1) {
            val prePageBean = routeList[routeList.size - 2]

            UploaderManager.onObtainPageFlowCost(pageFlowCost, prePageBean)
        }

        pageFlowCost = 0
    }

    /**
     * 返回时，触发出栈页面的流量上传
     */
    fun onPagePop(context: Context, popedPage: RouteBean, routeList: List<RouteBean>) {

        // The popped page is charged with all traffic counted since the last push or pop.
        UploaderManager.onObtainPageFlowCost(pageFlowCost, popedPage)

        pageFlowCost = 0
    }


    /**
     * 网络请求类型 - ajax
     */
    private const val REQUEST_TYPE_NETWORK = 0
    /**
     * 网络请求类型 - 图片请求
     */
    private const val REQUEST_TYPE_IMAGE = 1

    private const val KEY_MOBILE_URLS_INFO = "KEY_REQUEST_URLS_INFO"
    private const val KEY_WIFI_URLS_INFO = "KEY_IMAGE_URLS_INFO"

    // 需要上传给sentry的每个页面产生的网络请求流量耗费
    private var pageFlowCost = 0L

    // 使用流量方式：WIFI or MOBILE or UNKNOWN
    private var networkType: Int = -1

    // 网络请求URL及其请求耗费的总流量大小
    // 按移动网络和WIFI分为两份
    private val mobileUrlInfo = FlowInfo()
    private val wifiUrlInfo = FlowInfo()

    fun registerListener() {
        EventBus.getDefault().register(this)
    }

    fun unregisterListener() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到网络请求记录
     */
    @Suppress("unused")
    @Subscribe
    fun onNetworkInfoUpdate(event: NetworkInfoUpdateEvent) {
        appendRecord(event.networkRecord, REQUEST_TYPE_NETWORK)
    }

    /**
     * 收到图片请求记录
     */
    @Suppress("unused")
    @Subscribe
    fun onImageResUpdate(event: NetworkImgUpdateEvent) {
        appendRecord(event.imageRecord, REQUEST_TYPE_IMAGE)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onLimitTimeCostReached(event: LimitTimeCostReachedEvent) {
        try {
            val savedMobileJson = SPHelper.getInstance().getItem(KEY_MOBILE_URLS_INFO)
            val savedWifiJson = SPHelper.getInstance().getItem(KEY_WIFI_URLS_INFO)

            // When Gson returns null, an empty FlowInfo is used instead, so the upload still runs.
            val mobilePreInfo = Gson().fromJson(savedMobileJson, FlowInfo::class.java) ?: FlowInfo()
            val wifiPreInfo = Gson().fromJson(savedWifiJson, FlowInfo::class.java) ?: FlowInfo()

            // Only the saved totals are uploaded. Traffic still held in mobileUrlInfo and
            // wifiUrlInfo waits until the next move to the background saves it.
            UploaderManager.onObtainNetworkInfo(mobilePreInfo, wifiPreInfo)
            SPHelper.getInstance().setItem(KEY_MOBILE_URLS_INFO, "")
            SPHelper.getInstance().setItem(KEY_WIFI_URLS_INFO, "")
        } catch (t: Throwable) {
            LogHelper.e("NetworkInfoCollector", "上传流量统计信息出错", t)
        }
    }

    @Subscribe
    fun onAppTransground(event: AppTransgroundEvent) {
        // APP退到后台，缓存本次数据
        if (!event.isForeground()) {
            try {
                val savedMobileJson = SPHelper.getInstance()
                    .getItem(KEY_MOBILE_URLS_INFO)
                val savedWifiJson = SPHelper.getInstance().getItem(KEY_WIFI_URLS_INFO)

                val mobilePreInfo =
                    Gson().fromJson(savedMobileJson, FlowInfo::class.java) ?: FlowInfo()
                val wifiPreInfo =
                    Gson().fromJson(savedWifiJson, FlowInfo::class.java) ?: FlowInfo()

                // Merging into the saved totals, rather than overwriting them, keeps earlier
                // sessions' traffic that has not been uploaded yet.
                mobilePreInfo.append(mobileUrlInfo)
                wifiPreInfo.append(wifiUrlInfo)

                mobileUrlInfo.clear()
                wifiUrlInfo.clear()

                SPHelper.getInstance().setItem(KEY_MOBILE_URLS_INFO, Gson().toJson(mobilePreInfo))
                SPHelper.getInstance().setItem(KEY_WIFI_URLS_INFO, Gson().toJson(wifiPreInfo))
            } catch (t: Throwable) {
                LogHelper.e("NetworkInfoCollector", "缓存本次使用app期间的流量统计信息出错", t)
            }
        }
    }

    /**
     * 追加一次请求的流量记录
     * @param   record          网络请求记录
     * @param   requestType     请求类型 Request 或 Image
     */
    private fun appendRecord(record: NetworkRecord, requestType: Int) {
        if (networkType == -1)
            return

        // A negative request length makes the whole record count as 0, and a negative response
        // length adds nothing. For example, a request of 300 with a response of -1 gives 300.
        val flowCost = if (record.requestLength >= 0)
            record.requestLength + (if (record.responseLength >= 0) record.responseLength else 0L)
        else
            0L

        LogHelper.d(
            "NetworkInfoCollector",
            "requestLength: ${record.requestLength}  responseLength: ${record.responseLength}  总计：$flowCost"
        )
        pageFlowCost += flowCost

        val url = record.mRequest.url

        LogHelper.d("NetworkInfoCollector", "URL ===> $url   方法: ${record.mRequest.method}")

        // Every type except TYPE_MOBILE lands in the Wi-Fi bucket, including types other than
        // TYPE_WIFI.
        val operatingInfo =
            if (networkType == ConnectivityManager.TYPE_MOBILE) mobileUrlInfo else wifiUrlInfo

        when (requestType) {
            // Ajax records are also forwarded one by one to UploaderManager, while image records
            // are only tallied.
            REQUEST_TYPE_NETWORK -> {
                UploaderManager.onObtainNetworkRecord(record)
                operatingInfo.recordRequest(url, flowCost)
            }
            REQUEST_TYPE_IMAGE -> operatingInfo.recordImage(url, flowCost)
        }
    }
}
