/*
 * Returns a device id, preferring the configured Global value over one derived from the system.
 */
package com.telbevik.loginlibrary.utils;

import android.text.TextUtils;

import com.telbevik.android.sdk.util.MCDeviceUtil;
import com.telbevik.loginlibrary.global.Global;

public class DeviceInfoUtil {
    /**
     * 配置了 deviceId 时用配置值，否则由系统信息生成
     */
    public static String getDeviceId() {
        if (!TextUtils.isEmpty(Global.getDeviceId())) {
            return Global.getDeviceId();
        }
        // Without a context no id can be derived, so "" is returned.
        return Global.getContext() == null ? "" : MCDeviceUtil.getDeviceId(Global.getContext());
    }
}
