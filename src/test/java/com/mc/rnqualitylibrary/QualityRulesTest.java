/*
 * Robolectric tests of the rules beneath the quality monitor's uploads. Traffic counts toward the
 * page on top and is reported when that page is left or popped, split by the network type at the
 * time of each request. Only images larger than LARGE_IMAGE_SIZE are listed as large. Route
 * reports carry the stack length from before the change. The helpers build routes and records,
 * post route changes through ReceiverManager, and read the log-engine and Sentry uploads through
 * QualityTestBase.
 */
package com.mc.rnqualitylibrary;

import static com.mc.rnqualitylibrary.upload.QualityUploadServer.LOG_ENGINE;
import static com.mc.rnqualitylibrary.upload.QualityUploadServer.SENTRY_STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.mc.rnqualitylibrary.bean.NetworkRecord;
import com.mc.rnqualitylibrary.eventbus.NetworkImgUpdateEvent;
import com.mc.rnqualitylibrary.eventbus.NetworkInfoUpdateEvent;
import com.mc.rnqualitylibrary.monitor.network.NetworkManager;
import com.mc.rnqualitylibrary.upload.ReceiverManager;
import com.telbevik.react.bridge.bean.MCRouterBean;
import com.telbevik.supplier.MainApplication;
import com.telbevik.supplier.activity.LauncherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The rules the quality monitor's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class QualityRulesTest extends QualityTestBase {

    @Test
    public void trafficIsChargedToThePageLeftOrPoppedAndSplitByNetworkType() throws Exception {
        ActivityController<LauncherActivity> app = Robolectric.buildActivity(LauncherActivity.class).setup();
        MCRouterBean a = route("/flow/a");
        MCRouterBean b = route("/flow/b");
        setNetworkType(ConnectivityManager.TYPE_MOBILE);
        // While a is on top it gathers 100 + 200 = 300 over mobile, then 10 + 5000 = 5010 over
        // WIFI after the switch. Pushing b closes a at 300 + 5010 = 5310.
        stack(List.of(a), 1, a);
        EventBus.getDefault().post(new NetworkInfoUpdateEvent(record("/api/m", 100, 200)));
        setNetworkType(ConnectivityManager.TYPE_WIFI);
        EventBus.getDefault().post(new NetworkImgUpdateEvent(record("/img.png", 10, 5000)));
        stack(List.of(a, b), 1, b);
        // The 50 + 50 = 100 from /api/w counts toward b, and it is reported when b is popped.
        EventBus.getDefault().post(new NetworkInfoUpdateEvent(record("/api/w", 50, 50)));
        stack(List.of(a), -1, b);
        assertEquals(5310, pageFlow("/flow/a"));
        assertEquals(100, pageFlow("/flow/b"));

        app.pause().stop();
        timeLimitReached();
        // Each network type gets its own event. MOBILE holds only /api/m. WIFI holds the image,
        // listed by its full URL, and /api/w, listed by path.
        String mobile = await(SENTRY_STORE, e -> e.toString().contains("\"network\":\"MOBILE\"")).toString();
        String wifi = await(SENTRY_STORE, e -> e.toString().contains("\"network\":\"WIFI\"")).toString();
        assertTrue(mobile.contains("请求：/api/m，流量：300，次数：1"));
        assertFalse(mobile.contains("/api/w"));
        assertTrue(wifi.contains("图片：" + server.url() + "/img.png，流量：5010，次数：1"));
        assertTrue(wifi.contains("请求：/api/w，流量：100，次数：1"));
    }

    @Test
    public void onlyImagesAboveTheThresholdAreLargeImages() throws Exception {
        get(imageHost(NetworkManager.LARGE_IMAGE_SIZE), server.url() + "/edge.png");
        get(imageHost(NetworkManager.LARGE_IMAGE_SIZE + 1), server.url() + "/over.png");
        String large = "";
        for (NetworkRecord record : NetworkManager.get().getLargeImageRecords()) {
            large += record.mRequest.url + " ";
        }
        assertFalse(large.contains("/edge.png"));
        assertTrue(large.contains(server.url() + "/over.png"));
    }

    @Test
    public void aPushReportsThePageLeftAndAPopThePoppedPageWithItsPath() throws Exception {
        MCRouterBean a = route("/route/a");
        MCRouterBean b = route("/route/b");
        // A push reports a, the page being left. Its length is routes.size() − lengthDet = 2 − 1 =
        // 1.
        stack(List.of(a, b), 1, b);
        JsonObject push = sentry("/route/a");
        assertEquals(1, push.getAsJsonObject("tags").get("length").getAsInt());
        assertEquals("[\"页面名称：/route/a\",\"页面路径长度1\"]", lines(push));

        // The pop reports b with depth 1 − (−1) = 2 and one name line for each page.
        stack(List.of(a), -1, b);
        JsonObject pop = sentry("/route/b");
        assertEquals("页面路径追踪, 页面深度：2", pop.getAsJsonObject("exception").get("value").getAsString());
        assertEquals("[\"页面名称：/route/a\",\"页面名称：/route/b\",\"页面路径长度2\"]", lines(pop));
    }

    /**
     * Every route shares the same component name, and its path also serves as its viewId, so
     * routes differ only by path.
     */
    static MCRouterBean route(String path) {
        MCRouterBean bean = new MCRouterBean();
        bean.setComponentName("Page");
        bean.setPath(path);
        bean.setViewId(path);
        return bean;
    }

    /** As the RN route stack reports a change. */
    static void stack(List<MCRouterBean> routes, int lengthDet, MCRouterBean changed) {
        // Idling the main looper runs anything postRouteInfo queued there before the test reads
        // the uploads.
        ReceiverManager.postRouteInfo(MainApplication.getInstance(), routes, lengthDet, changed);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only the URL and the two lengths are set. A record's traffic is requestLength +
     * responseLength, as the totals above show.
     */
    static NetworkRecord record(String path, long requestLength, long responseLength) {
        NetworkRecord record = new NetworkRecord();
        record.mRequest = new NetworkRecord.Request();
        record.mRequest.url = server.url() + path;
        record.requestLength = requestLength;
        record.responseLength = responseLength;
        return record;
    }

    /**
     * Returns the flowCost of the log-engine pageFlow entry for this path. await fails the test if
     * no such entry arrives.
     */
    static long pageFlow(String path) throws InterruptedException {
        return await(LOG_ENGINE, e -> e.get("type").getAsString().equals("pageFlow")
                && e.get("path").getAsString().equals(path)).get("flowCost").getAsLong();
    }

    /** The route lines of an event, stay times left out. */
    static String lines(JsonObject event) {
        // Stay times change from run to run, so a regex removes them before the lines are compared
        // as JSON text.
        return event.getAsJsonObject("extra").getAsJsonArray("info").toString().replaceAll("，停留时长：\\d+ms", "");
    }
}
