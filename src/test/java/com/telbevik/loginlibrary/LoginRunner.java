package com.telbevik.loginlibrary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.passport.PassportServer;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.DoubleClickUtils;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.PriorityUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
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
        server.reset();
        // the last-tap times are statics too, and each test's clock starts again from the same time
        for (Class<?> type : new Class<?>[]{MCUIUtils.class, DoubleClickUtils.class}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.getType() == long.class && java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.setLong(null, 0);
                }
            }
        }
        // the server's login order of an earlier test is kept in statics: an unknown code empties it
        PriorityUtils.setPriorityList(java.util.Collections.singletonList(0));
        new MCAuth.ConfigManager().setPassPortBaseURL(server.baseUrl());
        login = null;
        return server;
    }

    /** A login listener that keeps what each login hands back. */
    public static MCLoginListener collecting(List<LoginResultBean> into) {
        return new MCLoginListener() {
            @Override
            public void onSuccess(LoginResultBean bean) {
                into.add(bean);
            }

            @Override
            public void onClose() {
            }
        };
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

    /** Waits for the app to start the next page, then delivers it as follow() does. */
    public static LoginActivity awaitFollow() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow();
    }

    /** Runs the main looper until done holds, letting the network threads answer in between. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; passport requests: " + server.requests(), System.nanoTime() < end);
            Thread.sleep(10);
            // the page's own timers (delays, countdowns) run as the wait goes on
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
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

    /** Types into the code field (PhoneCodeInlineView or PhoneCode) under that view, key by key. */
    public static void typeCode(View under, String code) {
        for (char c : code.toCharArray()) {
            ((android.widget.EditText) under.findViewById(R.id.et_code)).append(String.valueOf(c));
        }
        idle();
    }

    public static void typeCode(int id, String code) {
        typeCode(view(id), code);
    }

    /** A tap, a second after whatever came before (the code drops taps within half a second). */
    public static void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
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
