/*
 * Exposes a React Native module named MCRNCall that turns phone-call monitoring on and off by
 * starting and stopping PhoneListenService. enable asks at runtime for the phone-state and
 * outgoing-call permissions through AndPermission. The JS promise resolves once they are granted
 * and the service is then started from the current activity; it rejects if they are denied.
 * getConstants publishes the event name callStateChange so JS can match emitted events against it.
 * After a grant, and in disable, nothing is started or stopped when no activity is current.
 */
package com.telbevik.react.bridge.module;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.telbevik.react.bridge.service.PhoneListenService;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * rn原生通讯：调用和操作【手机电话】
 * 1 发送通知（变化时）
 */
public class MCReactJavaCallModule extends ReactContextBaseJavaModule {
    private static final String TAG = MCReactJavaCallModule.class.getSimpleName();
    public static final String CALL_STATE_CHANGE = "callStateChange";

    @Override
    public String getName() {
        return "MCRNCall";
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>(1);
        // JS reads this as a constant on the module, for example MCRNCall.CALL_STATE_CHANGE.
        constants.put("CALL_STATE_CHANGE", CALL_STATE_CHANGE);
        return constants;
    }

    public MCReactJavaCallModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod // 请求电话权限，授权后启动电话监听服务
    public void enable(Promise promise) {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS,
        };
        AndPermission
                .with(getCurrentActivity())
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The promise resolves before the activity check, so JS sees success even
                        // when the activity is gone and the service is not started.
                        promise.resolve("开启电话监听权限");
                        if (getCurrentActivity() == null) {
                            return;
                        }
                        getCurrentActivity().startService(new Intent(getCurrentActivity(), PhoneListenService.class));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.e(TAG, "onAction: 未开启电话监听权限");
                        // Rejects with code "error" so the JS caller's catch branch runs.
                        promise.reject("error", "未开启电话监听权限");
                    }
                })
                .start();
    }

    @ReactMethod
    public void disable() {
        if (getCurrentActivity() == null) {
            return;
        }
        // stopService on a service that is not running just returns false, so repeated disable
        // calls have no further effect.
        getCurrentActivity().stopService(new Intent(getCurrentActivity(), PhoneListenService.class));
    }

    // 判断指定类名的服务是否在运行
    private boolean isWorked(String className) {
        // className must be the full class name; only the first 30 running services are checked.
        ActivityManager activityManager = (ActivityManager) getCurrentActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = activityManager
                .getRunningServices(30);
        // Returns true at the first exact class-name match. An empty list gives false.
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
