/*
 * Errors logged before init use the bare tag, and later ones use the widened tag. The two string
 * overloads write a null message as the text "null".
 */
package cn.telbevik.rtc.base

import android.app.Application
import android.util.Log

/**
 * 验证 SDK 的日志：错误写到 logcat，tag 带上宿主包名
 */
object RtcXLogUtil {

    private var tag = "RtcXLog"

    fun init(application: Application) {
        tag = "RtcXLog-" + application.packageName
    }

    fun logE(msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    fun logE(tag: String, msg: String?) {
        Log.e(this.tag + "-" + tag, msg ?: "null")
    }

    fun logE(e: Throwable) {
        Log.e(tag, e.message, e)
    }
}
