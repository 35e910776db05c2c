/*
 * Registers the list component with React Native: it supplies no native modules and one view
 * manager, a new MCListViewManager on each call.
 */
package com.telbevik.mclist;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class MCListPackage implements ReactPackage {

    @Override
    public @Nonnull List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // 当前无 Module 实现
        return Collections.emptyList();
    }

    @Override
    public @Nonnull List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        // A fresh mutable list and a new manager are made on every call, not shared between calls.
        List<ViewManager> list = new ArrayList<>();
        list.add(new MCListViewManager());
        return list;
    }
}
