/*
 * Wraps an auth code supplied by the caller as a result code plus a payload that holds that code
 * and the app id, key and secret from MCSignUtils.
 */
package com.telbevik.loginlibrary.bean;

import com.telbevik.loginlibrary.utils.MCSignUtils;

public class H5WeChatAuthBean {

    /**
     * ret : 0
     * data : {"code":"AUTH_CODE","appId":0,"appKey":"APP_KEY","appSecret":"APP_SECRET"}
     */
    public int ret;
    public CallbackBean data;

    public H5WeChatAuthBean(int ret, String code) {
        this.ret = ret;
        data = new CallbackBean(code);
    }

    static class CallbackBean {
        /**
         * code : AUTH_CODE
         * appId : 0
         * appKey : APP_KEY
         * appSecret : APP_SECRET
         */

        public String code;
        public int appId;
        public String appKey;
        public String appSecret;
        CallbackBean(String code) {
            this.code = code;
            // As in the device-info bean, a null or non-numeric app id makes parseInt throw
            // NumberFormatException out of the H5WeChatAuthBean constructor.
            this.appId = Integer.parseInt(MCSignUtils.getAppId());
            this.appKey = MCSignUtils.getAppKey();
            this.appSecret = MCSignUtils.getAppSecrect();
        }

    }
}
