/*
 * Request bean that pairs a ShanYanLoginRequestBean, nested as shan_yan, with an oauth_code and an
 * app_id, following the JSON shape documented below.
 */
package com.telbevik.loginlibrary.bean;

public class ShanyanBindThirdBean extends BaseBean {

    /**
     * shan_yan : {"appId":"APP_ID","accessToken":"ACCESS_TOKEN","telecom":"CM","timestamp":"TIMESTAMP","randoms":"","device":"android","version":"VERSION","sign":"SIGN"}
     * oauth_code : xxxxxxxx
     * app_id : 微信 id
     */

    private ShanYanLoginRequestBean shan_yan;
    private String oauth_code;
    /**
     * app_id is stored apart from the appId inside shan_yan, and setting one leaves the other
     * unchanged.
     */
    private String app_id;

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }


    public ShanYanLoginRequestBean getShan_yan() {
        // Returns the held request bean itself, so edits made through it change this bean's
        // payload.
        return shan_yan;
    }

    public void setShan_yan(ShanYanLoginRequestBean shan_yan) {
        this.shan_yan = shan_yan;
    }
}
