package com.telbevik.android.sdk.analysis;

import android.app.Activity;

import com.telbevik.supplier.MainApplication;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collection;

import okhttp3.OkHttpClient;

/**
 * The app with its analytics uploads sent to the log engine stand-in on loopback. The SDK keeps
 * its instances in statics, which outlive one test's application, so they are cleared first.
 */
public class LoopbackApp extends MainApplication {

    @Override
    public void onCreate() {
        try {
            Field map = MCAnalysis.class.getDeclaredField("analysisConfigMap");
            map.setAccessible(true);
            map.set(null, null);
            Field queue = CacheWithMemory.class.getDeclaredField("cache");
            queue.setAccessible(true);
            ((Collection<?>) queue.get(null)).clear();
            server().clear();
            server().setAvailable(true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    protected OkHttpClient.Builder analysisOkBuilder() {
        return super.analysisOkBuilder().addInterceptor(server().loopback());
    }

    static LogEngineServer server() {
        try {
            return LogEngineServer.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app comes to the front and leaves it again: the file cache is read, then all is sent. */
    static void enterAndExit() {
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
    }
}
