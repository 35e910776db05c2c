/*
 * Adds the fields that every request body carries: a random nonce, a timestamp in seconds, the app
 * key from DeviceConstants.config, the SDK version and the platform.
 */
package com.telbevik.devicesecurity.utils;

import com.telbevik.devicesecurity.constant.DeviceConstants;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 公共参数
 */
public class CommonParamUtils {
    public static void commonParam(JSONObject body,String key) throws JSONException {
        if (body == null){
            return;
        }
        String nonceStr = UUID.randomUUID().toString();

        // With key "common", the fields go into a new nested object stored under "common". With
        // any other key, they are written flat onto body itself and key is not used.
        if ("common".equals(key)) {
            JSONObject json = new JSONObject();
            json.put("nonceStr", nonceStr);
            // Milliseconds are cut to whole seconds, e.g. 12345678 becomes 12345.
            json.put("timestamp", (new Date().getTime()) / 1000);
            json.put("appKey", DeviceConstants.config.getAppKey());
            json.put("deviceSdkVersion", "1.1.6-SNAPSHOT");
            json.put("platform", "ANDROID");
            body.put(key,json);

        }else {
            body.put("nonceStr", nonceStr);
            body.put("timestamp", (new Date().getTime()) / 1000);
            body.put("appKey", DeviceConstants.config.getAppKey());
            body.put("deviceSdkVersion", "1.1.6-SNAPSHOT");
            body.put("platform", "ANDROID");
        }

    }
}
