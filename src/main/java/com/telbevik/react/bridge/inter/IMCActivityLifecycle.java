/*
 * Events carry the page's viewId and bundleName; destroy also carries the route path.
 */
package com.telbevik.react.bridge.inter;

/**
 * Page lifecycle events sent to RN.
 */
public interface IMCActivityLifecycle {
    void emitComponentDidAppear(String viewId, String bundleName);

    void emitComponentDidDisappear(String viewId, String bundleName);

    void emitComponentDidDestroy(String viewId, String path, String bundleName);
}
