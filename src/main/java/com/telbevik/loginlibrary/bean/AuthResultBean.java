/*
 * Read-only authorization result holding is_bind, email and user_token. With no setters or
 * constructor, the fields are set only by whatever deserializes it.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class AuthResultBean implements Serializable {
    private String is_bind;
    private String email;
    private String user_token;

    public String getIs_bind() {
        return is_bind;
    }

    public String getEmail() {
        return email;
    }

    public String getUser_token() {
        return user_token;
    }
}
