/*
 * Serializable login result in which ticket, process and is_new can only be read while user_token
 * can only be written. is_new defaults to 0, and ThirdPartyLoginResult extends this class
 * unchanged.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

/**
 * 登录结果：ticket、后续流程 process、是否新用户 is_new、user_token
 */
public class LoginResultBean implements Serializable {
    private String ticket;
    private int[] process;
    private int is_new;
    private String user_token;

    public String getTicket() {
        return ticket;
    }

    public int[] getProcess() {
        return process;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
