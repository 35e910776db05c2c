package com.telbevik.react.bridge.inter;

/**
 * A result handed back to an RN page.
 */
public interface IMCReceiveResult {
    void emitComponentReceiveResult(String viewId, String bundleName, String result);
}
