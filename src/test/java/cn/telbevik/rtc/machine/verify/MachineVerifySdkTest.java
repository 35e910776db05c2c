/*
 * Robolectric tests, run under LoopbackApplication, of two things the machine-verify SDK depends
 * on. The first checks that a click from AnalysisUtils reaches the loopback log engine carrying
 * the app's business source. The second checks that the permission screen asks the system for the
 * requested permission, and that a second screen built from the same intent finishes at once.
 */
package cn.telbevik.rtc.machine.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telbevik.android.sdk.analysis.LogEngineServer;
import com.telbevik.supplier.LoopbackApplication;
import com.zalrelin.daq.utils.proto.ProtoDaq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cn.telbevik.rtc.base.PermissionRequestActivity;
import cn.telbevik.rtc.base.PermissionRequestInfo;
import cn.telbevik.rtc.base.PermissionUtils;
import cn.telbevik.rtc.machine.verify.utils.AnalysisUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = LoopbackApplication.class)
public class MachineVerifySdkTest {

    @Test
    public void verifyAnalyticsReachTheLogEngineWithBusinessSource() throws Exception {
        // init runs before the click so that AnalysisUtils reports through a started SDK.
        MachineVerifySdk.INSTANCE.init(RuntimeEnvironment.getApplication(), "8", "key", "secret", "dev-1");
        AnalysisUtils.INSTANCE.uploadClick(4001, "mc://verify", "verify.slider.1", null);
        // enterAndExit is the step these tests use to send queued dots to the loopback server;
        // awaitDots(1) then waits for the first one.
        LoopbackApplication.enterAndExit();
        ProtoDaq.Daq.Dot dot = LoopbackApplication.server().awaitDots(1).get(0);
        assertEquals("verify.slider.1", dot.getSpm());
        // the app's analytics config is the login library's: its business_source replaces the verify SDK's
        assertEquals("{\"business_source\":\"24\"}", dot.getParams());
    }

    @Test
    public void permissionScreenAsksForWhatIsNotGrantedAndFinishesWhenNothingIsLeft() throws Exception {
        PermissionUtils.INSTANCE.requestPermissions(Collections.singletonList(
                new PermissionRequestInfo(Manifest.permission.CAMERA, true)));
        // requestPermissions starts PermissionRequestActivity instead of asking directly, so its
        // intent is taken here and the screen is built from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup().get();
        // The system permission dialog is opened with ACTION_REQUEST_PERMISSIONS through
        // startActivityForResult, the same way Activity.requestPermissions opens it, and the
        // permission names travel in the REQUEST_PERMISSIONS_NAMES extra.
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // The first screen stays open while it waits for the answer.
        assertFalse(screen.isFinishing());
        // A second screen built from the same intent is expected to find nothing left to ask, so
        // it finishes during setup.
        Activity empty = Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup().get();
        assertTrue(empty.isFinishing());
    }
}
