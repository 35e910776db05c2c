/*
 * Launches the login library's simple screens and checks how they are opened and closed from
 * outside. Each action under test starts an activity through the application. startNext pops that
 * intent, checks its target class and builds the activity from it. The last test also checks the
 * captcha screen's resource ids and the log line written when its slider is completed.
 */
package com.telbevik.loginlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ui.activity.EmptyActivity;
import com.telbevik.loginlibrary.ui.activity.LoadingActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The login library's plain screens: the MC loading, the one-key waiting page. */
@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest {

    private static Activity startNext(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void mcLoadingShowsUntilHidden() {
        // Showing the loading screen starts LoadingActivity, and hiding it is expected to finish
        // that same instance.
        MCAuth.getInstance().showMCLoading();
        Activity loading = startNext(LoadingActivity.class);
        MCAuth.getInstance().hideMCLoading();
        assertTrue(loading.isFinishing());
    }

    @Test
    public void theOneKeyWaitingPageHandsOverToItsFallbackAndIsClosedFromOutside() {
        OneLoginReqBean bean = new OneLoginReqBean();
        bean.setAuthType(3);
        bean.setPhoneNum("13812345678");
        EmptyActivity.newInstance(Global.getContext(), bean);
        Activity empty = startNext(EmptyActivity.class);
        // Advancing the main looper clock by 300 ms runs the waiting page's delayed step. For auth
        // type 3, that step starts LoginActivity with page type 12.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent forgot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals(12, forgot.getIntExtra("fragmentType", 0));
        // finishEmpty is static, so the page is closed without holding a reference to it.
        EmptyActivity.finishEmpty();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aButtonDialogMadeFromItsContextAloneShows() {
        com.telbevik.loginlibrary.widgets.PubBtnDialog dialog = new com.telbevik.loginlibrary.widgets.PubBtnDialog(
                Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theCaptchaScreenKeepsItsHandWrittenIdsAndLogsTheVerifyResult() {
        // The supplier and hklibrary R classes are expected to give the same layout and captcha
        // ids.
        assertEquals(com.telbevik.supplier.R.layout.activity_hk, com.example.hklibrary.R.layout.activity_hk);
        assertEquals(com.telbevik.supplier.R.id.dxCaptcha, com.example.hklibrary.R.id.dxCaptcha);
        Activity hk = Robolectric.buildActivity(com.example.hklibrary.HkActivity.class).setup().get();
        // The captcha view's first child is the SeekBar. Moving it to its maximum completes the
        // slide and logs the verify result under the HkActivity tag.
        android.widget.SeekBar slider = (android.widget.SeekBar) ((android.view.ViewGroup) hk.findViewById(
                com.example.hklibrary.R.id.dxCaptcha)).getChildAt(0);
        slider.setProgress(slider.getMax());
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("HkActivity").get(0).msg.startsWith("Verify Success. token: YOUR_APP_ID:"));
    }
}
