/*
 * Keeps the application and a handler for the rtc code, set up once by init and only in the main
 * process. init compares the package name with the current process name. getProcessName finds that
 * name through Application.getProcessName on Android P and later, or through a reflective
 * ActivityThread call on older versions, and falls back to matching the pid against the running
 * app processes. Other code reads application and handler after init; reading them earlier throws,
 * since both are lateinit.
 */
package cn.telbevik.rtc.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process

import com.telbevik.mall.hook.PrivacyHook

import java.lang.reflect.InvocationTargetException

internal object RtcBase {

    lateinit var application: Application
    lateinit var handler: Handler
    private var hasInit = false

    fun init(application: Application) {
        if (hasInit) return

        // 只在主进程初始化
        if (!isMainProcess(application)) return

        // Looper.myLooper() is null on a thread without a looper, so init must be called on a
        // looper thread or the !! throws.
        handler = Handler(Looper.myLooper()!!)

        this@RtcBase.application = application

        CommonUtils.init(application)
        RtcXLogUtil.init(application)
        // 引用 UIUtil 以触发其初始化
        UIUtil
        // Set only after every step succeeds, so an exception above lets a later init call run
        // again.
        hasInit = true
    }

    /**
     * 是否为主进程
     */
    fun isMainProcess(context: Application) = context.packageName == getProcessName(context)

    /**
     * 获取当前进程名
     */
    fun getProcessName(context: Application): String? {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName()
            } else {
                try {
                    val clazz = Class.forName("android.app.ActivityThread")
                    // The method name depends on the API level: currentProcessName from API 18 on,
                    // currentPackageName below it.
                    val methodName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) "currentProcessName" else "currentPackageName"
                    val method = clazz.getDeclaredMethod(methodName)
                    return PrivacyHook.invoke(method, null) as String
                } catch (e: ClassNotFoundException) {
                    // Each reflection failure is wrapped and rethrown, then caught by the outer
                    // catch and logged, so the pid lookup still runs.
                    throw RuntimeException(e)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                }
            }
        } catch (e: Exception) {
            RtcXLogUtil.logE(e)
        }
        // 最后一招，获取所有进程，然后根据Pid找到进程名
        try {
            val pid = Process.myPid()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = PrivacyHook.getRunningAppProcesses(activityManager)
            for (procInfo in runningAppProcesses) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
        } catch (e: Exception) {
            RtcXLogUtil.logE(e)
        }
        // Reached when both lookups fail; isMainProcess then returns false and init does nothing.
        return null
    }
}
