/*
 * Registers the quality module with React Native. Each createNativeModules call builds a new
 * MCRNQualityModule for the given context, and the package offers no view managers.
 */
package com.mc.rnqualitylibrary.monitor.rn

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * 质量监控的 RN 包：模块 MCRNQualityModule
 */
class MCRNQualityPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(MCRNQualityModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
