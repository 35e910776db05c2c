package com.telbevik.supplier;

import android.app.Activity;

import com.telbevik.android.sdk.analysis.CacheWithMemory;
import com.telbevik.android.sdk.analysis.LogEngineServer;
import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.loginlibrary.global.Global;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collection;

import okhttp3.OkHttpClient;

/**
 * The app as the tests and the start example run it (robolectric.properties): its analytics
 * uploads go to the log engine stand-in on loopback. The SDK keeps its instances in statics,
 * which outlive one test's application, so they are cleared first.
 */
public class LoopbackApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            setStatic(MCAnalysis.class, "analysisConfigMap", null);
            setStatic(Class.forName("cn.telbevik.rtc.base.RtcBase"), "hasInit", false);
            Field queue = CacheWithMemory.class.getDeclaredField("cache");
            queue.setAccessible(true);
            ((Collection<?>) queue.get(null)).clear();
            // a new process holds no passport address
            Global.BASE_URL = null;
            server().clear();
            server().setAvailable(true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected OkHttpClient.Builder analysisOkBuilder() {
        return super.analysisOkBuilder().addInterceptor(server().loopback());
    }

    public static LogEngineServer server() {
        try {
            return LogEngineServer.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app comes to the front and leaves it again: the file cache is read, then all is sent. */
    public static void enterAndExit() {
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
    }
}
