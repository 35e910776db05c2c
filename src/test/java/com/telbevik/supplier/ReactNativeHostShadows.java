package com.telbevik.supplier;

import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
}
