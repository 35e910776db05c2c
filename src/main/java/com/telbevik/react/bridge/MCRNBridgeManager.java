/*
 * Keeps a process-wide registry of ReactNativeHost instances keyed by bundle name, with one name
 * marked active. initApplication must run first, because getApplication throws without it and the
 * dev menu handler uses the stored Application. Hosts are then registered either directly with
 * create or through a factory set by setFactory, and activate only accepts a name already
 * registered. Hosts built with dev support also get a custom dev menu entry and per-bundle
 * packager connection settings. Removing a host destroys its ReactInstanceManager, and the setup
 * methods return this so calls can be chained.
 */
package com.telbevik.react.bridge;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.devsupport.DevInternalSettings;
import com.facebook.react.devsupport.interfaces.DevOptionHandler;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.telbevik.react.bridge.factory.ReactNativeHostFactory;
import com.telbevik.react.bridge.global.Global;
import com.telbevik.react.bridge.multiInstance.MultiInstanceConnectionSettings;
import com.telbevik.react.bridge.multiInstance.MultiInstanceSettingsActivity;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.MCRNBroadCastManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * RN 实例管理工具类
 *
 */
public class MCRNBridgeManager {
    private static final String TAG = "MCRNBridgeManager";

    private static MCRNBridgeManager sMCRNBridgeManager;

    private Application mApplication;
    //RNHost 管理 Map
    private Map<String, ReactNativeHost> mRNHostMap = new HashMap<>();
    //当前需要激活的 BundleName key
    private String mActiveBundleName;
    /**
     * Only createHostByFactory reads this field, and both of its overloads throw while it is null.
     */
    private ReactNativeHostFactory mFactory;
    //当前需要激活RNHost的DevSupport状态
    private Map<String, Boolean> useDevSupportMap = new HashMap<>();

    private MCRNBridgeManager() {
    }

