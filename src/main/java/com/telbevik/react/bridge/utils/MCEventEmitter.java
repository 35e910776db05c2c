/*
 * Turns page lifecycle, result and generic events into React Native bridge payloads: each method
 * fills a WritableMap and hands it to MCEventEmitterUtils under one of the event-name constants
 * below. The page events also pass bundleName to emit as a separate third argument, while the
 * generic and call-state events use the two-argument form. AppManagerUtils reaches it through
 * getInstance, which creates the single instance on first use.
 */
package com.telbevik.react.bridge.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.telbevik.react.bridge.module.MCReactJavaCallModule;
import com.telbevik.react.bridge.inter.IMCActivityLifecycle;
import com.telbevik.react.bridge.inter.IMCEmitCall;
import com.telbevik.react.bridge.inter.IMCEmitEvent;
import com.telbevik.react.bridge.inter.IMCReceiveResult;

/**
 * 监控View声明周期，向RN发送event
 */
public class MCEventEmitter implements IMCActivityLifecycle, IMCEmitEvent, IMCReceiveResult, IMCEmitCall {
    private static MCEventEmitter sEventEmitter;
    /**
     * Event names that the emit methods pass to MCEventEmitterUtils.
     */
    public static final String ComponentReceiveResult = "MCRN.ComponentReceiveResult";
    public static final String ComponentDidAppear = "MCRN.ComponentDidAppear";
    public static final String ComponentDidDisappear = "MCRN.ComponentDidDisappear";
    public static final String ComponentDidCreate = "MCRN.ComponentDidCreate";
    public static final String ComponentDidDestroy = "MCRN.ComponentDidDestroy";
    public static final String WeakSocket = "MCRN.WeakSocket";
    public static final String MCRN_ROUTE_INFO = "MCRN_ROUTE_INFO";
    private static final String TAG = "MCEventEmitter";


    public static MCEventEmitter getInstance() {
        if (sEventEmitter == null) {
            sEventEmitter = new MCEventEmitter();
        }
        return sEventEmitter;
    }

    private MCEventEmitter() {
    }

    @Override
    public void emitComponentReceiveResult(String viewId, String bundleName, String result) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("bundleName", bundleName);
        writableMap.putString("viewId", viewId);
        writableMap.putString("data", result);
        // bundleName goes both into the payload and into emit's third argument; data carries the
        // result string unchanged.
        MCEventEmitterUtils.getInstance().emit(ComponentReceiveResult, writableMap, bundleName);
    }

    @Override
    public void emitComponentDidAppear(String viewId, String bundleName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("bundleName", bundleName);
        writableMap.putString("viewId", viewId);
        MCEventEmitterUtils.getInstance().emit(ComponentDidAppear, writableMap, bundleName);
    }

    @Override
    public void emitComponentDidDisappear(String viewId, String bundleName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("bundleName", bundleName);
        writableMap.putString("viewId", viewId);
        MCEventEmitterUtils.getInstance().emit(ComponentDidDisappear, writableMap, bundleName);
    }

    @Override
    public void emitComponentDidDestroy(String viewId, String path, String bundleName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("viewId", viewId);
        writableMap.putString("path", path);
        // Unlike the appear and disappear events, this payload omits bundleName and adds path,
        // though bundleName is still passed to emit.
        MCEventEmitterUtils.getInstance().emit(ComponentDidDestroy, writableMap, bundleName);
    }

    @Override
    public void emitEvent(String eventName, WritableMap params) {
        // The caller's event is nested: name holds eventName, body holds params, and the whole map
        // is sent under the WeakSocket event.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("name", eventName);
        writableMap.putMap("body", params);
        MCEventEmitterUtils.getInstance().emit(WeakSocket, writableMap);
    }

    /**
     * Phone call state changes, sent as MCRNCall's CALL_STATE_CHANGE event.
     */
    @Override
    public void emitCall(WritableMap params) {
        // params are forwarded as given, with no wrapping and no bundleName.
        MCEventEmitterUtils.getInstance().emit(MCReactJavaCallModule.CALL_STATE_CHANGE, params);
    }
}
