/*
 * Envelope for a signed request: an app key, device JSON, a device type, a parameter JSON string,
 * a signature and a timestamp, each with its own getter and setter.
 */
package com.telbevik.loginlibrary.bean;

public class RequestBean extends BaseBean {
    private String app_key;
    /**
     * Starts as an empty string rather than null, so a caller that never sets it still reads a
     * non-null value.
     */
    private String device_json = "";
    /**
     * Starts at 1, and only a call to setDevice_type changes it.
     */
    private int device_type = 1;
    private String param_json;
    private String sign;
    /**
     * Holds 0 until setTimestamp is called.
     */
    private long timestamp;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getDevice_json() {
        return device_json;
    }

    public void setDevice_json(String device_json) {
        this.device_json = device_json;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getParam_json() {
        return param_json;
    }

    public void setParam_json(String param_json) {
        this.param_json = param_json;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints every field, sign included, so any log of this string also carries the signature
        // value.
        return "RequestBean{" +
                "app_key='" + app_key + '\'' +
                ", device_json='" + device_json + '\'' +
                ", device_type='" + device_type + '\'' +
                ", param_json='" + param_json + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