    public static MCRNBridgeManager getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (sMCRNBridgeManager == null) {
            synchronized (MCRNBridgeManager.class) {
                if (sMCRNBridgeManager == null) {
                    sMCRNBridgeManager = new MCRNBridgeManager();
                }
            }
        }
        return sMCRNBridgeManager;
    }

    /**
     * The mapping table links a path to the Activity class that MCRNRouter.push starts when
     * componentName is "Native". Broadcasts and Activity tracking are set up with the same
     * Application.
     */
    public MCRNBridgeManager initApplication(Application application, Map<String, Class> mappingTable){
        mApplication = application;
        //初始化全局
        Global.setMappingTable(mappingTable);
        //初始化广播
        MCRNBroadCastManager.getInstance().init(application);
        //初始化Activity管理工具
        AppManagerUtils.getInstance().init(application);
        return this;
    }

    public Application getApplication(){
        if (mApplication == null) {
            throw new RuntimeException("必须先调用 MCRNBridgeManager 的 initApplication 方法进行初始化");
        }
        return mApplication;
    }

    public MCRNBridgeManager setFactory(ReactNativeHostFactory factory){
        this.mFactory = factory;
        return this;
    }

    /**
     * 激活 RNHost ，只能激活已通过 create() 保存的实例
     * @param bundleName 激活的实例key
     */
    public MCRNBridgeManager activate(String bundleName) {
        // An unknown name only logs, leaving the previous active name in place, so a failed
        // activate does not clear the active host.
        if (mRNHostMap.containsKey(bundleName)) {
            mActiveBundleName = bundleName;
        } else {
            LogUtils.e(TAG, "activateRNHost: 激活失败，未调用 create() 方法创建 RNHost 实例");
        }
        return this;
    }

    /**
     * 保存 RNHost 实例
     * @param bundleName 创建实例的名称
     * @param reactNativeHost 实例
     */
    public MCRNBridgeManager create(String bundleName, ReactNativeHost reactNativeHost) {
        // An empty name or a null host is logged and ignored. An existing name is overwritten
        // without destroying the host it held.
        if (TextUtils.isEmpty(bundleName) || reactNativeHost == null) {
            LogUtils.e(TAG, "传入的实例名称或实例为空！");
        } else {
            mRNHostMap.put(bundleName, reactNativeHost);
        }
        return this;
    }

    /**
     * Whatever the factory returns is registered under bundleName, replacing any earlier entry;
     * the asset name and file path go only to the factory.
     */
    public MCRNBridgeManager createHostByFactory(String bundleName, String bundleAssetsName, String bundleFilePath, boolean useDevSupport) {
        if (mFactory == null) {
            throw new RuntimeException("需要先调用 setFactory 方法配置工厂类");
        }
        ReactNativeHost reactNativeHost = mFactory.createRNHost(bundleAssetsName, bundleFilePath, useDevSupport);
        mRNHostMap.put(bundleName, reactNativeHost);
        if (useDevSupport){
            applyDevConfig(bundleName, reactNativeHost);
        }
        return this;
    }

    /**
     * Here bundleName serves both as the factory argument and as the registry key.
     */
    public MCRNBridgeManager createHostByFactory(String bundleName, boolean useDevSupport) {
        if (mFactory == null) {
            throw new RuntimeException("需要先调用 setFactory 方法配置工厂类");
        }
        ReactNativeHost reactNativeHost = mFactory.createRNHost(bundleName, useDevSupport);
        mRNHostMap.put(bundleName, reactNativeHost);
        if (useDevSupport){
            applyDevConfig(bundleName, reactNativeHost);
        }
        return this;
    }

    /**
     * Destroys the host's instance manager. If this was the active name, mActiveBundleName still
     * holds it and getActivated() then returns null.
     */
    public void remove(String bundleName) {
        if (mRNHostMap.containsKey(bundleName)) {
            ReactNativeHost reactNativeHost = mRNHostMap.remove(bundleName);
            if (reactNativeHost != null) {
                reactNativeHost.getReactInstanceManager().destroy();
            }
        }
    }

    public ReactNativeHost get(String bundleName) {
        return mRNHostMap.get(bundleName);
    }

    public boolean has(String bundleName) {
        return mRNHostMap.containsKey(bundleName);
    }

    public ReactNativeHost getActivated() {
        // Returns null when nothing has been activated; callers have to handle that.
        if (mActiveBundleName == null) {
            LogUtils.e(TAG, "get: mActiveBundleName 为空，未先调用 activateRNHost() 方法激活");
            return null;
        }
        return get(mActiveBundleName);
    }

    private void applyDevConfig(String bundleName, ReactNativeHost reactNativeHost) {
        // The option handler starts the settings Activity from the Application context. That needs
        // FLAG_ACTIVITY_NEW_TASK, because no Activity is doing the launching.
        DevSupportManager devSupportManager = reactNativeHost.getReactInstanceManager().getDevSupportManager();
        devSupportManager.addCustomDevOption("多实例设置", new DevOptionHandler() {
            @Override
            public void onOptionSelected() {
                Intent intent = new Intent(mApplication, MultiInstanceSettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApplication.startActivity(intent);
            }
        });
        // Reflection failures are caught below and only printed, so the host stays registered with
        // whatever connection settings it already had.
        try {
            // The field is swapped to point this host's packager connection at settings keyed by
            // bundleName. setAccessible suffices for a final instance field, so the swap is made
            // before the accessFlags step, which only exists on ART.
            DevInternalSettings devSettings = (DevInternalSettings) devSupportManager.getDevSettings();
            Field field = devSettings.getClass().getDeclaredField("mPackagerConnectionSettings");
            field.setAccessible(true);
            field.set(devSettings, new MultiInstanceConnectionSettings(mApplication, bundleName));

            // 去掉 final 修饰，以便替换连接设置
            Field access = Field.class.getDeclaredField("accessFlags");
            access.setAccessible(true);
            // Only the FINAL bit is cleared from the field's current modifiers, and the result is
            // written back into the Field's accessFlags. For example, private final (0x12) becomes
            // private (0x02).
            int newAccessValue = field.getModifiers() & ~Modifier.FINAL;
            access.setInt(field, newAccessValue);

            Log.e("目前的修饰符", Modifier.toString(field.getModifiers()));

            // Logs the debug server and inspector hosts as seen through the swapped settings, so
            // you can check which packager this bundle uses.
            Log.e("目前的IP 端口", devSettings.getPackagerConnectionSettings().getDebugServerHost() + "  " + devSettings.getPackagerConnectionSettings().getInspectorServerHost());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
