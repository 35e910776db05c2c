/*
 * Navigation contract: push and replace open a component by name, path, query, view id, native
 * config and bundle, while the other methods go back by count, view id, path or to the root, or
 * quit.
 */
package com.telbevik.react.bridge.inter;

public interface IMCRouter {

    void push(final String componentName, final String path, final String query, final String viewId, final String nativeConfig, final String bundleName);

    void goBack(final String bundleName);

    void go(final int delta);

    void goBackTo(final String viewId);

    void goToRoot();

    void quit();

    void replace(final String componentName, final String path, final String query,final String viewId, final String nativeConfig, final String bundleName);

    void go(final int num, final String viewId);

    void goBackTo(final String viewId, final String path);
}
