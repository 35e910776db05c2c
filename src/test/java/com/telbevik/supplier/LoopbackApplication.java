package com.telbevik.supplier;

import android.app.Activity;

import com.telbevik.android.sdk.analysis.CacheWithMemory;
import com.telbevik.android.sdk.analysis.LogEngineServer;
import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.loginlibrary.global.Global;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The app as the tests and the start example run it (robolectric.properties): once it has
 * started, its analytics uploads go to the log engine stand-in on loopback, as a hosts entry
 * would send them. The SDKs keep their instances in statics, which outlive one test's
 * application, so they are cleared first.
 */
public class LoopbackApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            setStatic(MCAnalysis.class, "analysisConfigMap", null);
            setStatic(Class.forName("cn.telbevik.rtc.base.RtcBase"), "hasInit", false);
            setStatic(Class.forName("cn.telbevik.rtc.machine.verify.utils.AnalysisUtils"), "isInit", false);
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
        try {
            Field configs = MCAnalysis.class.getDeclaredField("analysisConfigMap");
            configs.setAccessible(true);
            for (Object analysis : ((Map<?, ?>) configs.get(null)).values()) {
                Object config = field(analysis, "analysisConfig").get(analysis);
                Object uploader = field(config, "callFactory").get(config);
                Field client = field(uploader, "okHttpClient");
                client.set(uploader, ((OkHttpClient) client.get(uploader)).newBuilder().addInterceptor(server().loopback()).build());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Field field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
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
