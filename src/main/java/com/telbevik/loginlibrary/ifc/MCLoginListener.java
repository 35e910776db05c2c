/*
 * Login listener told either of success, with a LoginResultBean, or of closing.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.bean.LoginResultBean;

public interface MCLoginListener {
    void onSuccess(LoginResultBean bean);

    void onClose();
}
