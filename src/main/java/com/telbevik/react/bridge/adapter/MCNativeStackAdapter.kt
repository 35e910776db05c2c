/*
 * Builds the route-stack entry for a plain native Activity, so it can share the stack with React
 * pages. Each call generates a new view id. Component name, query, config and animation type are
 * fixed values.
 */
package com.telbevik.react.bridge.adapter

import android.app.Activity
import android.text.TextUtils
import com.telbevik.react.bridge.bean.StackBean
import com.telbevik.react.bridge.global.Global
import com.telbevik.react.bridge.utils.LogUtils
import com.telbevik.react.bridge.utils.MCViewIdUtils

class MCNativeStackAdapter(private val currentActivity: Activity) : RouteStackAdapter {
    override fun getStackBean(): StackBean {
        val mappingKey = getMappingKey(currentActivity)
        var stackBean = StackBean();
        stackBean.activity = currentActivity
        stackBean.componentName = "Native"
        stackBean.viewId = MCViewIdUtils.getUuid();
        stackBean.path =
            if (TextUtils.isEmpty(mappingKey)) currentActivity.localClassName else mappingKey;
        stackBean.query = ""
        stackBean.nativeConfig = "{}"
        stackBean.enterAnimalType = 3
        return stackBean;
    }

    private fun getMappingKey(activity: Activity): String {
        val mappingTable = Global.getMappingTable();
        // Linear scan in which the first key mapped to the Activity's exact class wins.
        for (key: String in mappingTable.keys) {
            if (currentActivity.javaClass == mappingTable[key]) {
                LogUtils.e("MCNativeStackAdapter", "getMappingKey: ========>Native real key $key")
                return key;
            }
        }
        LogUtils.e(
            "MCNativeStackAdapter",
            "getMappingKey: ========>未找到对应的 key 值"
        )
        return "";
    }
}
