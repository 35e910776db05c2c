package com.telbevik.supplier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.telbevik.supplier.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would under Robolectric, and reads back what the running app holds.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** Runs the launcher and returns its controller; the activity it started is next in the queue. */
    public static ActivityController<LauncherActivity> launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    /** Starts the activity that the last started intent names, and returns it resumed. */
    public static Activity startNext() throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** JS names of the native modules that the packages of the app's host create. */
    public static List<String> moduleNames() {
        ReactInstanceManager manager = MainApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext context = new ReactApplicationContext(MainApplication.getInstance());
        List<String> names = new ArrayList<>();
        for (ReactPackage reactPackage : manager.getPackages()) {
            if (reactPackage instanceof TurboReactPackage) {
                names.addAll(((TurboReactPackage) reactPackage).getReactModuleInfoProvider().getReactModuleInfos().keySet());
            } else {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    names.add(module.getName());
                }
            }
        }
        return names;
    }

    /** JS names of the view managers that the packages of the app's host create. */
    public static List<String> viewManagerNames() {
        ReactInstanceManager manager = MainApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext context = new ReactApplicationContext(MainApplication.getInstance());
        List<String> names = new ArrayList<>();
        for (ReactPackage reactPackage : manager.getPackages()) {
            if (reactPackage instanceof ViewManagerOnDemandReactPackage) {
                // Created on demand by name, as React Native does for such packages.
                names.addAll(((ViewManagerOnDemandReactPackage) reactPackage).getViewManagerNames(context));
                continue;
            }
            for (ViewManager viewManager : reactPackage.createViewManagers(context)) {
                names.add(viewManager.getName());
            }
        }
        return names;
    }

    /** The texts of the visible text views under a view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
