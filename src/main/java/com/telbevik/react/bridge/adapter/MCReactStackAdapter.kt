/*
 * Builds the route-stack entry for an Activity showing a React page by pairing it with every
 * routing field copied from the MCRouterBean, including its view id, which the native adapter
 * generates instead.
 */
package com.telbevik.react.bridge.adapter

import android.app.Activity
import com.telbevik.react.bridge.bean.MCRouterBean
import com.telbevik.react.bridge.bean.StackBean

class MCReactStackAdapter(private val currentActivity: Activity, private val routerBean: MCRouterBean) :
    RouteStackAdapter {
    override fun getStackBean(): StackBean {
        var stackBean = StackBean();
        stackBean.activity = currentActivity;
        stackBean.componentName = routerBean.componentName
        stackBean.viewId = routerBean.viewId;
        stackBean.path = routerBean.path
        stackBean.query = routerBean.query
        stackBean.nativeConfig = routerBean.nativeConfig
        stackBean.enterAnimalType = routerBean.enterAnimalType
        stackBean.bundleName = routerBean.bundleName
        return stackBean;
    }
}
