/*
 * A single instance, registered as the app's activity lifecycle callbacks, counts started
 * activities to find when the app crosses between foreground and background, and posts each
 * crossing on EventBus. start stores the app info, sets up SPHelper, installs the JS exception
 * handler, routes React Native's OkHttp clients through NetworkManager and registers receivers.
 * stop removes only the lifecycle callbacks and the receivers; the exception handler and the
 * OkHttp factory stay in place. Each time the app moves to the background, the stored usage time
 * is read and, once it reaches limitTimeCost, it is reset and LimitTimeCostReachedEvent is posted.
 */
package com.mc.rnqualitylibrary

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.react.modules.network.OkHttpClientProvider
import com.mc.rnqualitylibrary.eventbus.AppTransgroundEvent
import com.mc.rnqualitylibrary.eventbus.LimitTimeCostReachedEvent
import com.mc.rnqualitylibrary.exception.ExceptionHandler
import com.mc.rnqualitylibrary.monitor.network.NetworkManager
import com.mc.rnqualitylibrary.upload.ReceiverManager
import com.mc.rnqualitylibrary.upload.bean.sentry.App
import com.mc.rnqualitylibrary.upload.collector.RoutesInfoCollector
import com.mc.rnqualitylibrary.utils.SPHelper
import org.greenrobot.eventbus.EventBus

/**
 * 质量监控入口：在 Application.onCreate 中调用 start。
 * 它记录 JS 异常、React Native 的网络请求，注册各收集器，并通报APP前后台切换；
 * 前台累计使用时长达到 limitTimeCost 时，通知收集器上传电量、流量数据。
 */
class PerfsMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * The constructor is private, so this eager instance from getInstance is the only one.
         */
        private val instance = PerfsMonitor()

        @JvmStatic
        fun getInstance() = instance
    }

    /** Sentry 事件中的应用信息 */
    var app: App? = null
        private set

    /** 上传服务的地址（Sentry store 与千鸟日志引擎），由应用设置 */
    var serverUrl: String = ""

    /** 上传周期：前台累计使用时长（毫秒） */
    var limitTimeCost = 30 * 60 * 1000L

    private var application: Application? = null
    private var startedActivities = 0

    fun start(application: Application, serverUrl: String) {
        this.application = application
        this.serverUrl = serverUrl
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        app = App(
            application.packageName,
            application.applicationInfo.loadLabel(application.packageManager).toString(),
            packageInfo.versionName
        )
        // SPHelper is set up before the exception handler is installed, since that handler and the
        // background check both store through it.
        SPHelper.getInstance().init(application)
        ExceptionHandler.getInstance().install()
        // React Native's networking module (JS fetch) builds its OkHttp client through this factory.
        OkHttpClientProvider.setOkHttpClientFactory {
            OkHttpClientProvider.createClientBuilder(application).addInterceptor(NetworkManager.get()).build()
        }
        ReceiverManager.init(application)
        // Reset so that a start after stop counts from zero. Activities started before
        // registration are not counted, so start belongs early, in Application.onCreate.
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Undoes the registrations of start (Application.onTerminate). */
    fun stop() {
        // Runs only after start; a second stop finds null and does nothing.
        application?.let {
            it.unregisterActivityLifecycleCallbacks(this)
            ReceiverManager.unregisterReceiver(it)
        }
        application = null
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment: the step from 0 to 1 marks entering the foreground. When one activity
        // opens another, the new one starts before the old one stops, so the count stays above
        // zero.
        if (startedActivities++ == 0) {
            EventBus.getDefault().post(AppTransgroundEvent(true))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement: reaching 0 means no started activity is left.
        if (--startedActivities == 0) {
            EventBus.getDefault().post(AppTransgroundEvent(false))
            // RoutesInfoCollector has just added this foreground period to the usage time.
            val usageTime = SPHelper.getInstance().getItem(RoutesInfoCollector.KEY_RECENT_APP_USAGE_TIME, 0L)
            // With the default limit of 30 * 60 * 1000 = 1,800,000 ms, a stored 1,850,000 triggers
            // the reset and the event; the extra 50,000 ms is not carried over.
            if (usageTime >= limitTimeCost) {
                SPHelper.getInstance().setItem(RoutesInfoCollector.KEY_RECENT_APP_USAGE_TIME, 0L)
                EventBus.getDefault().post(LimitTimeCostReachedEvent())
            }
        }
    }

    /**
     * The remaining lifecycle callbacks are not needed for the count.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
