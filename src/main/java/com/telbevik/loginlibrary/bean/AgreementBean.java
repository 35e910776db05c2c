/*
 * Serializable holder of one agreement's title and link.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 协议：标题与链接
 */
public class AgreementBean implements Serializable {
    public String title;
    public String url;
}
