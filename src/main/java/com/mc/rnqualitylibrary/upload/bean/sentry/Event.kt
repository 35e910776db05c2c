/*
 * Plain holders for an event's parts: every field of Event starts non-null except user and
 * context, which stay null until assigned.
 */
package com.mc.rnqualitylibrary.upload.bean.sentry

/**
 * 上报给 Sentry 的一条事件
 */
class Event {
    var timestamp: String = ""
    var tags: MutableMap<String, Any> = mutableMapOf()
    var user: User? = null
    var context: App? = null
    /**
     * Within this package, Exception resolves to the summary class declared below, not
     * kotlin.Exception.
     */
    var exception: Exception = Exception()
    var extra: Extra = Extra(emptyList())
}

/** 事件摘要：type 为标题，value 为说明 */
class Exception {
    var type: String = ""
    var value: String = ""
}

/** 事件的明细，每行一条 */
class Extra(val info: List<String>)

/** 用户信息，由 JS 的 setCustomInfo 设置 */
data class User(
    val id: String?,
    val username: String?,
    val email: String?,
    val ip_address: String?,
)

/** 应用信息 */
data class App(
    val app_identifier: String,
    val app_name: String,
    val app_version: String?,
)
