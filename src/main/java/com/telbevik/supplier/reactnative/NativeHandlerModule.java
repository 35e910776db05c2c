/*
 * Exposes app-level commands to JavaScript: downloadApk starts DownloadService with an APK type
 * and the given URL, and restartApp and shutdownApp delegate to AppUtil. Each method only triggers
 * the action and returns nothing to JavaScript.
 */
package com.telbevik.supplier.reactnative;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.telbevik.supplier.MainApplication;
import com.telbevik.supplier.service.DownloadService;
import com.telbevik.supplier.utils.AppUtil;

/**
 * @description 专门处理rn端cmd的方法command handler module
 */
public class NativeHandlerModule extends ReactContextBaseJavaModule {

    public NativeHandlerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The module name is the class's simple name, "NativeHandlerModule", so renaming the class
        // changes the name JavaScript uses.
        return this.getClass().getSimpleName();
    }

    @ReactMethod
    public void downloadApk(String url) {
        // The service gets its type under "KEY_TYPE" and the URL under "url", and the Intent is
        // built with the application instance as its context.
        getReactApplicationContext().startService(new Intent(MainApplication.getInstance(), DownloadService.class)
                .putExtra("KEY_TYPE", DownloadService.TYPE_APK)
                .putExtra("url", url));
    }

    @ReactMethod
    public void restartApp() {
        AppUtil.restartApp();
    }

    @ReactMethod
    public void shutdownApp() {
        AppUtil.shutdownApp();
    }
}
