/*
 * Resolves the development packager host for one bundle from the app's default shared preferences.
 * On each call it parses the JSON list of InstanceConfig entries stored under
 * KEY_MULTIINSTANCE_SETTINGS. The serverUrl of the first entry whose bundleName matches overrides
 * the saved debug_http_host value. When neither gives a non-empty host, it returns the platform's
 * default server host and warns if that host is the device localhost.
 */
package com.telbevik.react.bridge.multiInstance

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils

import com.facebook.common.logging.FLog
import com.facebook.infer.annotation.Assertions
import com.facebook.react.modules.systeminfo.AndroidInfoHelpers
import com.facebook.react.packagerconnection.PackagerConnectionSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 实现PackagerConnectionSettings，向其类似的设置开发环境下的拉包地址
 */
class MultiInstanceConnectionSettings(
    applicationContext: Context,
    private val bundleName: String
) : PackagerConnectionSettings(applicationContext) {

    private val TAG: String = MultiInstanceConnectionSettings::class.java.simpleName
    private val PREFS_DEBUG_SERVER_HOST_KEY = "debug_http_host"
    private val mPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
    private val mAppContext: Context = applicationContext

    override fun getDebugServerHost(): String {
        // 读取已保存的host地址，多实例配置中有该bundle的地址时优先使用后者
        var hostFromPreferences = mPreferences.getString(PREFS_DEBUG_SERVER_HOST_KEY, null)

        // An empty or missing stored string makes Gson return null, so the elvis on the next line
        // falls back to an empty list.
        val originJsonString = mPreferences.getString(KEY_MULTIINSTANCE_SETTINGS, "")
        val originConfigs = Gson().fromJson<List<InstanceConfig>>(originJsonString, object : TypeToken<ArrayList<InstanceConfig>>() {}.type) ?: arrayListOf()

        // Only the first matching entry counts, so any later entries with the same bundleName are
        // ignored.
        val hostFromMultiInstance = originConfigs.firstOrNull { it.bundleName == bundleName }?.serverUrl

        // A blank serverUrl such as " " leaves the saved preference host in effect.
        if (!hostFromMultiInstance.isNullOrBlank()) {
            hostFromPreferences = hostFromMultiInstance
        }

        return if (!TextUtils.isEmpty(hostFromPreferences)) {
            Assertions.assertNotNull<String>(hostFromPreferences)
        } else {
            // Check if app is running on emulator or is not android
            val host = AndroidInfoHelpers.getServerHost(mAppContext)
            // The warning fires only when the default host is the device localhost, which a
            // physical device can reach only after adb reverse forwards the port.
            if (host == AndroidInfoHelpers.DEVICE_LOCALHOST) {
                FLog.w(
                    TAG,
                    "You seem to be running on device. Run '" +
                        AndroidInfoHelpers.getAdbReverseTcpCommand(mAppContext) +
                        "' to forward the debug server's port to the device."
                )
            }
            host
        }
    }

    companion object {
        val KEY_MULTIINSTANCE_SETTINGS = "multiInstanceSettings"
    }
}
