/*
 * React Native module registered as "MCRNEventEmitter". It publishes the event names to JS as
 * constants and relays messages from JS to native listeners through MCRNBroadCastManager.
 */
package com.telbevik.react.bridge.module;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.telbevik.react.bridge.utils.MCRNBroadCastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于原生与 RN 传递事件
 */
public class MCReactJavaEventEmitterModule extends ReactContextBaseJavaModule {


    public MCReactJavaEventEmitterModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public Map<String, Object> getConstants() {
        // JS reads these keys to get the event name strings. MCRN_ROUTE_INFO maps to the same text
        // as its key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("COMPONENT_DID_CREATE", "MCRN.ComponentDidCreate");
        map.put("COMPONENT_DID_APPEAR", "MCRN.ComponentDidAppear");
        map.put("COMPONENT_DID_DISAPPEAR", "MCRN.ComponentDidDisappear");
        map.put("COMPONENT_RECEIVE_RESULT", "MCRN.ComponentReceiveResult");
        map.put("COMPONENT_DID_DESTROY", "MCRN.ComponentDidDestroy");
        map.put("WEAK_SOCKET", "MCRN.WeakSocket");
        map.put("MCRN_ROUTE_INFO", "MCRN_ROUTE_INFO");
        return map;
    }

    /**
     * Callable from JS. The event name and payload are passed on without checks.
     */
    @ReactMethod
    public void postMessage(String event, ReadableMap data) {
        // 处理事件
        Bundle bundleData;
        // A null map from JS becomes an empty Bundle, so post is never handed null.
        if (data != null) {
            bundleData = Arguments.toBundle(data);
        } else {
            bundleData = new Bundle();
        }
        MCRNBroadCastManager.getInstance().post(event, bundleData);
    }

    @Override
    public String getName() {
        return "MCRNEventEmitter";
    }
}
