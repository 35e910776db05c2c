/*
 * Builds request beans for service calls. getRequest sets the app key, device JSON and parameter
 * JSON and signs them with a server-adjusted timestamp. getAppInitRequest sets only the app key
 * and device JSON.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.global.Global;

public class RequestUtils {
    private static final String TAG = "RequestUtils";

    public static RequestBean getRequest(String serviceName, String param) {
        RequestBean requestBean = new RequestBean();
        String sign = "";
        requestBean.setApp_key(MCSignUtils.getAppKey());
        requestBean.setDevice_json(MCSignUtils.getDeviceJson());
        requestBean.setParam_json(param);
        long serverTime = MCSharedPreferencesUtil.getLong(Global.getContext(), "serverTime",0);
        // The timestamp is seconds since the epoch minus the stored serverTime value, which is 0
        // when nothing is stored. For example, a clock at 1,000,000 s with 30 stored gives
        // 999,970, and that same value is both signed and sent.
        long timestamp = System.currentTimeMillis() / 1000 - serverTime;
        sign = MCSignUtils.getSign(serviceName, param, timestamp);
        requestBean.setSign(sign);
        requestBean.setTimestamp(timestamp);
        return requestBean;
    }
    //appInit时没有参数；
    public static RequestBean getAppInitRequest(String serviceName, String param){
        // Both arguments are ignored, and no parameter, sign or timestamp is set.
        RequestBean requestBean = new RequestBean();
        requestBean.setApp_key( MCSignUtils.getAppKey());
        requestBean.setDevice_json(MCSignUtils.getDeviceJson());
        return requestBean;
    }
}
