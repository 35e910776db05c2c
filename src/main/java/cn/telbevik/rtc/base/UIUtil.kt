/*
 * Density is read once, at the first use of UIUtil, so RtcBase.application must be ready before
 * then.
 */
package cn.telbevik.rtc.base

import android.widget.Toast

/**
 * 界面工具：屏幕密度在首次引用时从 RtcBase.application 读取
 */
object UIUtil {

    private val density = RtcBase.application.resources.displayMetrics.density

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which is 28.
     */
    fun dip2px(dp: Float): Int = (dp * density + 0.5f).toInt()

    fun showToast(msg: String) {
        ui { Toast.makeText(RtcBase.application, msg, Toast.LENGTH_SHORT).show() }
    }
}
