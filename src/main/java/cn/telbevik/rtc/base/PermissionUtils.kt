package cn.telbevik.rtc.base

import android.app.Activity
import android.app.Fragment
import android.content.pm.PackageManager
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 权限申请：请求先排队，再由 PermissionRequestActivity 逐批申请
 */
internal object PermissionUtils {

    private val pending = ConcurrentLinkedQueue<PermissionRequestInfo>()

    fun requestPermissions(infos: List<PermissionRequestInfo>) {
        pending.addAll(infos)
        PermissionRequestActivity.start(infos.size)
    }

    /**
     * Takes up to requestCount queued requests (all when negative) and asks for those not yet
     * granted whose requestIfNotGranted is set; callback runs once the answer is in, or at once
     * when nothing needs asking.
     */
    fun checkPermissions(activity: Activity, requestCount: Int, callback: () -> Unit) {
        val toAsk = ArrayList<String>()
        var taken = 0
        while (requestCount < 0 || taken < requestCount) {
            val info = pending.poll() ?: break
            taken++
            if (info.requestIfNotGranted &&
                activity.checkSelfPermission(info.permission) != PackageManager.PERMISSION_GRANTED) {
                toAsk.add(info.permission)
            }
        }
        if (toAsk.isEmpty()) {
            callback()
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = callback
        activity.fragmentManager.beginTransaction().add(fragment, "rtc_permission").commitNow()
        fragment.requestPermissions(toAsk.toTypedArray(), 1)
    }

    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        var onResult: (() -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            onResult?.invoke()
        }
    }
}
