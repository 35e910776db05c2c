/*
 * Listener given an updated LoginResultBean on success, with no failure callback.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.bean.LoginResultBean;

public interface MCUpdateListener {
    void onSuccess(LoginResultBean bean);
}
