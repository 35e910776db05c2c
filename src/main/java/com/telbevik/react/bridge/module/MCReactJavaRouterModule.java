/*
 * Takes navigation calls from JS and hands them to the native MCRNRouter singleton. It also lets
 * JS turn off back handling on an MCReactActivity.
 */
package com.telbevik.react.bridge.module;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.MCRNRouter;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.react.bridge.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * JS module "MCRNRouter". Each method forwards to the MCRNRouter singleton; viewId and bundleName
 * name the calling page and carry no result or options. JS reaches the fuller form of go and
 * goBackTo; the shorter forms are for Java callers.
 */
public class MCReactJavaRouterModule extends ReactContextBaseJavaModule {

    private static final String TAG = MCReactJavaRouterModule.class.getSimpleName();
    /**
     * Published to JS under the key MCRN_ROUTE_INFO. The event emitter module publishes the same
     * key with a different string value.
     */
    public static final String MCRN_ROUTE_INFO = "MCRNRouteInfo";

    public MCReactJavaRouterModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        // JS code reaches this module by this name through the native modules registry.
        return "MCRNRouter";
    }

    @Override
    public Map<String, Object> getConstants() {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("MCRN_ROUTE_INFO", MCRN_ROUTE_INFO);
        return map;
    }

    @ReactMethod
    public void push(String componentName, String path, String query, String viewId, String nativeConfig, String bundleName) {
        LogUtils.e(TAG, "接收 JS 端 push 方法===> componentName:" + componentName + " path: " + path
                + " query: " + query + " viewId: " + viewId + " nativeConfig: " + nativeConfig + " bundleName: " + bundleName);

        // A missing bridge for the bundle is only logged; the push is still forwarded to the
        // router.
        if (MCRNBridgeManager.getInstance().get(bundleName) == null) {
            LogUtils.e("未找到对应的 RN 实例");
        }
        MCRNRouter.getInstance().push(componentName, path, query, viewId, nativeConfig, bundleName);
    }

    @ReactMethod
    public void goBack(String viewId, String bundleName) {
        MCRNRouter.getInstance().goBack(null, null);
    }

    public void go(int delta) {
        MCRNRouter.getInstance().go(delta);
    }

    @ReactMethod
    public void go(int num, String viewId, String bundleName) {
        MCRNRouter.getInstance().go(num);
    }

    public void goBackTo(String viewId) {
        MCRNRouter.getInstance().goBackTo(viewId);
    }

    @ReactMethod
    public void goBackTo(String viewId, String path, String bundleName) {
        MCRNRouter.getInstance().goBackTo(path);
    }

    @ReactMethod
    public void goToRoot(String bundleName) {
        MCRNRouter.getInstance().goToRoot(null);
    }

    @ReactMethod
    public void quit() {
        MCRNRouter.getInstance().quit();
    }

    @ReactMethod
    public void replace(String componentName, String path, String query, String viewId, String nativeConfig, String bundleName) {
        // As in push, a missing bridge is only logged and the replace still goes ahead.
        if (MCRNBridgeManager.getInstance().get(bundleName) == null) {
            LogUtils.e("未找到对应的 RN 实例");
        }
        MCRNRouter.getInstance().replace(componentName, path, query, viewId, nativeConfig, bundleName);
    }

    @ReactMethod
    public void preventBack(boolean prevent){
        Activity activity = getCurrentActivity();
        if(activity instanceof MCReactActivity){
            ((MCReactActivity) activity).setPreventBack(prevent);
        }
    }

}
