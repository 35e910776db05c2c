/*
 * Shared setup and helpers for the quality monitor's Robolectric tests. Before each test a new
 * QualityUploadServer is created and PerfsMonitor's server URL is set to it, so uploads arrive at
 * the static server field that the await helpers read; after each test the server is stopped. The
 * helpers find the app's React Native modules, send connectivity and battery broadcasts, build
 * OkHttp clients that answer with PNG bytes, lay out views, and poll with the main looper idled,
 * since uploads and view updates go through queued work.
 */
package com.mc.rnqualitylibrary;

import static com.mc.rnqualitylibrary.upload.QualityUploadServer.SENTRY_STORE;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.ExceptionsManagerModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.JsonObject;
import com.mc.rnqualitylibrary.eventbus.LimitTimeCostReachedEvent;
import com.mc.rnqualitylibrary.upload.QualityUploadServer;
import com.telbevik.supplier.MainApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The upload server stand-in the uploads are pointed at, and what the quality monitor's tests share. */
public abstract class QualityTestBase {

    /**
     * The field is static so the static helpers can reach it, and it is replaced before every
     * test.
     */
    static QualityUploadServer server;

    @Before
    public void pointTheUploadsAtTheStandIn() throws Exception {
        server = new QualityUploadServer();
        PerfsMonitor.getInstance().setServerUrl(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Searches the packages of the app's ReactInstanceManager. A TurboReactPackage is checked by
     * name through its module infos and builds only the named module; any other package builds all
     * of its modules, and the first whose getName matches is returned. Each call uses a new
     * ReactApplicationContext, and if nothing matches the call fails with an AssertionError.
     */
    static NativeModule module(String name) {
        ReactApplicationContext context = new ReactApplicationContext(MainApplication.getInstance());
        for (ReactPackage reactPackage : MainApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            if (reactPackage instanceof TurboReactPackage) {
                TurboReactPackage turboPackage = (TurboReactPackage) reactPackage;
                if (turboPackage.getReactModuleInfoProvider().getReactModuleInfos().containsKey(name)) {
                    return turboPackage.getModule(name, context);
                }
            } else {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    if (module.getName().equals(name)) {
                        return module;
                    }
                }
            }
        }
        throw new AssertionError("no module " + name);
    }

    /** As React Native's native-modules thread would run JS's report of a fatal error. */
    static void throwFatalJsError(String message) throws InterruptedException {
        ExceptionsManagerModule exceptions = (ExceptionsManagerModule) module("ExceptionsManager");
        // The report runs on its own thread and is joined, so it has finished before the test
        // continues.
        Thread jsCall = new Thread(() -> exceptions.reportFatalException(message, new JavaOnlyArray(), 1));
        jsCall.start();
        jsCall.join();
    }

    /**
     * Takes the next intent the application started, checks that it names type, and builds that
     * activity from it through setup, so the activity receives the extras its opener set.
     */
    static <T extends Activity> ActivityController<T> startNextController(Class<T> type) {
        Intent intent = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The Sentry event titled type (and the version JS set, if any). */
    static JsonObject sentry(String type) throws InterruptedException {
        // The trailing 【…】 that a set version adds is removed before comparing, so 商品列表【2.1.0】
        // matches 商品列表.
        return await(SENTRY_STORE, e -> e.getAsJsonObject("exception").get("type").getAsString().replaceAll("【.*】$", "").equals(type));
    }

    /**
     * Idles the main looper first so uploads queued there are sent, then waits for the first event
     * at path that matches. A null result means nothing arrived, and the test fails with the path
     * in its message.
     */
    static JsonObject await(String path, java.util.function.Predicate<JsonObject> match) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        JsonObject received = server.await(path, match);
        assertNotNull("nothing uploaded to " + path, received);
        return received;
    }

    /** The app's client, with the image host answering every request with bytes of PNG. */
    static OkHttpClient imageHost(long bytes) {
        // The interceptor builds its own 200 response and never calls proceed, so nothing reaches
        // the network. The body is a zero-filled array of the given length, cast to int and typed
        // image/png.
        return OkHttpClientProvider.getOkHttpClient().newBuilder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(new byte[(int) bytes], MediaType.get("image/png"))).build()).build();
    }

    static void timeLimitReached() {
        // Posting this event is how the tests make the monitor upload its timed data.
        EventBus.getDefault().post(new LimitTimeCostReachedEvent());
    }

    static void get(OkHttpClient client, String url) throws Exception {
        // The response is closed at once; all that matters is that the request passes through the
        // client.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
    }

    static void setNetworkType(int type) {
        // Sends a connected NetworkInfo of the given type in a CONNECTIVITY_ACTION broadcast, then
        // idles the main looper so the receivers run before the next step.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        MainApplication.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        ShadowLooper.idleMainLooper();
    }

    static void battery(int status, int level) {
        // The broadcast carries only a status and a level, so each call records a single battery
        // reading.
        MainApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level));
        ShadowLooper.idleMainLooper();
    }

    static String content(View copyableBlock) {
        // A copyable block holds its text in a tv_content child.
        return ((TextView) copyableBlock.findViewById(R.id.tv_content)).getText().toString();
    }

    static void layout(View view) {
        // EXACTLY specs of 1080 × 1920 give the view a fixed size, so a RecyclerView creates its
        // rows and a screenshot has pixels to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Makes up to 100 checks 50 ms apart, about 5 seconds in all, idling the main looper after
        // each sleep. The final assertTrue fails the test if the condition never became true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
