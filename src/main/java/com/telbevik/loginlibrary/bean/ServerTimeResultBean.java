/*
 * Result bean with a server time string, a login_order list of integers, and the auth_login and
 * auth_bind strings, all null until set.
 */
package com.telbevik.loginlibrary.bean;

import java.util.List;

public class ServerTimeResultBean extends BaseBean {
    private String time;
    private List<Integer> login_order;
    private String auth_login;
    private String auth_bind;
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Integer> getLogin_order() {
        // Returns the stored list itself, not a copy, so a caller that edits it also changes this
        // bean's login_order.
        return login_order;
    }

    public void setLogin_order(List<Integer> login_order) {
        this.login_order = login_order;
    }

    public String getAuth_login() {
        return auth_login;
    }

    public void setAuth_login(String auth_login) {
        this.auth_login = auth_login;
    }

    public String getAuth_bind() {
        return auth_bind;
    }

    public void setAuth_bind(String auth_bind) {
        this.auth_bind = auth_bind;
    }
}
