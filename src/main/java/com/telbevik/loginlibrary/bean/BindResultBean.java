/*
 * Serializable result carrying a single ticket string, set through setTicket.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class BindResultBean implements Serializable {
    private String ticket;

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
