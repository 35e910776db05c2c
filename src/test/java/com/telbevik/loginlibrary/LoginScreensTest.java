/*
 * Drives the SMS-login, SMS-verify, forgotten-password and image-code screens through
 * LoginActivity under Robolectric, typing and tapping as a user would while the local
 * PassportServer answers. Before each test, start() resets the server through
 * LoginRunner.server(), gives it one account for PHONE and sets the supported login types. The
 * listener collects each LoginResultBean the library reports, and awaitLogin checks the first
 * ticket with the server. Pages are reached through follow() or awaitFollow(), which deliver the
 * last started intent to LoginActivity, so every step that starts a page must be followed before
 * its views are touched.
 */
package com.telbevik.loginlibrary;

import static com.telbevik.loginlibrary.LoginRunner.PASSWORD;
import static com.telbevik.loginlibrary.LoginRunner.PHONE;
import static com.telbevik.loginlibrary.LoginRunner.await;
import static com.telbevik.loginlibrary.LoginRunner.click;
import static com.telbevik.loginlibrary.LoginRunner.follow;
import static com.telbevik.loginlibrary.LoginRunner.type;
import static com.telbevik.loginlibrary.LoginRunner.typeCode;
import static com.telbevik.loginlibrary.LoginRunner.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.passport.PassportServer;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.ForgetPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.SetNewPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.SetPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.SmsLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.SmsVerifyFragment;
import com.telbevik.loginlibrary.utils.MCAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The SMS, verify and password screens, as the user works them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginRunner.NullTextToast.class)
public class LoginScreensTest {
    /**
     * Set again by start() for each test; the tests read the SMS and image codes the app asked for
     * back from it.
     */
    private PassportServer server;
    /**
     * Filled by the listener in arrival order; awaitLogin reads index 0, so only the first login
     * of a test is checked.
     */
    private final List<LoginResultBean> loggedIn = new ArrayList<>();
    private final MCLoginListener listener = LoginRunner.collecting(loggedIn);

    @Before
    public void start() throws Exception {
        // LoginRunner.server() also clears the static tap times and login order an earlier test
        // left behind, so this must run before any page opens.
        server = LoginRunner.server();
        server.addAccount(PHONE, PASSWORD);
        new MCAuth.ConfigManager().setSupportLoginType(12);
    }

    /** The SMS page with the phone typed and the code sent. */
    private LoginActivity smsPageWithCode(String phone) throws Exception {
        // Login type 8 opens SmsLoginFragment, as the next assertion checks; the listener hears
        // from the library only when the whole flow ends.
        MCAuth.getInstance().login(Global.getContext(), 8, listener);
        LoginActivity page = follow();
        assertTrue(page.getCurrentFragment() instanceof SmsLoginFragment);
        type(R.id.et_phone, phone);
        // click idles the main looper for a second first, so this tap is not dropped as too close
        // to the typing.
        click(R.id.tv_get_vertify_code);
        // The send goes out on a network thread, so await pumps the main looper until the server
        // holds a code and the countdown text is visible.
        await(() -> server.smsCode(phone) != null && view(R.id.tv_time_tips).getVisibility() == View.VISIBLE);
        // The get-code button must be gone while the countdown runs.
        assertEquals(View.GONE, view(R.id.tv_get_vertify_code).getVisibility());
        // Set only after the code was sent, so sending went through without it; the login tap that
        // follows comes with it set.
        Global.IS_AGREED = true;
        return page;
    }

    private void awaitLogin(String phone) throws InterruptedException {
        // A ticket the server never issued fails the test here, not only a missing callback.
        await(() -> !loggedIn.isEmpty());
        assertTrue(server.isLoggedIn(loggedIn.get(0).getTicket()));
    }

    @Test
    public void smsLoginSendsTheCodeShowsTheCountdownAndLogsIn() throws Exception {
        smsPageWithCode(PHONE);
        // The server is the only place the sent code can be read; typeCode appends it one
        // character at a time, as keys would.
        typeCode(R.id.et_vertify_code, server.smsCode(PHONE));
        click(R.id.tv_login);
        awaitLogin(PHONE);
    }

    @Test
    public void aNewUserSetsAPasswordAfterRegistering() throws Exception {
        // start() adds an account only for PHONE, so this number has none, and the login leads to
        // SetPsdFragment instead of reporting at once.
        String phone = "13900000001";
        smsPageWithCode(phone);
        typeCode(R.id.et_vertify_code, server.smsCode(phone));
        click(R.id.tv_login);
        // The set-password page is started from the network answer, so awaitFollow waits for it
        // before delivering it.
        assertTrue(LoginRunner.awaitFollow().getCurrentFragment() instanceof SetPsdFragment);
        type(R.id.et_psd, "abc12345");
        click(R.id.tv_confirm_set_psd);
        awaitLogin(phone);
        // The server must hold exactly the password typed on the page.
        assertEquals("abc12345", server.password(phone));
    }

