/*
 * Extends the login result with phone, black_level and oauth_code. Phone has a getter and setter,
 * oauth_code has only a getter, and black_level is read only by toString.
 */
package com.telbevik.loginlibrary.bean;

import java.util.Arrays;

public class RegisterResultBean extends LoginResultBean{
    private String phone;
    private String black_level;
    private String oauth_code;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    @Override
    public String toString() {
        // Ticket and process come from LoginResultBean getters, and Arrays.toString prints "null"
        // when process is null instead of throwing.
        return "RegisterResultBean{" +
                "ticket='" + getTicket() + '\'' +
                ", phone='" + phone + '\'' +
                ", black_level='" + black_level + '\'' +
                ", process=" + Arrays.toString(getProcess()) +
                ", oauth_code='" + oauth_code + '\'' +
                '}';
    }
}
