/*
 * Gathers app-level helpers used by the update flow: version and package data, a persistent device
 * id, cache clearing, APK install, a free-space check and a process restart. The version and
 * package getters all go through getPackageInfo. That method returns null when the lookup fails,
 * so each getter falls back to 0, an empty string or null. The device id is cached in the uuid
 * field and in a private preferences file, so the first call fixes it and later calls return the
 * same value, even after a restart.
 */
package com.misalia.update.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.provider.Settings
import androidx.core.content.FileProvider
import com.telbevik.mall.hook.PrivacyHook
import java.io.File
import java.nio.charset.Charset
import java.util.UUID

object MCAppUtils {

    private const val PREFS_FILE = "mcdevice_id.network_security_config"
    private const val PREFS_DEVICE_ID = "mc_device_id"
    /**
     * Holds the device id once it is loaded or built; it stays null until the first getDeviceId
     * call in this process.
     */
    private var uuid: UUID? = null


    fun getAppVersionCode(context: Context): Long {
        val packageInfo = getPackageInfo(context)
        return if (packageInfo != null) {
            // API 28 added longVersionCode; older releases only expose the int versionCode, which
            // is widened to Long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } else {
            0
        }
    }

    /**
     * 获取版本名
     */
    fun getAppVersionName(context: Context): String {
        val packageInfo = getPackageInfo(context)
        return packageInfo?.versionName ?: ""
    }

    /**
     * 获取包名
     */
    fun getPackageName(context: Context): String? {
        val packageInfo = getPackageInfo(context)
        return packageInfo?.packageName
    }

    /**
     * @return device id
     */
    fun getDeviceId(context: Context): String {
        // Lookup order is the in-memory field, then the stored string, then a new value built from
        // ANDROID_ID or generated at random.
        if (uuid == null) {
            val preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
            val deviceId = preferences.getString(PREFS_DEVICE_ID, null)
            if (!deviceId.isNullOrBlank()) {
                // UUID.fromString throws IllegalArgumentException if the stored string is not in
                // UUID form.
                uuid = UUID.fromString(deviceId)
            } else {
                // 用于获取的 androidId 因为 Android 版本和 ROM 版本的不同，可能不一样，甚至取到 9774d56d682e549c，所以增加随机数
                val androidId = PrivacyHook.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                uuid = if (androidId != "9774d56d682e549c" && androidId.isNotEmpty()) {
                    // nameUUIDFromBytes builds an MD5-based (type 3) UUID, so the same ANDROID_ID
                    // always maps to the same device id.
                    UUID.nameUUIDFromBytes(
                            androidId.toByteArray(Charset.forName("utf8")))
                } else {
                    UUID.randomUUID()
                }
                // Persisting the value lets a randomly generated id survive restarts; apply writes
                // asynchronously.
                preferences.edit()
                        .putString(PREFS_DEVICE_ID, uuid.toString())
                        .apply()
            }
        }
        return uuid.toString()

    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            // Flags 0 requests only the basic fields; a NameNotFoundException is logged and the
            // method returns null.
            packageInfo = PrivacyHook.getPackageInfo(
                    context.applicationContext.packageManager,
                    context.packageName,
                    0)
        } catch (e: PackageManager.NameNotFoundException) {
            MCLogUtils.e(e)
        }
        return packageInfo
    }

    /**
     * 删除指定文件夹下所有文件
     */
    fun cleanCustomCache(filePath: String) {
        val dir = File(filePath)
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        // Only direct entries are deleted, without recursion, and each delete result is ignored.
        // listFiles can return null on an I/O error, which the safe call skips.
        dir.listFiles()?.forEach { it.delete() }
    }

    /**
     * 安装apk
     *
     * @param apk apk文件
     */
    fun installApk(context: Context, apk: File) {
        val pkgName = getPackageName(context)
        MCLogUtils.e("installApk:==========> ${apk.path}")
        if (pkgName.isNullOrBlank()) {
            MCLogUtils.e("未查询到包名")
            return
        }
        if (!apk.exists()) {
            MCLogUtils.e("installApk: ===>安装包不存在")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(context, "$pkgName.provider", apk)
            MCLogUtils.e("installApk: ${apk.path}")
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
        }
        // NEW_TASK is required because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 获取可用内存
     *
     * @param file
     * @return
     */
    fun getAvailableMemory(file: File): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // StatFs.getAvailableBytes exists from API 18 and reports the bytes available to this
            // app on the filesystem holding the path.
            StatFs(file.path).availableBytes
        } else 1024
    }

    fun restartApp(context: Context) {
        val pkgName: String = context.packageName
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(pkgName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // Killing the current process right after starting the launch intent makes the app come
        // back up in a fresh process.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
