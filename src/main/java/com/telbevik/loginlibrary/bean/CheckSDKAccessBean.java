/*
 * Serializable result with one public flag, platform, which is false until set.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class CheckSDKAccessBean implements Serializable {
    public boolean platform;
}
