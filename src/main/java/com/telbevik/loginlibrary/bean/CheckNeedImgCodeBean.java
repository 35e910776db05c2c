/*
 * Serializable result with one flag, need_show, read through getNeed_show and false by default.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class CheckNeedImgCodeBean implements Serializable {
    private boolean need_show;

    public boolean getNeed_show() {
        return need_show;
    }
}
