package com.telbevik.supplier;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ReactRoot;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of React Native that cannot load on the JVM: its JNI maps and its JS engine.
 * Tests and the start example run with these shadows in place of the native half.
 */
public final class ReactNativeHostShadows {

    private ReactNativeHostShadows() {
    }

    /** There are no native libraries to find: nothing is loaded until the JS engine is asked for. */
    @Implements(SoLoader.class)
    public static class ShadowSoLoader {
        @Implementation
        protected static void init(Context context, boolean nativeExopackage) {
        }
    }

    /** Writable maps and arrays as plain Java objects instead of the JNI-backed ones. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        @Implementation
        protected static WritableArray createArray() {
            return new JavaOnlyArray();
        }
    }

    /** No JS engine runs on the JVM: the bundle is never executed, modules are called as JS would. */
    @Implements(ReactInstanceManagerBuilder.class)
    public static class ShadowReactInstanceManagerBuilder {
        @Implementation
        protected JavaScriptExecutorFactory getDefaultJSExecutorFactory(String appName, String deviceName, Context context) {
            return new JavaScriptExecutorFactory() {
                @Override
                public JavaScriptExecutor create() throws Exception {
                    throw new Exception("no JS engine on the JVM host");
                }

                @Override
                public void startSamplingProfiler() {
                }

                @Override
                public void stopSamplingProfiler(String filename) {
                }
            };
        }
    }

    /**
     * A host's loaded bundle: the bundle stands loaded at once, its JS app is neither mounted nor
     * unmounted, and what native code sends to its JS modules is recorded in {@link JsBundle#calls}.
     */
    @Implements(ReactInstanceManager.class)
    public static class ShadowReactInstanceManager {
        private JsBundle bundle;

        @Implementation
        protected ReactContext getCurrentReactContext() {
            if (bundle == null) {
                bundle = new JsBundle();
            }
            return bundle;
        }

        @Implementation
        protected void createReactContextInBackground() {
        }

        @Implementation
        protected void attachRootViewToInstance(ReactRoot reactRoot) {
        }

        @Implementation
        protected void detachViewFromInstance(ReactRoot reactRoot, CatalystInstance catalystInstance) {
        }
    }

    /** No JS app runs in a root view: its props are kept, and nothing is sent to JS to run it. */
    @Implements(ReactRootView.class)
    public static class ShadowReactRootView extends ShadowViewGroup {
        @Implementation
        protected void runApplication() {
        }
    }

    /** The JS side of one host: the context its modules live in, and the JS calls it received. */
    public static class JsBundle extends ReactApplicationContext {
        /** Each JS module call: the method name, then its arguments. */
        public final List<Object[]> calls = new ArrayList<>();

        JsBundle() {
            super(RuntimeEnvironment.getApplication());
        }

        public static JsBundle of(ReactInstanceManager manager) {
            ShadowReactInstanceManager shadow = Shadow.extract(manager);
            return (JsBundle) shadow.getCurrentReactContext();
        }

        /** The payloads of the events emitted to JS under this name. */
        public List<Object> events(String name) {
            List<Object> payloads = new ArrayList<>();
            for (Object[] call : calls) {
                if (call.length > 2 && name.equals(call[1])) {
                    payloads.add(call[2]);
                }
            }
            return payloads;
        }

        @Override
        public boolean hasActiveReactInstance() {
            return true;
        }

        /** No catalyst instance and no native module registry run without the JS engine. */
        @Override
        public CatalystInstance getCatalystInstance() {
            return null;
        }

        @Override
        public <T extends NativeModule> T getNativeModule(Class<T> type) {
            return null;
        }

        @Override
        public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                Object[] call = new Object[(args == null ? 0 : args.length) + 1];
                call[0] = method.getName();
                if (args != null) {
                    System.arraycopy(args, 0, call, 1, args.length);
                }
                calls.add(call);
                return null;
            }));
        }
    }
}
