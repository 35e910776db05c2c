/*
 * Third-party login page view that shows the cached avatar, given as a URL or a bitmap, and the
 * nickname.
 */
package com.telbevik.loginlibrary.ifc.view;

import android.graphics.Bitmap;

public interface IThirdLoginView {
    void setUserHead(String url);

    void setUserHead(Bitmap bitmap);

    void setUserName(String name);
}
