/*
 * Stores per-bundle JS paths and versions, plus a hotfix version, in one private preferences file.
 * Every key carries the current app versionCode read from MCAppUtils. Because of that suffix, a
 * new app build cannot see earlier entries, so the getters fall back to an empty path or version 1
 * until the setters run again.
 */
package com.misalia.update.utils

import android.content.Context

/**
 * Description:存储 对应 JS 版本号的管理
 */
object MCSharedPreferenceUtil {

    private const val MC_AMP_SP_TAG = "mc_amp_sp_tag"
    private const val MC_HOTFIX_PATH = "MC_AMP_HOTFIX_PATH"
    private const val MC_HOTFIX_VERSION = "MC_HOTFIX_VERSION"
    private const val MC_JS_BUNDLE_VERSION = "MC_JS_BUNDLE_VERSION"


    fun setJSBundlePath(context: Context, path: String, bundleName: String = "MainBundle") {
        val versionCode = MCAppUtils.getAppVersionCode(context)
        context.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE).edit().apply {
            // Key example: a path for bundle "MainBundle" at versionCode 42 is stored under
            // MC_AMP_HOTFIX_PATH_MainBundle_42.
            putString("${MC_HOTFIX_PATH}_${bundleName}_${versionCode}", path)
            apply()
        }
    }

    fun getJSBundlePath(context: Context, bundleName: String = "MainBundle"): String {
        val versionCode = MCAppUtils.getAppVersionCode(context)
        // The non-null assertion relies on the empty default, so a missing key yields "" rather
        // than null.
        return context.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE).getString("${MC_HOTFIX_PATH}_${bundleName}_${versionCode}", "")!!
    }

    fun setJSBundleVersion(context: Context, bundleName: String, version: Int) {
        val versionCode = MCAppUtils.getAppVersionCode(context)
        context.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE).edit().apply {
            // Here the bundle name comes after the versionCode, e.g.
            // MC_JS_BUNDLE_VERSION_42_MainBundle, which is the reverse of the path key order.
            putInt("${MC_JS_BUNDLE_VERSION}_${versionCode}_$bundleName", version)
            apply()
        }
    }

    fun getJSBundleVersion(context: Context, bundleName: String): Int {
        val versionCode = MCAppUtils.getAppVersionCode(context)
        return context.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE).getInt("${MC_JS_BUNDLE_VERSION}_${versionCode}_$bundleName", 1)
    }

    fun setHotfixVersion(context: Context, version: Int) {
        val versionCode = MCAppUtils.getAppVersionCode(context)
        context.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE).edit().apply {
            // The hotfix key has no bundle name, so a single hotfix version is kept per app
            // versionCode, e.g. MC_HOTFIX_VERSION_42.
            putInt("${MC_HOTFIX_VERSION}_$versionCode", version)
            apply()
        }
    }

    fun getHotfixVersion(context: Context): Int {
        val versionCode = MCAppUtils.getAppVersionCode(context)
        return context.getSharedPreferences(MC_AMP_SP_TAG, Context.MODE_PRIVATE).getInt("${MC_HOTFIX_VERSION}_$versionCode", 1)
    }
}
