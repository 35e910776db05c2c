package cn.telbevik.rtc.base

/**
 * 宿主应用的系统信息
 */
object RtcSystemUtil {

    /**
     * The host's versionName, or "" when the package cannot be read.
     */
    val appVersionName: String
        get() = try {
            RtcBase.application.packageManager
                .getPackageInfo(RtcBase.application.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            RtcXLogUtil.logE(e)
            ""
        }
}
