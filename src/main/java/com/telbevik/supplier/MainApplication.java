/*
 * Sets up the process: loads native libraries, registers native routes, builds and activates the
 * MainBundle React host through MCRNBridgeManager, then configures the login SDK and starts
 * quality monitoring. getReactNativeHost keeps no host of its own; it returns whichever host the
 * manager has activated at the time of the call.
 */
package com.telbevik.supplier;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.mc.rnqualitylibrary.PerfsMonitor;
import com.mc.rnqualitylibrary.monitor.rn.MCRNQualityPackage;
import com.mc.rnqualitylibrary.ui.JSExceptionActivity;
import com.mc.rnqualitylibrary.ui.NetworkListActivity;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.mclist.MCListPackage;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.MCRNReactPackage;
import com.telbevik.react.bridge.factory.ReactNativeHostFactory;
import com.telbevik.supplier.activity.EnvironmentSettingActivity;
import com.telbevik.supplier.reactnative.MCRNSCMReactPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：初始化 RN 实例管理、路由映射表，创建并激活主 bundle 的 RN 实例
 */
public class MainApplication extends Application implements ReactApplication {

    /** 主 bundle 的名称，对应 assets/MainBundle/index.android.bundle */
    public static final String MAIN_BUNDLE = "MainBundle";

    /**
     * Set at the start of onCreate, so it is null only before the Application has been created.
     */
    private static MainApplication sInstance;

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // SoLoader is initialized before any React host is created, since React Native loads its
        // native code through it.
        SoLoader.init(this, false);
        // path -> 原生页面，供 componentName 为 "Native" 的路由使用
        Map<String, Class> mappingTable = new HashMap<>();
        mappingTable.put("/environmentSetting", EnvironmentSettingActivity.class);
        mappingTable.put("/networkList", NetworkListActivity.class);
        mappingTable.put("/jsException", JSExceptionActivity.class);
        // The chain sets the factory before createHostByFactory, then activate(MAIN_BUNDLE) makes
        // that host the one getActivated returns, which getReactNativeHost and
        // MCEventEmitterUtils.emit without a bundle name both use.
        MCRNBridgeManager.getInstance()
                .initApplication(this, mappingTable)
                .setFactory(new ReactNativeHostFactory(this) {
                    @Override
                    public List<ReactPackage> getPackageList() {
                        // A new list with new package instances is returned on each call.
                        return new ArrayList<>(Arrays.asList(
                                new MainReactPackage(),
                                new MCListPackage(),
                                new MCRNReactPackage(),
                                new MCRNSCMReactPackage(),
                                new MCRNQualityPackage()));
                    }
                })
                .createHostByFactory(MAIN_BUNDLE, false)
                .activate(MAIN_BUNDLE);
        // 登录 SDK：保存 Application、初始化验证 SDK、埋点与 passport 地址（生产环境，与 MCLogin 的 setMode(3) 一致）；
        // 埋点先由登录库初始化，同一 appId 以先到的配置为准
        MCAuth.getInstance().initInApplication(this);
        MCAuth.getInstance().initPassPortAnalysis(3);
        new MCAuth.ConfigManager().setMode(3);
        // 质量监控：上传服务地址取自设置 quality_upload_url
        PerfsMonitor.getInstance().start(this, getString(R.string.quality_upload_url));
    }

    @Override
    public void onTerminate() {
        // onTerminate is only invoked in emulated processes; on devices the process ends without
        // this call.
        PerfsMonitor.getInstance().stop();
        super.onTerminate();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return MCRNBridgeManager.getInstance().getActivated();
    }
}
