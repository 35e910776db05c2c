/*
 * Request bean on top of BaseBean that carries a phone number, an auth type, an oauth code and a
 * type, each set and read through plain accessors.
 */
package com.telbevik.loginlibrary.bean;

public class OneLoginReqBean extends BaseBean {

    private String phoneNum;
    /**
     * authType and type hold 0 until their setters run, so 0 is what the getters return on a bean
     * that was never filled in.
     */
    private int authType;
    private String oauth_code;
    private int type;


    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
