/*
 * Exposes a React Native module named "MCUmeng" whose init method, called from JavaScript, starts
 * Umeng analytics, enables crash capture and turns on automatic page collection. Construction does
 * none of this, so init must be invoked first.
 */
package com.telbevik.supplier.reactnative;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.telbevik.supplier.MainApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MCReactUmengModule extends ReactContextBaseJavaModule {
    public MCReactUmengModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void init() {
        // Uses the process-wide application instance rather than the bridge context, because the
        // Umeng calls below take an Application.
        Application application = MainApplication.getInstance();
        // 友盟初始化
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
        //捕获程序崩溃日志，并在程序下次启动时发送到服务器
        MobclickAgent.setCatchUncaughtExceptions(true);

        //AUTO（默认，SDK自动统计Activity的页面路径和页面名称）
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public String getName() {
        return "MCUmeng";
    }
}
