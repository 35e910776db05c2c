/*
 * Holds a result code and a payload filled at construction with the device id and the app id, key
 * and secret from MCSignUtils, in the JSON shape shown below.
 */
package com.telbevik.loginlibrary.bean;

import com.telbevik.loginlibrary.utils.DeviceInfoUtil;
import com.telbevik.loginlibrary.utils.MCSignUtils;

public class H5BasinessInfo {

    /**
     * ret : 0
     * data : {"deviceId":"DEVICE_ID","appId":0,"appKey":"APP_KEY","appSecret":"APP_SECRET"}
     */
    public int ret;
    public CallbackBean data;

    public H5BasinessInfo(int ret) {
        this.ret = ret;
        data = new CallbackBean();
    }

    static class CallbackBean {
        /**
         * deviceId : DEVICE_ID
         * appId : 0
         * appKey : APP_KEY
         * appSecret : APP_SECRET
         */
        public String deviceId;
        public int appId;
        public String appKey;
        public String appSecret;

        CallbackBean() {
            this.deviceId = DeviceInfoUtil.getDeviceId();
            // parseInt throws NumberFormatException for a null or non-numeric app id, and that
            // also aborts the H5BasinessInfo constructor that creates this payload.
            this.appId = Integer.parseInt(MCSignUtils.getAppId());
            this.appKey = MCSignUtils.getAppKey();
            this.appSecret = MCSignUtils.getAppSecrect();
        }


    }
}
