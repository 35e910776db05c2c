/*
 * Sets up the library's monitoring. init registers two uploaders, system receivers for battery and
 * connectivity changes, a local receiver for route changes, and the collector listeners, and
 * unregisterReceiver tears these down. A route change travels from postRouteInfo as JSON extras in
 * a local broadcast to routeReceiver. That receiver rebuilds the RouteBeans and sends a push or a
 * pop to the route, perf and network collectors. Broadcasts sent before init reach no receiver,
 * and unregisterReceiver needs init first because broadcastManager is lateinit.
 */
package com.mc.rnqualitylibrary.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mc.rnqualitylibrary.upload.bean.sentry.RouteBean
import com.mc.rnqualitylibrary.upload.collector.BatteryInfoCollector
import com.mc.rnqualitylibrary.upload.collector.NetworkInfoCollector
import com.mc.rnqualitylibrary.upload.collector.PerfsInfoCollector
import com.mc.rnqualitylibrary.upload.collector.RoutesInfoCollector
import com.mc.rnqualitylibrary.utils.LogHelper
import com.telbevik.react.bridge.bean.MCBaseRouterBean

object ReceiverManager {

    private val routeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val routes = intent.getStringExtra("routes")
            // A missing extra defaults to 0, which takes the pop branch below.
            val lengthDet = intent.getIntExtra("lengthDet", 0)
            val changedBeanStr = intent.getStringExtra("changedBean")
            val jsonParser = JsonParser()

            // Each element of the routes JSON array becomes one RouteBean, in stack order.
            val array = jsonParser.parse(routes).asJsonArray

            val routeBeans = array.map {
                Gson().fromJson(
                    it,
                    RouteBean::class.java
                )
            }

            val changedBean = Gson().fromJson(changedBeanStr, RouteBean::class.java)

            LogHelper.d("看这里", "\n" +
                    "${if (lengthDet > 0) "入栈" else "出栈"} \n" +
                    "页面==> ${changedBean.path} \n" +
                    "堆栈==> ${routeBeans.map { it.path }}"
            )

            // Only a positive lengthDet counts as a push; 0 or negative is a pop. The pop calls
            // take changedBean before the stack list, the reverse of the push calls.
            if (lengthDet > 0) {
                RoutesInfoCollector.onPagePush(context, routeBeans, changedBean)
                PerfsInfoCollector.onPagePush(context, routeBeans)
                NetworkInfoCollector.onPagePush(context, routeBeans, changedBean)
            } else {
                RoutesInfoCollector.onPagePop(context, changedBean, routeBeans)
                PerfsInfoCollector.onPagePop(context, changedBean)
                NetworkInfoCollector.onPagePop(context, changedBean, routeBeans)
            }
        }
    }

    /**
     * Sends the route broadcast that routeReceiver handles; the RN route stack (AppManagerUtils)
     * calls it each time a page enters (lengthDet 1) or leaves (lengthDet -1) the stack.
     */
    @JvmStatic
    fun postRouteInfo(context: Context, routes: List<MCBaseRouterBean>, lengthDet: Int, changed: MCBaseRouterBean) {
        // orEmpty turns null strings into "", so the serialized RouteBean carries "" rather than
        // null for those fields.
        fun bean(it: MCBaseRouterBean) = RouteBean(
            it.componentName.orEmpty(), it.viewId.orEmpty(), it.path.orEmpty(), it.query.orEmpty(),
            it.nativeConfig.orEmpty(), it.enterAnimalType
        )
        // The action is the package name with "RouteInfo" appended directly, with no separator; it
        // must match the filter registered in init.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("${context.packageName}RouteInfo")
                .putExtra("routes", Gson().toJson(routes.map(::bean)))
                .putExtra("lengthDet", lengthDet)
                .putExtra("changedBean", Gson().toJson(bean(changed)))
        )
    }

    /**
     * Assigned in init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var broadcastManager: LocalBroadcastManager
    private lateinit var packageName: String

    fun init(context: Context) {
        UploaderManager.addUploader(SentryUploader)
        UploaderManager.addUploader(QianNiaoUploader)
        broadcastManager = LocalBroadcastManager.getInstance(context)
        // Kept so the route filter's action matches the one postRouteInfo builds.
        packageName = context.packageName

        // 注册电量变化的广播接收者
        context.registerReceiver(
            batteryInfoReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )


        // 注册网络变化的广播监听
        context.registerReceiver(
            networkInfoReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

        // ACTION_BATTERY_CHANGED above is sticky, so batteryInfoReceiver gets the current battery
        // state as soon as it is registered.
        if (routeReceiver != null) {
            broadcastManager.registerReceiver(
                routeReceiver,
                IntentFilter("${this.packageName}RouteInfo")
            )
        }


        // 注册数据收集
        PerfsInfoCollector.registerListener()
        BatteryInfoCollector.registerListener()
        NetworkInfoCollector.registerListener()
        RoutesInfoCollector.registerListener()
    }

    /**
     * Reverses init: system receivers first, then collector listeners, then the local route
     * receiver.
     */
    fun unregisterReceiver(context: Context) {
        context.applicationContext.unregisterReceiver(batteryInfoReceiver)
        context.applicationContext.unregisterReceiver(networkInfoReceiver)


        PerfsInfoCollector.unregisterListener()
        NetworkInfoCollector.unregisterListener()
        BatteryInfoCollector.unregisterListener()
        RoutesInfoCollector.unregisterListener()

        broadcastManager.unregisterReceiver(routeReceiver)
    }

    private val batteryInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.extras == null) return
            // 获取当前电池充电状态
            val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            // 获取当前电池电量
            val currentBatteryLevel = intent.extras!!.getInt(BatteryManager.EXTRA_LEVEL)

            BatteryInfoCollector.setCurrentBatteryLevel(currentBatteryLevel)

            LogHelper.d("看这里", "batteryInfoReceiver 当前电量：$currentBatteryLevel")

            // Only DISCHARGING starts a measurement. Charging, full, not charging and the UNKNOWN
            // default all end it.
            if (batteryStatus == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                BatteryInfoCollector.markStart(currentBatteryLevel)
            } else {
                BatteryInfoCollector.markEnd(currentBatteryLevel)
            }

        }
    }

    private val networkInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return;
            // Reads the NetworkInfo that connectivity broadcasts carry under the "networkInfo"
            // extra key.
            val networkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")

            val networkType = networkInfo?.type

            // Other network types or a missing extra (null type) leave the last recorded type
            // unchanged.
            if (networkType == ConnectivityManager.TYPE_MOBILE || networkType == ConnectivityManager.TYPE_WIFI) {

                LogHelper.d("看这里", "networkInfoReceiver 网络类型：$networkType")

                NetworkInfoCollector.setNetworkType(networkType)

            }


        }
    }
}
