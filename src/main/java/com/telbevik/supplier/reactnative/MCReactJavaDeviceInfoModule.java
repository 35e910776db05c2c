/*
 * Answers JavaScript calls to the module "MCRNDeviceInfo" through promises. It gives the Android
 * ID, a fixed build number and version, the OS version and device name (from PrivacyHook or system
 * settings), and a device token. getDeviceToken checks for a current activity and then for the
 * appKey, env and log keys, rejecting at the first check that fails. It then sets up
 * DeviceSecurityManager, and the promise is settled later by that manager's callback.
 */
package com.telbevik.supplier.reactnative;

import android.os.Build;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.telbevik.devicesecurity.DeviceSecurityManager;
import com.telbevik.devicesecurity.callback.DeviceSecurityCallback;
import com.telbevik.devicesecurity.constant.DeviceSecurityConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.mall.hook.PrivacyHook;

import javax.annotation.Nonnull;

public class MCReactJavaDeviceInfoModule extends ReactContextBaseJavaModule {
    public MCReactJavaDeviceInfoModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        return "MCRNDeviceInfo";
    }

    @ReactMethod
    public void getDeviceId(Promise promise) {
        String androidId = Settings.Secure.getString(getReactApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        promise.resolve(androidId);
    }

    @ReactMethod
    public void getBuildNumber(Promise promise) {
        // Resolves with "787", the same value passed as appVersionCode in getDeviceToken, so the
        // two are kept in step by hand.
        promise.resolve(String.valueOf(787));
    }

    @ReactMethod
    public void getVersion(Promise promise) {
        // The same version string is passed as appVersion in getDeviceToken.
        promise.resolve("4.28.7");
    }

    @ReactMethod
    public void getSystemVersion(Promise promise) {
        promise.resolve(String.valueOf(PrivacyHook.getOsVersion()));
    }

    @ReactMethod
    public void getDeviceName(Promise promise) {
        // Settings.Global.DEVICE_NAME exists only from API 25 (N_MR1), so older systems get the
        // device model instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            promise.resolve(Settings.Global.getString(Global.getContext().getContentResolver(), Settings.Global.DEVICE_NAME));
        } else {
            promise.resolve(PrivacyHook.getDeviceModel());
        }
    }


    @ReactMethod
    public void getDeviceToken(ReadableMap map, final Promise promise) {
        if (getCurrentActivity() == null) {
            promise.reject("获取deviceToken失败");
            return;
        }
        // The keys are checked in the order appKey, env, log, so a map that lacks several keys is
        // rejected with the message for the first missing one.
        if (!map.hasKey("appKey")) {
            promise.reject("缺少参数appKey");
            return;
        }
        String appKey = map.getString("appKey");
        if (!map.hasKey("env")) {
            promise.reject("缺少参数env");
            return;
        }
        // 1: test, 2: stage, 3: production
        int env;
        // Example: "stage" gives 2, "test" gives 1, and "production" or any other string gives 3.
        switch (map.getString("env")){
            case "stage":
                env = 2;
                break;
            case "test":
                env = 1;
                break;
            case "production":
            default:
                env = 3;
                break;
        }

        if (!map.hasKey("log")) {
            promise.reject("缺少参数log");
            return;
        }
        boolean isDebug = map.getBoolean("log");

        // The promise is settled only from the callback. onError rejects with the same message
        // used when there is no activity, and its code and message are not passed on.
        DeviceSecurityManager.getInstance().init(new DeviceSecurityConfig.Builder(getCurrentActivity().getApplication(), appKey)
                .env(env)
                .appChannel("office")
                .appVersion("4.28.7")
                .appVersionCode(787L)
                .isDebug(isDebug)
                .build(),
                new DeviceSecurityCallback() {
                    @Override
                    public void onReturnDeviceToken(String token) {
                        promise.resolve(token);
                    }

                    @Override
                    public void onError(int code, String message) {
                        promise.reject("获取deviceToken失败");
                    }
                }).getDeviceToken();
    }
}
