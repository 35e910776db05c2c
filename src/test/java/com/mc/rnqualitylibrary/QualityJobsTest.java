/*
 * Robolectric tests that drive the quality monitor through the app's real entry points: the RN
 * quality module, the router, React Native's networking module, battery broadcasts, a fatal JS
 * error and the native debug screens. Each test reads what arrives at the Sentry store and log
 * engine paths of the QualityUploadServer, which QualityTestBase creates fresh for every test.
 * Timed data such as traffic and battery use is sent only after the page has been paused and
 * stopped and the time-limit event has been posted.
 */
package com.mc.rnqualitylibrary;

import static com.mc.rnqualitylibrary.upload.QualityUploadServer.LOG_ENGINE;
import static com.mc.rnqualitylibrary.upload.QualityUploadServer.SENTRY_STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.JsonObject;
import com.mc.rnqualitylibrary.exception.ExceptionHandler;
import com.mc.rnqualitylibrary.monitor.network.NetworkManager;
import com.mc.rnqualitylibrary.monitor.rn.MCRNQualityModule;
import com.mc.rnqualitylibrary.ui.JSExceptionActivity;
import com.mc.rnqualitylibrary.ui.LargeImageListActivity;
import com.mc.rnqualitylibrary.ui.NetworkListActivity;
import com.mc.rnqualitylibrary.ui.NetworkRecordDetailActivity;
import com.mc.rnqualitylibrary.upload.QualityUploadServer;
import com.telbevik.react.bridge.MCRNRouter;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.supplier.AppRunner;
import com.telbevik.supplier.MainApplication;
import com.telbevik.supplier.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The quality monitor's jobs, started as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class QualityJobsTest extends QualityTestBase {

    @Test
    public void customInfoRouteNamesAndCustomPageViewReachTheUploads() throws Exception {
        MCRNQualityModule module = (MCRNQualityModule) module("MCRNQualityModule");
        // The custom info supplies the user id, the version and extra tags. Its tag type is
        // reported as custom_type because the event's own tags.type is tracer.
        module.setCustomInfo("{\"id\":\"u7\",\"username\":\"lily\",\"version\":\"2.1.0\",\"tag\":{\"shop\":\"s9\",\"type\":\"vip\",\"note\":null}}");
        module.setRouteInfo("{\"/goods/list\":\"商品列表\"}");
        module.logCustomPV("/goods/list");
        // sentry removes the trailing 【version】 before it compares, so this finds the page view by
        // the route name that setRouteInfo mapped from /goods/list. The full title still carries
        // 【2.1.0】.
        JsonObject pv = sentry("商品列表");
        assertEquals("商品列表【2.1.0】", pv.getAsJsonObject("exception").get("type").getAsString());
        assertEquals("u7", pv.getAsJsonObject("user").get("id").getAsString());
        assertEquals("tracer", pv.getAsJsonObject("tags").get("type").getAsString());
        assertEquals("s9", pv.getAsJsonObject("tags").get("shop").getAsString());
        assertEquals("vip", pv.getAsJsonObject("tags").get("custom_type").getAsString());
        // A custom page view carries an empty info array.
        assertEquals(0, pv.getAsJsonObject("extra").getAsJsonArray("info").size());
    }

    @Test
    public void routePushAndPopThroughTheRouterReachTheRouteCollector() throws Exception {
        // The app is launched and its first page started, so the route stack holds /main before
        // the push.
        AppRunner.launch();
        AppRunner.startNext();
        MCRNRouter.getInstance().push("GoodsDetail", "/goods/detail", "{\"id\":1}");
        ActivityController<MCReactActivity> detail = startNextController(MCReactActivity.class);
        // The push reports /main, the page being left, with a value that begins with 页面路径追踪.
        assertTrue(sentry("/main").get("exception").getAsJsonObject().get("value").getAsString().startsWith("页面路径追踪"));
        // Destroying the detail page pops it, and the popped page is then reported with its
        // page-name line.
        detail.pause().stop().destroy();
        assertTrue(sentry("/goods/detail").getAsJsonObject("extra").toString().contains("页面名称：/goods/detail"));
    }

    @Test
    public void trafficOfTheAppsClientIsUploadedWhenTheTimeLimitComes() throws Exception {
        ActivityController<LauncherActivity> page = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The network type is set before the request, so its traffic counts as WIFI.
        setNetworkType(ConnectivityManager.TYPE_WIFI);
        // as JavaScript's fetch sends it, through React Native's networking module
        NetworkingModule networking = (NetworkingModule) module("Networking");
        networking.initialize();
        // The arguments after the URL are request id 1, no headers, a data map holding only
        // trackingName, a text response, no incremental updates, timeout 0 and no credentials.
        networking.sendRequest("GET", server.url() + "/events", 1, new JavaOnlyArray(), JavaOnlyMap.of("trackingName", "unknown"), "text", false, 0, false);
        // The request completes off the test thread, so the test polls until NetworkManager holds
        // a record for its URL.
        waitUntil(() -> NetworkManager.get().getRecords().stream().anyMatch(r -> r.mRequest.url.equals(server.url() + "/events")));
        page.pause().stop();
        // The page is stopped before the time limit is posted. Flow is listed by path, so the
        // event contains 请求：/events，.
        timeLimitReached();
        JsonObject flow = await(SENTRY_STORE, e -> e.toString().contains("请求：/events，"));
        assertEquals("WIFI", flow.getAsJsonObject("tags").get("network").getAsString());
    }

    @Test
    public void batteryUseIsRecordedAndUploaded() throws Exception {
        ActivityController<LauncherActivity> page = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Two discharging readings, 80 and then 65, should give a log-engine battery entry with
        // batteryCost 80 − 65 = 15.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80);
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 65);
        page.pause().stop();
        timeLimitReached();
        JsonObject log = await(LOG_ENGINE, e -> e.get("type").getAsString().equals("battery"));
        assertEquals(15, log.get("batteryCost").getAsInt());
    }

    @Test
    public void aFatalJsExceptionIsForwarded() throws Exception {
        // The error is reported from a separate thread, the way React Native's modules thread
        // would report it. The event tagged exception carries the message in its value.
        throwFatalJsError("TypeError: undefined is not an object");
        JsonObject event = server.await(SENTRY_STORE, e -> e.getAsJsonObject("tags").get("type").getAsString().equals("exception"));
        assertTrue(event.getAsJsonObject("exception").get("value").getAsString().contains("TypeError: undefined is not an object"));
    }

    @Test
    public void networkListShowsFiltersClearsAndOpensTheDetail() throws Exception {
        // Two requests differ only in their query: a POST to shop=s9 with a JSON body and a GET to
        // shop=s1. Filtering by the full s9 URL should leave exactly one row.
        String url = server.url() + "/events?shop=s9";
        OkHttpClientProvider.getOkHttpClient().newCall(new Request.Builder().url(url)
                .post(RequestBody.create("{\"shop\":\"s9\"}", MediaType.get("application/json"))).build()).execute().close();
        get(OkHttpClientProvider.getOkHttpClient(), server.url() + "/events?shop=s1");
        NetworkListActivity list = AppRunner.openNative("/networkList");
        RecyclerView records = list.findViewById(R.id.network_list);
        assertTrue(records.getAdapter().getItemCount() >= 2);
        ((EditText) list.findViewById(R.id.network_list_filter)).setText(url);
        // waitUntil idles the main looper between checks, so the adapter's filtered update can
        // arrive.
        waitUntil(() -> records.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child rows until it is measured and laid out, so layout is
        // forced before row 0 is clicked.
        layout(records);
        records.getChildAt(0).performClick();
        Activity detail = startNextController(NetworkRecordDetailActivity.class).get();
        assertEquals(url, content(detail.findViewById(R.id.block_url)));
        // The request body is shown pretty-printed with a four-space indent.
        assertEquals("{\n    \"shop\": \"s9\"\n}", content(detail.findViewById(R.id.block_req_body)));
        list.findViewById(R.id.tv_clear_records).performClick();
        // Clearing empties both the adapter and NetworkManager's record list.
        assertEquals(0, records.getAdapter().getItemCount());
        assertTrue(NetworkManager.get().getRecords().isEmpty());
    }

    @Test
    public void largeImageListShowsTheLargeImagesAndCopiesTheirUrl() throws Exception {
        // imageHost answers with 300 × 1024 = 307200 bytes of PNG, which the row shows as
        // 300.00KB.
        String url = server.url() + "/big.png";
        get(imageHost(300 * 1024), url);
        NetworkListActivity list = AppRunner.openNative("/networkList");
        // The header's right-hand button opens the large-image list.
        list.findViewById(R.id.tv_header_right).performClick();
        Activity images = startNextController(LargeImageListActivity.class).get();
        RecyclerView rows = images.findViewById(R.id.rv_large_image_list);
        layout(rows);
        View row = rows.getChildAt(0);
        assertEquals(url, ((TextView) row.findViewById(R.id.tv_image_url)).getText().toString());
        assertEquals("size: 300.00KB", ((TextView) row.findViewById(R.id.tv_image_size)).getText().toString());
        // Copying puts the URL on the clipboard and shows a 复制成功 toast.
        row.findViewById(R.id.btn_copy_image_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) images.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jsExceptionScreenShowsSavesAScreenshotAndDeletes() throws Exception {
        get(OkHttpClientProvider.getOkHttpClient(), server.url() + "/events?cart=1");
        throwFatalJsError("ReferenceError: cart is not defined");
        JSExceptionActivity screen = AppRunner.openNative("/jsException");
        assertTrue(((TextView) screen.findViewById(R.id.tv_cause)).getText().toString().contains("ReferenceError: cart is not defined"));
        assertTrue(content(screen.findViewById(R.id.block_req_body)).startsWith(server.url() + "/events?cart=1"));

        // Write permission is granted and the Pictures folder created so the screenshot can be
        // saved. The scroll container is laid out so it has a size to draw.
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        layout(screen.findViewById(R.id.sv_container));
        screen.findViewById(R.id.tv_screenshot).performClick();
        // The test polls for exactly one file named Screenshot followed by digits and .jpg.
        waitUntil(() -> pictures.list().length == 1 && pictures.list()[0].matches("Screenshot\\d+\\.jpg"));

        // Deleting finishes the screen and clears both the recent JS exception and the cached
        // record.
        screen.findViewById(R.id.tv_del).performClick();
        assertTrue(screen.isFinishing());
        assertNull(ExceptionHandler.getInstance().getRecentJsException());
        assertNull(NetworkManager.get().getCachedRecord());
    }
}
