/*
 * Bridges React Native JavaScript to the quality library. It does so by storing user, tag, version
 * and route data in companion-object fields that live for the whole process, and by forwarding
 * custom page views over EventBus. Each call to setCustomInfo overwrites the user and version
 * fields, while both maps only grow or replace keys and are never cleared here.
 */
package com.mc.rnqualitylibrary.monitor.rn

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mc.rnqualitylibrary.eventbus.CustomPVEvent
import com.mc.rnqualitylibrary.upload.bean.sentry.User
import com.mc.rnqualitylibrary.utils.LogHelper
import org.greenrobot.eventbus.EventBus

class MCRNQualityModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    companion object {
        /**
         * Holds the last parsed user; replaced on every setCustomInfo call.
         */
        var userInfo: User? = null
        var routeMap = hashMapOf<String, String>()
        /**
         * Builds up across setCustomInfo calls, so a key sent once stays until a later call
         * overwrites it.
         */
        var customTags = hashMapOf<String, Any>()
        var version: String? = null
        var jsVersion: String? = null
    }

    data class VersionInfo(
        val version: String,
        val jsVersion: String,
    )

    data class CustomTag(
        val tag: Map<String, Any>
    )

    @ReactMethod
    fun setCustomInfo(customInfoJson: String) {
        /**
         * Parses the same JSON three times; each target class picks out only the fields it
         * declares. For {"tag":{"type":"a","n":1}}, customTags gets custom_type=a and n=1.0, since
         * Gson reads numbers under Any as Double.
         */
        userInfo = Gson().fromJson(customInfoJson, User::class.java)
        val customTag = Gson().fromJson(customInfoJson, CustomTag::class.java)
        val versionInfo = Gson().fromJson(customInfoJson, VersionInfo::class.java)
        customTag?.also {
            it.tag?.keys?.forEach { key ->
                // "type" and "length" are prefixed to avoid clashing with reserved tag names; a
                // null value sets no tag
                it.tag[key]?.let { value ->
                    customTags[if (key == "type" || key == "length") "custom_$key" else key] = value
                }
            }
        }
        version = versionInfo.version
        jsVersion = versionInfo.jsVersion
        LogHelper.d("CustomInfo", userInfo.toString())
    }

    @ReactMethod
    fun setRouteInfo(routeMapJson: String) {
        val type = object : TypeToken<Map<String, String>>() {}.type
        // Merges into routeMap: keys sent again are replaced, and keys absent from this JSON keep
        // their old value.
        routeMap.putAll(Gson().fromJson(routeMapJson, type))
        LogHelper.d("RouteInfo", routeMap.toString())
    }

    @ReactMethod
    fun logCustomPV(customPath: String) {
        LogHelper.d("logCustomPV", customPath)
        // Delivered to whichever subscribers are registered for CustomPVEvent on the default bus.
        EventBus.getDefault().post(CustomPVEvent(customPath))
    }

    override fun getName(): String {
        // JavaScript looks the module up under this name.
        return "MCRNQualityModule";
    }
}
