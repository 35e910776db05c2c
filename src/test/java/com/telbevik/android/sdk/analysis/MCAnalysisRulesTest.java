/*
 * Checks the analytics pipeline end to end against the loopback log server that
 * LoopbackApplication exposes. Events started on MCAnalysisEventPage builders, or fed straight
 * into an AnalysisCore, become dots the server records, together with the request paths they came
 * on. Tests that start events call LoopbackApplication.enterAndExit to flush whatever is still
 * queued, so counts that include late events are checked after it. Where a test must show that
 * nothing more arrives, it waits for the expected dots, then sleeps briefly before counting.
 */
package com.telbevik.android.sdk.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import com.telbevik.supplier.LoopbackApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.telbevik.rtc.machine.verify.utils.MCAnalysisParamNecessaryImpl;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApplication.class)
public class MCAnalysisRulesTest {

    private final LogEngineServer server = LoopbackApplication.server();

    @Test
    public void uploadsABatchWhenTheUploadLimitIsReached() throws Exception {
        MCAnalysisEventPage page = new MCAnalysisEventPage(3001, "mc://feed");
        for (int i = 0; i < 25; i++) {
            page.newTraceEventBuilder().start();
        }
        // Of the 25 events, 20 are expected to go out in one request before the app exits. The
        // sleep gives any further upload time to show up, so the counts of 20 dots and 1 path show
        // that none followed.
        server.awaitDots(20);
        Thread.sleep(300);
        assertEquals(20, server.dots().size());
        assertEquals(1, server.paths().size());
        // The app exit sends the remaining 5 as a second request, for 25 dots over 2 paths.
        LoopbackApplication.enterAndExit();
        assertEquals(25, server.awaitDots(25).size());
        assertEquals(2, server.paths().size());
    }

    @Test
    public void seqIdIsStartTimeAndStoredCounter() throws Exception {
        MCAnalysis.setStartTime("1700");
        MCAnalysisEventPage page = new MCAnalysisEventPage(3002, "mc://seq");
        page.newTraceEventBuilder().start();
        page.newTraceEventBuilder().start();
        LoopbackApplication.enterAndExit();
        List<ProtoDaq.Daq.Dot> dots = server.awaitDots(2);
        // The seq id is the start time string followed by the counter: "1700" with 1 gives
        // "17001", and with 2 gives "17002". The counter left in the McEvent preferences is then
        // 2.
        assertEquals("17001", dots.get(0).getSeqId());
        assertEquals("17002", dots.get(1).getSeqId());
        assertEquals(2L, (long) Util.getSp(RuntimeEnvironment.getApplication(), "McEvent", "McIndex"));
    }

    @Test
    public void invalidEventsAreNotSent() throws Exception {
        // Of these six starts, exactly one is expected to reach the server, as a dot of type 8.
        // The sleep after the first dot lets any others arrive before the count.
        new MCAnalysisEventPage(0, "mc://a").newTraceEventBuilder().start();
        new MCAnalysisEventPage(3003, null).newTraceEventBuilder().start();
        new MCAnalysisEventPage(3003, "mc://a").newEventBuilder().start();
        new MCAnalysisEventPage(3003, "mc://a").newClickEventBuilder().start();
        new MCAnalysisEventPage(3003, "mc://a").newExposureEventBuilder().start();
        new MCAnalysisEventPage(3003, "mc://a").newExposureEventBuilder().spm("a.b.c").start();
        LoopbackApplication.enterAndExit();
        server.awaitDots(1);
        Thread.sleep(300);
        assertEquals(1, server.dots().size());
        assertEquals(8, server.dots().get(0).getType());
    }

    @Test
    public void envZeroDropsEventsAndJsonIsSentWhenConfigured() throws Exception {
        // Env 0 is expected to drop the event, leaving no dot and nothing under
        // MCAnalysisLog/none. Env 3 with call factory type 1 sends its one dot, page 3005, on the
        // path "/".
        AnalysisCore none = new AnalysisCore(config(0, 0));
        // The built event is handed to the core directly instead of through start().
        none.onEvent(new MCAnalysisEventPage(3004, "mc://none").newTraceEventBuilder().event);
        none.onAppExit();
        AnalysisCore json = new AnalysisCore(config(3, 1));
        json.onEvent(new MCAnalysisEventPage(3005, "mc://json").newTraceEventBuilder().event);
        json.onAppExit();
        List<ProtoDaq.Daq.Dot> dots = server.awaitDots(1);
        Thread.sleep(300);
        assertEquals(1, server.dots().size());
        assertEquals(3005, dots.get(0).getPageId());
        assertEquals("/", server.paths().get(0));
        File none0 = new File(RuntimeEnvironment.getApplication().getFilesDir(), "MCAnalysisLog/none");
        // list() returns null when the folder does not exist, so both an absent folder and an
        // empty one count as nothing stored.
        assertTrue(none0.list() == null || none0.list().length == 0);
    }

    @Test
    public void failedUploadsHandTheirConnectionBack() throws Exception {
        server.setAvailable(false);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(server.loopback()).build();
        // Both factories post through the same client, so its pool's connection count covers both
        // failed uploads.
        CallFactoryProto proto = new CallFactoryProto(client, 3);
        CallFactoryJson json = new CallFactoryJson(client, 3);
        // With the server unavailable, each call on an empty batch returns false.
        assertFalse(proto.call(proto.list2bytes(new ArrayList<>())));
        assertFalse(json.call(json.list2bytes(new ArrayList<>())));
        // the second upload takes the connection the first one's 503 answer came on
        assertEquals(1, client.connectionPool().connectionCount());
    }

    /**
     * Builds a config whose HTTP traffic goes through the loopback interceptor, so uploads reach
     * the test server. Env and callFactoryType are the two settings the tests vary.
     */
    private MCAnalysisConfig config(int env, int callFactoryType) {
        return new MCAnalysisConfig.Builder()
                .application(RuntimeEnvironment.getApplication())
                .env(env)
                .callFactoryType(callFactoryType)
                .okBuilder(new OkHttpClient.Builder().addInterceptor(server.loopback()))
                .paramNecessary(MCAnalysisParamNecessaryImpl.INSTANCE)
                .build();
    }
}
