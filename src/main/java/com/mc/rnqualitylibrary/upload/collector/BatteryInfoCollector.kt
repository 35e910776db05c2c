/*
 * Adds up how many battery-level points are used while the app is in the foreground, and hands the
 * total to UploaderManager. markStart records a starting level. markEnd subtracts the end level
 * from that start and adds the difference to a sum kept in SPHelper. A move to the background
 * triggers markEnd, and LimitTimeCostReachedEvent uploads the sum. The event handlers run only
 * between registerListener and unregisterListener.
 */
package com.mc.rnqualitylibrary.upload.collector

import com.mc.rnqualitylibrary.eventbus.AppTransgroundEvent
import com.mc.rnqualitylibrary.eventbus.LimitTimeCostReachedEvent
import com.mc.rnqualitylibrary.upload.UploaderManager
import com.mc.rnqualitylibrary.utils.LogHelper
import com.mc.rnqualitylibrary.utils.SPHelper

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * <pre>
 *     desc   : 电量消耗收集器 - 计算本次使用app期间的电量消耗
 * </pre>
 */
object BatteryInfoCollector {

    @Suppress("unused")
    fun setCurrentBatteryLevel(batteryLevel: Int) {
        // This level feeds both event handlers. While it is still -1, neither handler ends a
        // measurement or uploads.
        currentBatteryLevel = batteryLevel
    }

    class BatteryInfo(
        val batteryLevel: Int
    ): Serializable

    fun registerListener() {
        EventBus.getDefault().register(this)
    }

    fun unregisterListener() {
        EventBus.getDefault().unregister(this)
    }

     /**
     * 标记电池状态开始
     */
    fun markStart(batteryLevel: Int) {
        // Only one start level is held at a time, so a second call before markEnd keeps the
        // earlier level.
        if (startState == null && isAppForeground) {
            startState = BatteryInfo(batteryLevel)
        }
    }

    /**
     * 标记电池状态结束
     */
    fun markEnd(batteryLevel: Int) {
        if (startState == null) {
            LogHelper.d("BatteryInfoCollector", "未记录电池开始状态，无法核算")
            return
        }

        val endState = BatteryInfo(batteryLevel)

        // Start minus end, so a drop from 80 to 72 adds 8. A higher end level gives a negative
        // value and lowers the stored sum.
        val costPower = startState?.batteryLevel?.minus(endState.batteryLevel)

        try {
            val preSumCost = SPHelper.getInstance().getItem(
                KEY_SUM_BATTERY_COST, 0)

            SPHelper.getInstance().setItem(
                KEY_SUM_BATTERY_COST, preSumCost + (costPower ?: 0)
            )
            // The start is cleared only after the sum is saved, so a failed write keeps it for the
            // next markEnd.
            startState = null
        } catch (t: Throwable) {
            LogHelper.e("BatteryInfoCollector", "记录累计电量消耗出错", t)
        }
    }

    private const val KEY_SUM_BATTERY_COST = "KEY_SUM_BATTERY_COST"

    // 电池信息 - 开始状态
    private var startState: BatteryInfo? = null

    private var isAppForeground = true

    // 当前电量，-1 表示尚未获取
    private var currentBatteryLevel: Int = -1

    @Suppress("unused")
    @Subscribe
    fun onAppTransground(event: AppTransgroundEvent) {
        isAppForeground = event.isForeground()
        if (!isAppForeground) {
            if (currentBatteryLevel != -1) markEnd(currentBatteryLevel)
        }
    }

    @Subscribe
    fun onLimitTimeCostReached(event: LimitTimeCostReachedEvent) {
        if (currentBatteryLevel == -1)
            return
        try {
            val sumCost = SPHelper.getInstance().getItem(KEY_SUM_BATTERY_COST, 0)

            // A sum of 0 or below is neither uploaded nor reset.
            if (sumCost > 0) {
                UploaderManager.onObtainBatteryInfo(sumCost)
                SPHelper.getInstance().setItem(KEY_SUM_BATTERY_COST, 0)
            }
        } catch (t: Throwable) {
            LogHelper.e("BatteryInfoCollector", "上传电量消耗信息出错", t)
        }
    }
}
