package com.telbevik.react.bridge.inter;

import com.facebook.react.bridge.WritableMap;

/**
 * Callback contract for pushing a parameter map to the React Native side.
 */
public interface IMCEmitCall {
    //发送通知调用RN
    void emitCall(WritableMap params);
}