    @Test
    public void theSmsVerifyPageSendsTheCodeOnOpeningAndLogsInOnFourDigits() throws Exception {
        MCAuth.getInstance().login(Global.getContext(), 8, listener);
        follow();
        type(R.id.et_phone, PHONE);
        Global.IS_AGREED = true;
        // getIdentifyCode, not tv_get_vertify_code, is tapped here; it starts SmsVerifyFragment as
        // its own page, with the agreement flag set first.
        click(R.id.getIdentifyCode);
        assertTrue(follow().getCurrentFragment() instanceof SmsVerifyFragment);
        // The verify page sends the code by itself on opening, so the test only waits for it.
        await(() -> server.smsCode(PHONE) != null);
        // Typing the code into pc_sms_verify is all that logs in; no button is tapped.
        typeCode(R.id.pc_sms_verify, server.smsCode(PHONE));
        awaitLogin(PHONE);
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheCode() throws Exception {
        // Type 4 opens the page with the phone field and the tv_forget_psd link used below.
        MCAuth.getInstance().login(Global.getContext(), 4, listener);
        follow();
        type(R.id.et_phone, PHONE);
        click(R.id.tv_forget_psd);
        // no one-key login here: its page hands over to the forgotten-password page
        LoginRunner.awaitFollow();
        // The first awaitFollow above delivers the page in between; this second one brings
        // ForgetPsdFragment.
        assertTrue(LoginRunner.awaitFollow().getCurrentFragment() instanceof ForgetPsdFragment);
        // The phone is not typed again: the code is then expected for PHONE, so the number typed
        // on the first page carries over.
        click(R.id.tv_get_vertify_code);
        await(() -> server.smsCode(PHONE) != null);
        typeCode(R.id.et_vertify_code, server.smsCode(PHONE));
        click(R.id.tv_bottom_next);
        // Tapping next with the code starts SetNewPsdFragment as a new page.
        assertTrue(LoginRunner.awaitFollow().getCurrentFragment() instanceof SetNewPsdFragment);
        type(R.id.et_first_psd, "new-pass8");
        type(R.id.et_second_psd, "new-pass8");
        click(R.id.tv_login);
        awaitLogin(PHONE);
        assertEquals("new-pass8", server.password(PHONE));
    }

    @Test
    public void theImageCodeDialogComesWhenTheServerAsksForIt() throws Exception {
        // With this demand set for PHONE, the send-code tap brings up the dialog tagged
        // imgVerifyDialog instead of the countdown.
        server.requireImageCode(PHONE);
        MCAuth.getInstance().login(Global.getContext(), 8, listener);
        LoginActivity page = follow();
        type(R.id.et_phone, PHONE);
        click(R.id.tv_get_vertify_code);
        // The dialog is found by its tag, and the server must also have issued the image code
        // before the test can read and type it.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog") != null && server.imageCode(PHONE) != null);
        View dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("imgVerifyDialog")).getView();
        // typeCode(View, String) finds et_code under the dialog's view instead of under
        // LoginActivity.
        typeCode(dialog, server.imageCode(PHONE));
        // tvSubmit lives in the dialog's view, not the page's, so it is clicked directly, without
        // click()'s second of idle time.
        dialog.findViewById(R.id.tvSubmit).performClick();
        // Only after the image code is accepted do the SMS and the countdown follow.
        await(() -> server.smsCode(PHONE) != null && view(R.id.tv_time_tips).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyPhoneOrAShortCodeIsRefusedOnThePage() throws Exception {
        MCAuth.getInstance().login(Global.getContext(), 8, listener);
        follow();
        click(R.id.tv_get_vertify_code);
        // With no phone typed, the tap only shows the page's refusal toast, checked by its exact
        // text.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // requests() lists the paths the server received, and the send-code path must not be among
        // them.
        assertFalse(server.requests().contains("/oauth/slider/sendAuthCode"));
        type(R.id.et_phone, PHONE);
        // typeCode appends, so the second call adds four more characters to the same field; two
        // alone leave login disabled.
        typeCode(R.id.et_vertify_code, "12");
        assertFalse(view(R.id.tv_login).isEnabled());
        typeCode(R.id.et_vertify_code, "1234");
        assertTrue(view(R.id.tv_login).isEnabled());
    }
}
