/*
 * Builds ReactNativeHost objects for a JS bundle in one of two ways. One way uses an asset name
 * and file path passed in by the caller. The other way derives both values from a bundle name.
 * Every host gets its React packages from the subclass through getPackageList. The name-based host
 * looks up a saved hotfix bundle path in private shared preferences. It uses a key made from a
 * prefix, the bundle name and the app version code, so a saved path only applies to the version
 * code it was stored under.
 */
package com.telbevik.react.bridge.factory

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.telbevik.mall.hook.PrivacyHook
import com.telbevik.react.bridge.utils.LogUtils

import java.io.File

abstract class ReactNativeHostFactory(val application: Application) {

    /**
     * Preferences file name; the bridge module reads the same file with the same key scheme, so
     * both must agree.
     */
    private val MC_AMP_SP_TAG = "mc_amp_sp_tag"

    /**
     * Key prefix. For bundle "home" at version code 120 the full key is
     * MC_AMP_HOTFIX_PATH_home_120.
     */
    private val MC_HOTFIX_PATH = "MC_AMP_HOTFIX_PATH"

    /**
     * File name expected inside each bundle's assets folder.
     */
    private val ASSETS_NAME = "index.android.bundle"

    /**
     * @param bundleAssetsName  assets相关名称
     * @param bundleFilePath    文件路径
     * @param useDevSupport    开启调试
     * @return                 ReactNativeHost实例
     */
    fun createRNHost(bundleAssetsName: String?, bundleFilePath: String?, useDevSupport: Boolean): ReactNativeHost {
        // Host built only from the caller's values; nothing is read from preferences.
        return object : ReactNativeHost(application) {

            override fun getPackages(): MutableList<ReactPackage> {
                return getPackageList()
            }

            override fun getUseDeveloperSupport(): Boolean {
                return useDevSupport
            }

            override fun getBundleAssetName(): String? {
                return bundleAssetsName
            }

            override fun getJSBundleFile(): String? {
                // A blank path, or one whose file is gone, becomes null so React Native falls back
                // to the bundle asset name instead of loading a missing file.
                return if (bundleFilePath.isNullOrBlank() || !File(bundleFilePath).exists()) null else bundleFilePath
            }

            override fun getJSMainModuleName(): String {
                return "index"
            }

        }
    }

    /**
     * @param  bundleName      package
     * @param  useDevSupport   是否开启调试
     * @return                 ReactNativeHost实例
     */
    fun createRNHost(bundleName: String, useDevSupport: Boolean): ReactNativeHost {
        // Host whose asset and file locations are worked out from bundleName each time React
        // Native asks for them.
        return object : ReactNativeHost(application) {

            override fun getPackages(): MutableList<ReactPackage> {
                return getPackageList()
            }

            override fun getUseDeveloperSupport(): Boolean {
                return useDevSupport
            }

            override fun getBundleAssetName(): String? {
                val bundleAssetName = "$bundleName/$ASSETS_NAME"
                /*
                * 1、容灾。当getBundleAssetName获取不存在时，不影响后续逻辑流转
                */
                val bundles = application.assets.list(bundleName)?:  arrayOf()
                LogUtils.d("Assets JSBundle 路径：$bundleAssetName  是否存在：${bundles.contains(ASSETS_NAME)}")
                 return bundleAssetName
            }

            override fun getJSBundleFile(): String? {
                val versionCode = getAppVersionCode(application)
                val filePath = application.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE)
                    .getString("${MC_HOTFIX_PATH}_${bundleName}_${versionCode}", null)
                LogUtils.d("本地磁盘 Bundle路径：$filePath   是否存在：${if (filePath.isNullOrBlank()) false else File(filePath).exists()}" )
                // Null when no path is stored, it is blank or its file is gone, so React Native
                // falls back to the bundle asset name.
                return if (filePath.isNullOrBlank() || !File(filePath).exists()) null else filePath
            }

            override fun getJSMainModuleName(): String? {
                return "index"
            }
        }
    }

    /**
     * Each host's getPackages returns whatever this gives on each call.
     */
    abstract fun getPackageList(): MutableList<ReactPackage>

    fun getAppVersionCode(context: Context): Long {
        getPackageInfo(context)?.let {
            // On API 28 and later the long version code is read; older versions widen the int
            // field.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                it.longVersionCode
            else
                it.versionCode.toLong()
        }
        // 0 when no package info is available, giving a key suffix of _0.
        return 0
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        try {
            // Flags 0 asks for basic package info only; a not-found error is logged and gives
            // null.
            return PrivacyHook.getPackageInfo(
                context.applicationContext.packageManager,
                context.packageName, 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.e(e)
        }
        return null
    }

}
