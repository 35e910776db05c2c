/*
 * Logout listener with success and error outcomes, neither carrying data.
 */
package com.telbevik.loginlibrary.ifc;

public interface MCLogoutListener {
    void onSuccess();

    void onError();
}
