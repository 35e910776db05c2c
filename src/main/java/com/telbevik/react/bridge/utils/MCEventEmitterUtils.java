/*
 * Both emit overloads look up a ReactNativeHost in MCRNBridgeManager, by bundle name or the
 * activated one, and hand it to send, which posts through RCTDeviceEventEmitter. Events sent
 * before the instance has loaded are dropped with a log, not queued.
 */
package com.telbevik.react.bridge.utils;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.telbevik.react.bridge.MCRNBridgeManager;

/**
 * 向 RN 发送事件：指定 bundleName 时只发给该实例，否则发给当前激活的实例
 */
public class MCEventEmitterUtils {

    private static final MCEventEmitterUtils sInstance = new MCEventEmitterUtils();

    public static MCEventEmitterUtils getInstance() {
        return sInstance;
    }

    public void emit(String event, WritableMap params, String bundleName) {
        ReactNativeHost host = MCRNBridgeManager.getInstance().get(bundleName);
        if (host == null) {
            LogUtils.e("MCEventEmitterUtils", "emit: 未找到 " + bundleName + " 对应的 RN 实例");
            return;
        }
        send(host, event, params);
    }

    /**
     * With no activated host the event is dropped silently, unlike the named overload, which logs.
     */
    public void emit(String event, WritableMap params) {
        ReactNativeHost host = MCRNBridgeManager.getInstance().getActivated();
        if (host != null) {
            send(host, event, params);
        }
    }

    private void send(ReactNativeHost host, String event, WritableMap params) {
        // Checking hasInstance first avoids getReactInstanceManager, which creates the manager if
        // none exists yet.
        if (!host.hasInstance()) {
            return;
        }
        ReactContext context = host.getReactInstanceManager().getCurrentReactContext();
        // A null context or one without an active instance means the JS side cannot receive events
        // yet.
        if (context == null || !context.hasActiveReactInstance()) {
            LogUtils.e("MCEventEmitterUtils", "emit: RN 实例尚未加载完成 " + event);
            return;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
    }
}
