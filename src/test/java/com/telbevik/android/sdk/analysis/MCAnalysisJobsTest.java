/*
 * Robolectric tests, under LoopbackApplication, of the analytics SDK from init to upload. They
 * cover page views from annotated activities and fragments, custom and view-bound events, risk
 * records, and the on-disk cache for a failed batch. Dots and risks are read from
 * LoopbackApplication.server(), and most tests call enterAndExit to send queued dots before
 * waiting for them.
 */
package com.telbevik.android.sdk.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import com.telbevik.supplier.LoopbackApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApplication.class)
public class MCAnalysisJobsTest {

    /**
     * The activity and its fragment carry different page ids, so their page views and their views'
     * events can be told apart.
     */
    @MCAnalysisPage(id = 1001, url = "mc://list")
    public static class ListActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // Id 1 is both the container the fragment is added to and the root that the
            // view-events test finds.
            root.setId(1);
            setContentView(root);
            // commitNow adds the fragment during onCreate, so its page view follows the
            // activity's.
            getSupportFragmentManager().beginTransaction().add(1, new DetailFragment()).commitNow();
        }
    }

    @MCAnalysisPage(id = 1002, url = "mc://detail")
    public static class DetailFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }
    }

    @Test
    public void initStartsTheSdkFromTheAppWithTheLoginLibrarysConfig() throws Exception {
        Analysis analysis = MCAnalysis.getAnalysis();
        assertNotNull(analysis);
        // init was given the application itself.
        assertEquals(RuntimeEnvironment.getApplication(), analysis.getAnalysisConfig().application);
        // A thread named MCAnalysis exists once the SDK has started.
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("MCAnalysis")));

        // the login library's page view, sent as a login starts, carries its business_source
        com.telbevik.loginlibrary.utils.MCAuth.getInstance().login(RuntimeEnvironment.getApplication(), 4, null);
        LoopbackApplication.enterAndExit();
        ProtoDaq.Daq.Dot enter = LoopbackApplication.server().awaitDots(1).get(0);
        // The login page view arrives with page id 3677.
        assertEquals(3677, enter.getPageId());
        assertTrue(enter.getParams(), enter.getParams().contains("\"business_source\":\"24\""));
    }

    @Test
    public void customEventsReachTheLogEngine() throws Exception {
        // One page sends a trace and then a click, and they arrive in that order, the trace with
        // type 1.
        MCAnalysisEventPage page = new MCAnalysisEventPage(2001, "mc://order");
        page.newTraceEventBuilder().start();
        page.newClickEventBuilder().spm("order.pay.1").params(MCAnalysis.newParamBuilder().param("sku", 7)).start();
        LoopbackApplication.enterAndExit();
        List<ProtoDaq.Daq.Dot> dots = LoopbackApplication.server().awaitDots(2);
        assertEquals(2, dots.size());
        assertEquals(1, dots.get(0).getType());
        ProtoDaq.Daq.Dot click = dots.get(1);
        assertEquals(2001, click.getPageId());
        assertEquals("mc://order", click.getUrl());
        assertEquals("order.pay.1", click.getSpm());
        // The params merge the configured business_source with the event's own sku, and the int
        // param stays a JSON number.
        assertEquals("{\"business_source\":\"24\",\"sku\":7}", click.getParams());
        assertEquals(36, click.getAppId());
        // The batch was posted to /encryptLog.
        assertEquals("/encryptLog", LoopbackApplication.server().paths().get(0));
    }

    @Test
    public void annotatedActivityAndFragmentSendPageViews() throws Exception {
        Robolectric.buildActivity(ListActivity.class).setup().pause().stop();
        List<ProtoDaq.Daq.Dot> dots = LoopbackApplication.server().awaitDots(2);
        assertEquals(2, dots.size());
        assertEquals(1001, dots.get(0).getPageId());
        assertEquals(1, dots.get(0).getType());
        assertEquals(1002, dots.get(1).getPageId());
        assertEquals("mc://list", dots.get(1).getReferrer());
    }

    @Test
    public void viewEventsGoToThePageOfTheirView() throws Exception {
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        View root = controller.get().findViewById(1);
        // Dots 0 and 1 are the two page views. The root's event goes to ListActivity's page 1001,
        // and the fragment TextView's event goes to DetailFragment's page 1002.
        MCAnalysis.newEventBuilder(root).type(2).spm("list.tab.1").start();
        MCAnalysis.newEventBuilder(((ViewGroup) root).getChildAt(0)).type(2).spm("detail.buy.1").start();
        controller.pause().stop();
        List<ProtoDaq.Daq.Dot> dots = LoopbackApplication.server().awaitDots(4);
        assertEquals(1001, dots.get(2).getPageId());
        assertEquals("list.tab.1", dots.get(2).getSpm());
        assertEquals(1002, dots.get(3).getPageId());
        assertEquals("detail.buy.1", dots.get(3).getSpm());
    }

    @Test
    public void postRiskUploadsTheDeviceRecord() throws Exception {
        // A device answers an empty scan list where Robolectric's WifiManager has none set.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(new ArrayList<>());
        // postRisk() sends an empty package list, while postRisk(true) lists packages that include
        // the app's own. Both are expected with event 2 and app id 36.
        MCAnalysis.postRisk();
        MCAnalysis.postRisk(true);
        List<ProtoDaq.Daq.Risk> risks = LoopbackApplication.server().awaitRisks(2);
        assertEquals(2, risks.size());
        assertEquals("", risks.get(0).getPackageList());
        assertTrue(risks.get(1).getPackageList().contains(RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals(2, risks.get(0).getEvent());
        assertEquals(36, risks.get(0).getAppId());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), risks.get(0).getPackageName());
    }

    @Test
    public void failedBatchIsCachedAndSentAtNextEnter() throws Exception {
        LogEngineServer server = LoopbackApplication.server();
        // While the server is unavailable, the batch is written under files/MCAnalysisLog/product,
        // and the loop polls for up to 100 × 50 ms for a file to appear.
        server.setAvailable(false);
        new MCAnalysisEventPage(2002, "mc://cart").newTraceEventBuilder().start();
        LoopbackApplication.enterAndExit();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "MCAnalysisLog/product");
        for (int i = 0; i < 100 && dir.list().length == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, dir.list().length);
        // At the next enter, with the server available again, the cached batch is sent and its
        // file removed.
        server.setAvailable(true);
        LoopbackApplication.enterAndExit();
        assertEquals(2002, server.awaitDots(1).get(0).getPageId());
        assertEquals(0, dir.list().length);
    }
}
