package com.mc.rnqualitylibrary.upload.bean.sentry

import java.io.Serializable

/**
 * @className RouteBean
 * @description 页面路由实体
 */
data class RouteBean(
    val componentName: String,
    val viewId: String,
    val path: String,
    val query: String,
    val nativeConfig: String,
    val enterAnimalType: Int,
    var enterTimestamp: Long = 0,
    var leaveTimestamp: Long = 0,
    var duration: Long = 0,
) : Serializable
