/*
 * Classifies intercepted calls so a caller can tell whether a bindService intent or a reflective
 * method call reaches a device-identifier source, and builds a blank WifiInfo as a fallback value.
 * Each predicate matches only fixed strings: an intent action set, two package and class pairs, or
 * a method name plus the receiver's or declaring class's name. None of the predicates reads its
 * args array; it is there so they share the parameter list of the reflective invoke they screen.
 */
package com.telbevik.mall.hook;

import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiInfo;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class HookUtil {

    /**
     * Compared with Intent.getAction(); a null action is not in the set, so intents without an
     * action fall through to the component check.
     */
    private static Set<String> OAID_SERVICE_ACTION = new HashSet<>(
            Arrays.asList("com.uodis.opendevice.OPENIDS_SERVICE", "com.asus.msa.action.ACCESS_DID",
                    "action.com.heytap.openid.OPEN_ID_SERVICE", "android.service.action.msa",
                    "com.google.android.gms.ads.identifier.service.START"));

    public static boolean isOAIDIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        String action = intent.getAction();
        if (OAID_SERVICE_ACTION.contains(action)) {
            return true;
        }

        // samsung
        ComponentName cn = intent.getComponent();
        // Only explicit intents can match past this point; an intent with neither a listed action
        // nor a component is reported as not matching.
        if (cn == null) {
            return false;
        }

        if (("com.samsung.android.deviceidservice").equals(cn.getPackageName())
                && ("com.samsung.android.deviceidservice.DeviceIdService").equals(cn.getClassName())) {
            return true;
        }

        // zui
        if (("com.zui.deviceidservice").equals(cn.getPackageName())
                && ("com.zui.deviceidservice.DeviceidService").equals(cn.getClassName())) {
            return true;
        }
        return false;
    }

    /**
     * Compares the receiver's runtime class name, so a subclass or proxy of that class does not
     * match, and a null receiver throws NullPointerException at getClass.
     */
    public static boolean isXiaoMiGetOAID(Method method, Object receiver, Object... args) {
        return "getOAID".equals(method.getName())
                && "com.android.id.impl.IdProviderImpl".equals(receiver.getClass().getName());
    }

    /**
     * Checks the declaring class instead of the receiver, so this works for a static call whose
     * receiver is null.
     */
    public static boolean isReflectBuildGetSerial(Method method, Object receiver, Object... args) {
        return "getSerial".equals(method.getName()) && "android.os.Build".equals(method.getDeclaringClass().getName());
    }

    public static boolean isReflectGetDeviceId(Method method, Object receiver, Object... args) {
        return "getDeviceId".equals(method.getName())
                && "android.telephony.TelephonyManager".equals(receiver.getClass().getName());
    }

    /**
     * newInstance needs an accessible no-argument constructor; any failure prints the trace and
     * yields null, so callers must accept a null result.
     */
    public static WifiInfo buildWifiInfoObj() {
        try {
            return WifiInfo.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
