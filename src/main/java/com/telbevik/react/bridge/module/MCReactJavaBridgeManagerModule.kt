/*
 * Native module that JS reaches as MCRNBridgeManager, letting script create and remove bridge
 * hosts per bundle. createBridge reads the bundle name, an optional asset name, an optional file
 * path and an optional debug flag from the config map. When the debug flag is missing, it is taken
 * from instance settings stored as JSON. Next it looks up the saved hotfix path using the same
 * preferences file and key scheme as the host factory. It asks MCRNBridgeManager for a host only
 * when debugging is on, that file exists or the bundle's asset is present. Every outcome is
 * reported through the promise.
 */
package com.telbevik.react.bridge.module

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telbevik.mall.hook.PrivacyHook
import com.telbevik.react.bridge.MCRNBridgeManager
import com.telbevik.react.bridge.multiInstance.InstanceConfig
import com.telbevik.react.bridge.multiInstance.MultiInstanceConnectionSettings
import com.telbevik.react.bridge.utils.LogUtils

import java.io.File
import java.io.IOException

class MCReactJavaBridgeManagerModule(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    /**
     * Same prefix and file name as the host factory, so both read the same saved path.
     */
    private val MC_HOTFIX_PATH = "MC_AMP_HOTFIX_PATH"

    private val MC_AMP_SP_TAG = "mc_amp_sp_tag"

    private val ASSETS_NAME = "index.android.bundle"

    /**
     * 执行createBridge调用该方法时，会有以下校验：
     * 1、未传 useDevSupport 时，从多实例配置中读取对应 bundle 的调试开关
     */
    @ReactMethod
    @Throws(IOException::class)
    fun createBridge(config: ReadableMap, promise: Promise) {
        val bundleName = config.getString("bundleName")
        if (bundleName.isNullOrBlank()) {
            promise.reject("-1", "创建应用实例失败")
            return
        }
        // The default follows the factory's layout, e.g. "home/index.android.bundle" for bundle
        // "home".
        val bundleAssetsName = if (config.hasKey("bundleAssetsName")) config.getString("bundleAssetsName") else "$bundleName/$ASSETS_NAME"
        val bundleFilePath = if (config.hasKey("bundleFilePath")) config.getString("bundleFilePath") else ""
        val useDevSupport = if (!config.hasKey("useDevSupport")) {
            /* 容灾，防止useDevSupport忘配置 即可实现动态切换配置 */
            val bundleConfigJsonStr = PreferenceManager.getDefaultSharedPreferences(reactApplicationContext).getString(MultiInstanceConnectionSettings.KEY_MULTIINSTANCE_SETTINGS,"")
            // An empty stored string makes Gson return null, so the flag falls back to false.
            val bundleConfigs: ArrayList<InstanceConfig>? = Gson().fromJson(bundleConfigJsonStr, object : TypeToken<ArrayList<InstanceConfig>>() {}.type)
            // The first config with a matching bundleName wins; no match or a null devSupport
            // gives false.
            bundleConfigs?.firstOrNull {
                it.bundleName == bundleName
            }?.devSupport?:false
        } else {
            config.getBoolean("useDevSupport")
        }
        LogUtils.e("创建 ReactNativeHost 实例 -----> bundleName: $bundleName bundleAssetsName: $bundleAssetsName bundleFilePath: $bundleFilePath useDevSupport: $useDevSupport")
        // Defaults to "" so the !! below holds; File("").exists() is false, so a missing entry
        // counts as no file.
        val filePath =  reactApplicationContext.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE)
            .getString("${MC_HOTFIX_PATH}_${bundleName}_${getAppVersionCode(reactApplicationContext)}","")
        val isFileExist = File(filePath!!).exists()
        // bundleName is non-null after the blank check above; a null listing is treated as empty.
        val bundles = reactApplicationContext.assets.list(bundleName!!)?: arrayOf()
        LogUtils.e("$filePath 该文件是否存在======> $isFileExist")
        LogUtils.e("$bundleAssetsName 该文件是否存在======> ${bundles.contains(ASSETS_NAME)}")
        // Example: debug off, no saved file and no index.android.bundle under assets/home, so the
        // promise is rejected with code "-1".
        if (useDevSupport || isFileExist || bundles.contains(ASSETS_NAME)) {
            try {
                MCRNBridgeManager
                    .getInstance()
                    .createHostByFactory(bundleName, bundleAssetsName, filePath, useDevSupport)
                promise.resolve(true)
            } catch (e: RuntimeException) {
                promise.reject(e)
            }
        } else {
            promise.reject("-1", "创建应用实例失败")
        }
    }


    @ReactMethod
    fun invalidateBridge(bundleName: String?) {
        // The name is passed through as given, null included.
        MCRNBridgeManager.getInstance().remove(bundleName)
    }

    override fun getName(): String {
        // JS looks up this module under this name.
        return "MCRNBridgeManager"
    }

    /**
     * Same version code logic as the factory, so the key suffix matches the one the host reads.
     */
    private fun getAppVersionCode(context: Context): Long {
        getPackageInfo(context)?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong()
        }
        return 0
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        try {
            return PrivacyHook.getPackageInfo(context.applicationContext.packageManager, context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.e(e)
        }
        return null
    }
}
