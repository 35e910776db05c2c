/*
 * Reports a device as rooted when the system property ro.secure reads "0", or else when an su
 * binary exists at one of eight fixed paths. The property is read by reflection on
 * android.os.SystemProperties through PrivacyHook.invoke.
 */
package com.telbevik.devicesecurity.utils;

import com.telbevik.mall.hook.PrivacyHook;

import java.io.File;
import java.lang.reflect.Method;

public class CheckPhoneRoot {


    /**
     *  检测是否root
     */
    public boolean isRoot(){

        try {
            // The su file search runs only when ro.secure is not "0".
            return (getroSecureProp() == 0) ? true : isSUExist();
        } catch (Exception e1) {
            LogUtils.e(e1);
        }
        return false;
    }

    /**
     * 检测ro.secure
     * @return 结果
     */
    private int getroSecureProp() {
        String ro = getProperty("ro.secure");
        // A missing or unreadable property (null) counts as secure, so the su search decides.
        if (ro != null && "0".equals(ro)) {
            return 0;
        }
        return 1;
    }

    /**
     * 通过反射获取系统属性的值
     * @param property
     * 属性名
     * @return
     * 属性值
     */
    private String getProperty(String property) {
        String value = null;
        Object result;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", new Class[] { String.class });
            // SystemProperties.get is static, so the receiver passed is null.
            result = PrivacyHook.invoke(method, null, new Object[] { property });
            if (result != null) {
                value = (String) result;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } catch (Throwable e) {
        }
        return value;
    }

    /**
     * 判断是否存在SUBINARY
     * @return 结果
     */
    private boolean isSUExist() {
        File file = null;
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }
  



}
