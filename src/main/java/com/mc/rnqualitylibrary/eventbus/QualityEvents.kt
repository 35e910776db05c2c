package com.mc.rnqualitylibrary.eventbus

import com.mc.rnqualitylibrary.bean.NetworkRecord

/** JS 记录的自定义页面浏览 */
class CustomPVEvent(val path: String)

/** APP 进入前台或退到后台 */
class AppTransgroundEvent(private val foreground: Boolean) {
    fun isForeground() = foreground
}

/** 前台使用时长达到上限：收集的电量、流量数据此时上传 */
class LimitTimeCostReachedEvent

/** 一次 ajax 请求的记录 */
class NetworkInfoUpdateEvent(val networkRecord: NetworkRecord)

/** 一次图片请求的记录 */
class NetworkImgUpdateEvent(val imageRecord: NetworkRecord)

/** 一次 JS 异常 */
class JSExceptionInfo(val cause: String?, val timestamp: Long)
