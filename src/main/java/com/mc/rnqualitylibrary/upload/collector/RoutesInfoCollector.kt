/*
 * Reports page navigation, custom page views and JS exceptions to UploaderManager, and adds up
 * foreground usage time. onPagePush and onPagePop remember the changed page and the route list,
 * then upload them tagged TYPE_PUSH or TYPE_POP. Later custom page views reuse that route list,
 * and JS exceptions are attached to the remembered page. Foreground time is measured from a
 * foreground event to a background event and added to a total saved with SPHelper.
 */
package com.mc.rnqualitylibrary.upload.collector

import android.content.Context

import com.google.gson.Gson
import com.mc.rnqualitylibrary.eventbus.AppTransgroundEvent
import com.mc.rnqualitylibrary.eventbus.CustomPVEvent
import com.mc.rnqualitylibrary.eventbus.JSExceptionInfo
import com.mc.rnqualitylibrary.upload.UploaderManager
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.utils.LogHelper
import com.mc.rnqualitylibrary.utils.SPHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * <pre>
 *     desc   : APP路由信息收集器
 * </pre>
 */
object RoutesInfoCollector {

    /**
     * 发生跳转后，触发上传
     */
    fun onPagePush(context: Context, routeList: List<RouteBean>, changedBean: RouteBean) {
        // Errors from the upload are logged and not rethrown, so the caller's navigation handling
        // goes on.
        try {
            pageToUpload = changedBean
            this.routeList = routeList
            if (pageToUpload == null)
                return
            UploaderManager.onObtainRouteInfo(pageToUpload ?: throw NullPointerException(), routeList, TYPE_PUSH)
        } catch (t: Throwable) {
            LogHelper.e("RoutesInfoCollector", "入栈时上传上一个页面及路由信息失败", t)
        }
    }

    /**
     * 返回时，触发出栈页面的信息上传
     */
    fun onPagePop(context: Context, popedPage: RouteBean, routeList: List<RouteBean>) {
        try {
            pageToUpload = popedPage
            this.routeList = routeList
            if (pageToUpload == null)
                return

            UploaderManager.onObtainRouteInfo(pageToUpload ?: throw NullPointerException(), routeList, TYPE_POP)
        } catch (t: Throwable) {
            LogHelper.e("RoutesInfoCollector", "出栈时上传本页面及路由信息失败", t)
        }
    }

    /**
     * Type tags with values 1, 2 and 3, passed along with each route upload.
     */
    const val TYPE_CUSTOM_PV = 0b1
    const val TYPE_PUSH = 0b10
    const val TYPE_POP = 0b11

    // SharePreference使用常量
    const val KEY_RECENT_APP_USAGE_TIME = "recentAppUsageTime"

    fun registerListener() {
        EventBus.getDefault().register(this)
    }

    fun unregisterListener() {
        EventBus.getDefault().unregister(this)
    }

    // 当前需要上传的页面
    private var pageToUpload: RouteBean? = null

    // 路由列表
    private var routeList: List<RouteBean> = mutableListOf()

    // APP使用耗时记录
    var usageStartTime: Long = -1


    @Subscribe
    fun onCustomPV(event: CustomPVEvent) {
        val item = RouteBean(
            "", "", event.path, "", "", TYPE_CUSTOM_PV
        )
        // Uses the route list from the latest push or pop, which is empty before any navigation.
        UploaderManager.onObtainRouteInfo(item, routeList, TYPE_CUSTOM_PV)
    }

    /**
     * APP回到前台时开始计时，退到后台时累计本次使用耗时
     */
    @Subscribe
    fun onAppTransground(event: AppTransgroundEvent) {
        if (event.isForeground())
            usageStartTime = System.currentTimeMillis()
        else {
            val usageEndTime = System.currentTimeMillis()

            // If no foreground event has come yet, usageStartTime is still -1 and nothing is
            // added. Otherwise, for example, 5000 ms in the foreground on top of a saved 20000
            // stores 25000.
            if (usageStartTime > 0) {
                val costTime = usageEndTime - usageStartTime + SPHelper.getInstance().getItem(
                    KEY_RECENT_APP_USAGE_TIME, 0L)
                SPHelper.getInstance().setItem(
                    KEY_RECENT_APP_USAGE_TIME, costTime)
            }
        }
    }

    @Subscribe
    fun onJSExceptionOccur(event: JSExceptionInfo) {

        LogHelper.d("AppInfoCollector", Gson().toJson(event))

        // pageToUpload is still null before any push or pop, and it is passed on as it is.
        UploaderManager.onObtainExceptionInfo(event, pageToUpload)
    }
}
