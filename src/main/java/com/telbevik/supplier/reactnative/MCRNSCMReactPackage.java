/*
 * Registers seven native modules with React Native so that JavaScript can call them, and supplies
 * no native view managers.
 */
package com.telbevik.supplier.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MCRNSCMReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactContext) {
        // Each call builds new module instances bound to the given context, in the order listed.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ConfigModule(reactContext));
        modules.add(new NativeHandlerModule(reactContext));
        modules.add(new MCReactJavaLoginModule(reactContext));
        modules.add(new MCReactJavaMediaModule(reactContext));
        modules.add(new MCReactJavaMapMarkerModule(reactContext));
        modules.add(new MCReactJavaDeviceInfoModule(reactContext));
        modules.add(new MCReactUmengModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(
            ReactApplicationContext reactContext) {
        // The empty list means this package adds no custom UI components.
        return Collections.emptyList();
    }
}
