/*
 * Request body holding appId, accessToken, telecom, timestamp, randoms, device, version and sign
 * as strings. All are set once in the constructor, and the class offers no accessors.
 */
package com.telbevik.loginlibrary.bean;

/**
 * 闪验一键登录请求参数
 */
public class ShanYanLoginRequestBean extends BaseBean {
    private String appId;
    private String accessToken;
    private String telecom;
    private String timestamp;
    private String randoms;
    private String device;
    private String version;
    private String sign;

    /**
     * Arguments are stored in their declared order without checks, so null is accepted.
     */
    public ShanYanLoginRequestBean(String appId, String accessToken, String telecom, String timestamp,
                                   String randoms, String device, String version, String sign) {
        this.appId = appId;
        this.accessToken = accessToken;
        this.telecom = telecom;
        this.timestamp = timestamp;
        this.randoms = randoms;
        this.device = device;
        this.version = version;
        this.sign = sign;
    }
}
