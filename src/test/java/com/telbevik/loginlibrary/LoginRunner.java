package com.telbevik.loginlibrary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.telbevik.loginlibrary.passport.PassportServer;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.widgets.MCEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Runs the login screens as Android would, against the passport stand-in on loopback.
 */
public final class LoginRunner {
    public static final String PHONE = "13812345678";
    public static final String PASSWORD = "abc12345";
    private static PassportServer server;
    private static ActivityController<LoginActivity> login;

    private LoginRunner() {
    }

    /** The passport stand-in, with the app key and secret of the manifest, and the app pointed at it. */
    public static PassportServer server() throws Exception {
        if (server == null) {
            server = new PassportServer("supplier-android", "supplier-android-secret");
        }
        server.setLoginOrder();
        new MCAuth.ConfigManager().setPassPortBaseURL(server.baseUrl());
        login = null;
        return server;
    }

    /** Delivers the intent the app started last to LoginActivity (a new one, or the open one's onNewIntent). */
    public static LoginActivity follow() {
        // MCLogin's calls set mode 3 (the production host): the stand-in takes its place
        new MCAuth.ConfigManager().setPassPortBaseURL(server.baseUrl());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no page started", intent != null && intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
        if (login == null || login.get().isFinishing()) {
            login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        } else {
            login.newIntent(intent);
        }
        idle();
        return login.get();
    }

    /** Runs the main looper until done holds, letting the network threads answer in between. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(10);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T view(int id) {
        return login.get().findViewById(id);
    }

    public static void type(int id, String text) {
        ((MCEditText) view(id)).setText(text);
        idle();
    }

    public static void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Android's Toast.makeText takes a null text, which the code sets afterwards; Robolectric's shadow does not. */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }
}
