/*
 * Holds eight string fields that have getters only, and turns them into a ShanYanLoginRequestBean
 * when cloned.
 */
package com.telbevik.loginlibrary.bean;

public class ShanYanLoginBean extends BaseBean implements Cloneable{ //闪验上传一键登录bean
    private String appId;
    private String accessToken;
    private String telecom;
    private String timestamp;
    private String randoms;
    private String device;
    private String version;
    private String sign;
    public String getAppId() {
        return appId;
    }
    public String getAccessToken() {
        return accessToken;
    }
    public String getTelecom() {
        return telecom;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public String getRandoms() {
        return randoms;
    }
    public String getDevice() {
        return device;
    }
    public String getVersion() {
        return version;
    }
    public String getSign() {
        return sign;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        super.clone();
        // The result is a ShanYanLoginRequestBean, not a ShanYanLoginBean. Its fields are passed
        // in the order appId, accessToken, telecom, timestamp, randoms, device, version, sign, so
        // casting the clone back to this class fails.
        return new ShanYanLoginRequestBean(appId,accessToken,telecom,timestamp,randoms,device,version,sign);
    }
}
