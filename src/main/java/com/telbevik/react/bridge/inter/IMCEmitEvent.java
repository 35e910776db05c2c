package com.telbevik.react.bridge.inter;

import com.facebook.react.bridge.WritableMap;

/**
 * Custom events sent to RN.
 */
public interface IMCEmitEvent {
    void emitEvent(String eventName, WritableMap params);
}
