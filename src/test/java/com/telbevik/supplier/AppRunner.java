package com.telbevik.supplier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.ViewManagerOnDemandReactPackage;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ViewManager;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.supplier.activity.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as Android would under Robolectric, and reads back what the running app holds.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** The activity in front, as Android would have it. */
    private static ActivityController<? extends Activity> front;

    /** Runs the launcher and returns its controller; the activity it started is next in the queue. */
    public static ActivityController<LauncherActivity> launch() {
        // The route stack is a singleton that outlives one test's app.
        AppManagerUtils.getInstance().mStackBean.clear();
        forgetFileProviderFolders();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        front = launcher;
        return launcher;
    }

    /** FileProvider keeps each authority's folders in a static cache that outlives one test's app, whose folders are new. */
    public static void forgetFileProviderFolders() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the activity that the last started intent names in front of the current one, which is
     * paused before and stopped after, and returns its controller.
     */
    public static ActivityController<? extends Activity> startNext() throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> behind = front;
        if (behind != null) {
            behind.pause();
        }
        front = Robolectric.buildActivity(type, intent).setup();
        if (behind != null) {
            behind.stop();
        }
        return front;
    }

    /** Opens the native page of a path as JavaScript does: "MCRNRouter".push("Native", path, …) through the app's host. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNative(String path) throws Exception {
        AppManagerUtils.getInstance().mStackBean.clear();
        callJs(module("MCRNRouter"), "push", "Native", path, "", "native-page", null, MainApplication.MAIN_BUNDLE);
        Intent intent = Shadows.shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until done holds, letting the app's background tasks go on in between. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** The JS side of the host of a bundle. */
    public static ReactNativeHostShadows.JsBundle js(String bundleName) {
        return ReactNativeHostShadows.JsBundle.of(MCRNBridgeManager.getInstance().get(bundleName).getReactInstanceManager());
    }

    /** The native module of that JS name in the app's active host, made as the host makes it. */
    public static NativeModule module(String jsName) {
        ReactInstanceManager manager = MainApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        for (ReactPackage reactPackage : manager.getPackages()) {
            if (reactPackage instanceof TurboReactPackage) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules((ReactApplicationContext) manager.getCurrentReactContext())) {
                if (module.getName().equals(jsName)) {
                    return module;
                }
            }
        }
        throw new AssertionError("no native module " + jsName);
    }

    /**
     * Calls a module's method as JavaScript does: React Native registers the module's methods
     * first (refusing two of one name), then the one of that name is invoked.
     */
    public static void callJs(NativeModule module, String name, Object... args) throws Exception {
        new JavaModuleWrapper(null, new ModuleHolder(module)).getMethodDescriptors();
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                method.invoke(module, args);
                return;
            }
        }
        throw new AssertionError("no JS method " + name);
    }

    /** A promise as JavaScript passes it: what settles it (the resolved value or the first reject argument) is added. */
    public static Promise promise(List<Object> settled) {
        return (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> settled.add(args[0]));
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
