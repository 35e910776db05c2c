/*
 * Empty serializable, cloneable base that request beans such as ShanYanLoginRequestBean extend.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class BaseBean implements Serializable, Cloneable {
}
