/*
 * Empty request type that adds nothing to BaseBean.
 */
package com.telbevik.loginlibrary.bean;

public class ShanYanLoginV2Bean extends BaseBean {
}
