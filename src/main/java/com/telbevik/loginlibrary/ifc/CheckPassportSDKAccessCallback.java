/*
 * Callback with the two outcomes of an access check: permitted or denied.
 */
package com.telbevik.loginlibrary.ifc;

public interface CheckPassportSDKAccessCallback {
    void onPermit();

    void onDeny();
}
