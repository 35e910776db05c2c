/*
 * React Native module "MCRNOrientation" that lets JS lock the current Activity to portrait or
 * landscape, or release the lock. It uses the three integer codes it publishes as constants.
 */
package com.telbevik.react.bridge.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class MCReactJavaOrientationModule extends ReactContextBaseJavaModule {

    //0 自动，1 竖屏，2 横屏
    private static final int AUTO = 0;
    private static final int PORTRAIT = 1;
    private static final int LANDSCAPE = 2;


    public MCReactJavaOrientationModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "MCRNOrientation";
    }

    @Override
    public Map<String, Object> getConstants() {
        HashMap<String, Object> map = new HashMap<>();
        // JS passes these codes back to setOrientation, so they are the switch's own constants.
        map.put("AUTO", AUTO);
        map.put("PORTRAIT", PORTRAIT);
        map.put("LANDSCAPE", LANDSCAPE);
        return map;
    }

    @ReactMethod
    public void setOrientation(int orientation) {
        // When no Activity is current, the call does nothing.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Example: setOrientation(2) requests SCREEN_ORIENTATION_LANDSCAPE, while 0 requests
        // UNSPECIFIED, which leaves the choice to the system. Any other code falls to default and
        // leaves the Activity's current request unchanged.
        switch (orientation) {
            case AUTO:
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
            case PORTRAIT:
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case LANDSCAPE:
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                break;
        }
    }
}
