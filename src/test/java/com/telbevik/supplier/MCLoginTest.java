package com.telbevik.supplier;

import static com.telbevik.loginlibrary.LoginRunner.PASSWORD;
import static com.telbevik.loginlibrary.LoginRunner.PHONE;
import static com.telbevik.loginlibrary.LoginRunner.await;
import static com.telbevik.loginlibrary.LoginRunner.click;
import static com.telbevik.loginlibrary.LoginRunner.follow;
import static com.telbevik.loginlibrary.LoginRunner.type;
import static com.telbevik.loginlibrary.LoginRunner.view;
import static com.telbevik.supplier.AppRunner.callJs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.telbevik.loginlibrary.LoginRunner;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.passport.PassportServer;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.ChangePsdFragment;
import com.telbevik.loginlibrary.ui.fragment.PsdLoginFragment;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.supplier.reactnative.MCReactJavaLoginModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** "MCLogin" as JavaScript calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginRunner.NullTextToast.class)
public class MCLoginTest {
    private PassportServer server;
    private MCReactJavaLoginModule mcLogin;
    /**
     * Every value that settles any promise of one test, in settling order, so the
     * close-then-logout test can tell its two replies apart by index.
     */
    private final List<Object> settled = new ArrayList<>();
    private String startBaseUrl;

    @Before
    public void start() throws Exception {
        // startNext brings up the page that the launcher opened, so the host has a running React
        // context before module() hands that context to the packages.
        AppRunner.launch();
        AppRunner.startNext();
        mcLogin = (MCReactJavaLoginModule) AppRunner.module("MCLogin");
        startBaseUrl = Global.BASE_URL;
        server = LoginRunner.server();
        server.addAccount(PHONE, PASSWORD);
    }

    /**
     * Copies the arguments and appends a recording promise as the last one, so that
     * js("showWithFunctionIndex", 9) calls the method with (9, promise); it then returns the
     * LoginActivity that follow() yields for the page the call opened.
     */
    private LoginActivity js(String method, Object... args) throws Exception {
        Object[] withPromise = new Object[args.length + 1];
        System.arraycopy(args, 0, withPromise, 0, args.length);
        withPromise[args.length] = AppRunner.promise(settled);
        callJs(mcLogin, method, withPromise);
        return follow();
    }

    /**
     * Opens the login page, asserts the password fragment is showing, fills in both fields and
     * taps log in.
     */
    private void logIn(String password) throws Exception {
        assertTrue(js("login").getCurrentFragment() instanceof PsdLoginFragment);
        type(R.id.et_phone, PHONE);
        type(R.id.et_psd, password);
        // The agreement flag is set in Global directly rather than through the page.
        Global.IS_AGREED = true;
        click(R.id.tv_psd_login);
    }

    private void signedIn() {
        MCSharedPreferencesUtil.putString("ticket", server.signIn(PHONE));
    }

    @Test
    public void loginOpensThePasswordPageAndResolvesWithTheUserAfterLogin() throws Exception {
        logIn(PASSWORD);
        await(() -> !settled.isEmpty());
        ReadableMap reply = (ReadableMap) settled.get(0);
        assertEquals(0, reply.getInt("errCode"));
        // The ticket is cut out of the JSON in data with a regex; for example, a data string
        // containing "ticket":"abc" gives abc. The whole data string serves as the failure
        // message.
        assertTrue(reply.getString("data"), server.isLoggedIn(reply.getString("data").replaceAll(".*\"ticket\":\"([^\"]+)\".*", "$1")));
        assertEquals(PHONE, reply.getMap("userInfo").getString("phone"));
    }

    @Test
    public void aWrongPasswordIsAnsweredByTheServersMessage() throws Exception {
        logIn("wrong-pass1");
        // The refusal only shows the server's message as a toast, so the test waits on the toast
        // text and then checks that the promise never settled.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settled.isEmpty());
    }

    @Test
    public void changePasswordSetsTheNewPasswordAndResolves() throws Exception {
        signedIn();
        assertTrue(js("changePassword").getCurrentFragment() instanceof ChangePsdFragment);
        type(R.id.et_old_psd, "new-pass9");
        type(R.id.et_new_psd, "new-pass9");
        click(R.id.tv_confirm_update_psd);
        await(() -> !settled.isEmpty());
        assertEquals(0, ((ReadableMap) settled.get(0)).getInt("errCode"));
        assertEquals("new-pass9", server.password(PHONE));
    }

    @Test
    public void logoutAsTheFirstCallAfterTheStartEndsTheSessionAndResolves() throws Exception {
        // the start points the library at the passport (production); the stand-in takes its place
        assertEquals("https://passportgateway.company.example/", startBaseUrl);
        signedIn();
        // The ticket is read before logout so that the test can check that this exact session has
        // ended and that the stored value is left as an empty string.
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        // Called through callJs rather than js because logout opens no page to follow.
        callJs(mcLogin, "logout", AppRunner.promise(settled));
        await(() -> !settled.isEmpty());
        assertEquals(0, ((ReadableMap) settled.get(0)).getInt("errCode"));
        assertFalse(server.isLoggedIn(ticket));
        assertEquals("", MCSharedPreferencesUtil.getString("ticket"));
    }

    @Test
    public void closingTheLoginPageOrAFailedLogoutResolvesWithErrCodeMinusOne() throws Exception {
        LoginActivity page = js("login");
        // The back key on the login page finishes it and settles the first promise; the logout
        // below settles the second.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // a session the passport no longer knows: it refuses the logout
        MCSharedPreferencesUtil.putString("ticket", "expired-ticket");
        callJs(mcLogin, "logout", AppRunner.promise(settled));
        // Waits for both replies, which land in call order, so index 0 belongs to the closed page
        // and index 1 to the refused logout.
        await(() -> settled.size() == 2);
        assertEquals(-1, ((ReadableMap) settled.get(0)).getInt("errCode"));
        assertEquals(-1, ((ReadableMap) settled.get(1)).getInt("errCode"));
    }

    @Test
    public void toastLoadingAndQuitActOnTheLoginPage() throws Exception {
        LoginActivity page = js("login");
        callJs(mcLogin, "showToast", "你好");
        // The toast is checked right away with no idling, whereas each loading change below is
        // checked only after LoginRunner.idle().
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        callJs(mcLogin, "showLoading");
        LoginRunner.idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("loading"));
        callJs(mcLogin, "dismissLoading");
        LoginRunner.idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("loading"));
        callJs(mcLogin, "quitLog");
        assertTrue(page.isFinishing());
    }

    @Test
    public void functionIndexesLogInChangeThePasswordAndLogOut() throws Exception {
        // Each index either opens a page that js follows or acts without one: 0 opens the password
        // page with the SMS-login link visible, 9 sets the library's theme colour, and 7 opens the
        // change-password page once a session exists.
        assertTrue(js("showWithFunctionIndex", 0).getCurrentFragment() instanceof PsdLoginFragment);
        assertEquals(View.VISIBLE, view(R.id.tvSmsLogin).getVisibility());
        js("showWithFunctionIndex", 9);
        assertEquals(0xFF0000FF, Global.THEME_COLOR);
        // 8 logs out, which with no session only asks to log in (it sets mode 3 first, so no request is sent here)
        callJs(mcLogin, "showWithFunctionIndex", 8, AppRunner.promise(settled));
        // Only the toast is checked for index 8; nothing in settled is asserted.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        signedIn();
        assertTrue(js("showWithFunctionIndex", 7).getCurrentFragment() instanceof ChangePsdFragment);
    }
}
