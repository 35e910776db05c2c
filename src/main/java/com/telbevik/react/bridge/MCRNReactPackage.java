/*
 * Registers the framework's native modules with React Native. createNativeModules returns five
 * module instances, each built with the supplied context, and createViewManagers adds no view
 * managers.
 */
package com.telbevik.react.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.telbevik.react.bridge.module.MCReactJavaBridgeManagerModule;
import com.telbevik.react.bridge.module.MCReactJavaCallModule;
import com.telbevik.react.bridge.module.MCReactJavaEventEmitterModule;
import com.telbevik.react.bridge.module.MCReactJavaOrientationModule;
import com.telbevik.react.bridge.module.MCReactJavaRouterModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * package 包，添加框架中使用到的 module
 */
public class MCRNReactPackage implements ReactPackage {

    // 添加java 中通用的module
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list and new module objects are made on every call, so each React context gets its
        // own instances.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MCReactJavaRouterModule(reactContext));
        modules.add(new MCReactJavaEventEmitterModule(reactContext));
        modules.add(new MCReactJavaOrientationModule(reactContext));
        modules.add(new MCReactJavaBridgeManagerModule(reactContext));
        modules.add(new MCReactJavaCallModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returns an empty list rather than null, since ReactPackage callers iterate the result.
        return Collections.emptyList();
    }
}
