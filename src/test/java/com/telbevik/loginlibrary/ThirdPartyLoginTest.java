/*
 * Drives WeChat, Alipay and one-key login through LoginActivity, and the bind steps that can
 * follow: a phone after a third-party login, WeChat after a password login, and an auth account
 * bound or unbound. weChatAnswers plays the WeChat app: it takes the intent the library started
 * toward it and opens WXEntryActivity with a response carrying a code the server issued. install()
 * registers a package where a test needs WeChat or Alipay present. start() resets the server, adds
 * one account for PHONE and sets the supported types. Reported logins land in loggedIn, and the
 * server is asked afterwards what it bound or stored.
 */
package com.telbevik.loginlibrary;

import static com.telbevik.loginlibrary.LoginRunner.PHONE;
import static com.telbevik.loginlibrary.LoginRunner.await;
import static com.telbevik.loginlibrary.LoginRunner.awaitFollow;
import static com.telbevik.loginlibrary.LoginRunner.click;
import static com.telbevik.loginlibrary.LoginRunner.follow;
import static com.telbevik.loginlibrary.LoginRunner.type;
import static com.telbevik.loginlibrary.LoginRunner.typeCode;
import static com.telbevik.loginlibrary.LoginRunner.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.passport.PassportServer;
import com.telbevik.loginlibrary.model.ApiModel;
import com.telbevik.loginlibrary.ui.activity.BindThirdActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.AuthLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.AuthManagerFragment;
import com.telbevik.loginlibrary.ui.fragment.BindPhoneFragment;
import com.telbevik.loginlibrary.ui.fragment.ShanYanEntranceFragment;
import com.telbevik.loginlibrary.ui.fragment.SmsLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.WeChatLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.ZfbLoginFragment;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.supplier.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** WeChat, Alipay and one-key login, and binding a phone or an account after them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginRunner.NullTextToast.class)
public class ThirdPartyLoginTest {
    /**
     * Set again by start() each test; the codes and bindings checked are read back from it.
     */
    private PassportServer server;
    private final List<LoginResultBean> loggedIn = new ArrayList<>();
    /** Notes each login reported to the app. */
    private final MCLoginListener listener = new MCLoginListener() {
        // The WeChat test clears this before its second round, so index 0 is always the login
        // being waited for.
        @Override public void onSuccess(LoginResultBean bean) { loggedIn.add(bean); }
        @Override public void onClose() { }
    };

    @Before
    public void start() throws Exception {
        // Also clears the static tap times and login order of earlier tests before any page opens.
        server = LoginRunner.server();
        server.addAccount(PHONE, LoginRunner.PASSWORD);
        // Every test here begins with 31; the skip test narrows it to 12 afterwards.
        new MCAuth.ConfigManager().setSupportLoginType(31);
    }

    /**
     * Registers a bare PackageInfo with Robolectric's package manager so the library finds the app
     * installed; without it the pages only show a toast, as the last test checks.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** What the WeChat app does after the user agrees: it opens the app's entry activity with the code. */
    public static void weChatAnswers(String code) throws Exception {
        // Consumes the intent the login tap started, so nothing else may be started between that
        // tap and this call.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "passport";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras, for the entry activity to read back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx-supplier";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // These _mmessage extras and the checksum from the SDK's own helper, over content,
        // sdkVersion and package, are what the SDK checks before handing the response to
        // WXEntryActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        // setup runs the entry activity's onCreate, where the response is handled; idle then runs
        // whatever it posted to the main looper.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        LoginRunner.idle();
    }

    /** On the bind-phone page: the code is sent to the phone and the phone bound. */
    private void bindPhone(String phone) throws Exception {
        // The bind-phone page is started after the third-party answer, so it is waited for.
        assertTrue(awaitFollow().getCurrentFragment() instanceof BindPhoneFragment);
        type(R.id.et_phone, phone);
        click(R.id.tv_get_vertify_code);
        await(() -> server.smsCode(phone) != null);
        typeCode(R.id.et_vertify_code, server.smsCode(phone));
        // Binding ends the login: the listener gets a result whose ticket the server must count as
        // logged in.
        click(R.id.bn_bind_phone);
        await(() -> !loggedIn.isEmpty());
        assertTrue(server.isLoggedIn(loggedIn.get(0).getTicket()));
    }

    @Test
    public void weChatLoginBindsAPhoneFirstThenLogsInAndShowsTheCachedUser() throws Exception {
        install("com.tencent.mm");
        MCAuth.getInstance().login(Global.getContext(), 1, listener);
        assertTrue(follow().getCurrentFragment() instanceof WeChatLoginFragment);
        Global.IS_AGREED = true;
        click(R.id.re_wx_login);
        // The code is issued by the server for openid-1, so exchanging it names that user.
        weChatAnswers(server.weChatCode("openid-1"));
        // the one-key page has no phone number here and hands over to binding a phone
        awaitFollow();
        bindPhone(PHONE);
        // The server keeps the bound phone under the key wx:openid-1.
        assertEquals(PHONE, server.boundPhone("wx:openid-1"));
        // Type 1, the code this test logged in with, is saved in preferences as the last login
        // type.
        assertEquals(1, MCSharedPreferencesUtil.getInt(Global.getContext(), "lastLoginType", -1));

        // Second round: emptied so the await below waits for this login, not the first.
        loggedIn.clear();
        MCAuth.getInstance().login(Global.getContext(), 1, listener);
        follow();
        // The WeChat page now shows the user name cached from the first round, as the server sent
        // it.
        assertEquals("用户id-1", ((TextView) view(R.id.user_name)).getText().toString());
        Global.IS_AGREED = true;
        click(R.id.re_wx_login);
        weChatAnswers(server.weChatCode("openid-1"));
        // No bind page now: the phone is already bound, so the login is reported straight after
        // WeChat's answer.
        await(() -> !loggedIn.isEmpty());
    }

    @Test
    public void alipayLoginCarriesTheAuthCodeToTheServerThenBindsAPhone() throws Exception {
        // Only the package is installed; nothing imitates the Alipay app, and the flow still
        // reaches the server.
        install("com.eg.android.AlipayGphone");
        MCAuth.getInstance().login(Global.getContext(), 16, listener);
        assertTrue(follow().getCurrentFragment() instanceof ZfbLoginFragment);
        Global.IS_AGREED = true;
        click(R.id.re_zfb_login);
        awaitFollow();
        bindPhone(PHONE);
        // All three Alipay paths, code login, user info and bind-phone login, must have been
        // requested; containsAll ignores their order.
        assertTrue(server.requests().containsAll(Arrays.asList("/oauth/alipay/app/alipayCodeLogin",
                "/oauth/alipay/app/userinfo", "/oauth/alipay/app/alipayBindPhoneLogin")));
        // Type 16 is saved as the last login type.
        assertEquals(16, MCSharedPreferencesUtil.getInt(Global.getContext(), "lastLoginType", -1));
    }

    @Test
    public void oneKeyLoginFallsBackToTheSmsPageWithoutACarrierNumber() throws Exception {
        MCAuth.getInstance().login(Global.getContext(), 2, listener);
        // Type 2 opens ShanYanEntranceFragment; here it hands over to SmsLoginFragment, which
        // awaitFollow waits for.
        assertTrue(follow().getCurrentFragment() instanceof ShanYanEntranceFragment);
        assertTrue(awaitFollow().getCurrentFragment() instanceof SmsLoginFragment);
    }

    @Test
    public void afterLoginTheServerAsksToBindWeChatWhichBindsItToTheAccount() throws Exception {
        // The server answers this password login with a request to bind a third-party account.
        passwordLoginAskedToBindThird();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started page must be BindThirdActivity, which the test builds itself, since follow()
        // delivers only to LoginActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindThirdActivity.class.getName(), next.getComponent().getClassName());
        BindThirdActivity page = Robolectric.buildActivity(BindThirdActivity.class, next).setup().get();
        ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).findViewsWithText(
                views, "绑定微信", android.view.View.FIND_VIEWS_WITH_TEXT);
        // The bind-WeChat button is found by its shown text in the content view, and the first
        // match is tapped.
        views.get(0).performClick();
        // A different openid than the other test, so a fresh WeChat user is bound to PHONE's
        // account.
        weChatAnswers(server.weChatCode("openid-2"));
        await(() -> !loggedIn.isEmpty());
        assertEquals(PHONE, server.boundPhone("wx:openid-2"));
        // After binding the page finishes itself.
        assertTrue(page.isFinishing());
    }

    /**
     * Field initializers run for each test instance, so this starts empty for the one test that
     * fills it.
     */
    private final ArrayList<android.view.View> views = new ArrayList<>();

    /**
     * Queues the server's bind request for PHONE, then logs in with type 4's password page;
     * callers wait for the outcome themselves.
     */
    private void passwordLoginAskedToBindThird() {
        server.askToBindThird(PHONE);
        MCAuth.getInstance().login(Global.getContext(), 4, listener);
        follow();
        type(R.id.et_phone, PHONE);
        type(R.id.et_psd, LoginRunner.PASSWORD);
        Global.IS_AGREED = true;
        click(R.id.tv_psd_login);
    }

    @Test
    public void theBindAccountStepIsSkippedWhenNeitherWeChatNorAlipayIsOffered() throws Exception {
        // Types are narrowed to 12 after start() set 31, before the login starts.
        new MCAuth.ConfigManager().setSupportLoginType(12);
        passwordLoginAskedToBindThird();
        await(() -> !loggedIn.isEmpty());
        // only the login page again (closing itself), no bind-account page
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAuthAccountIsBoundOnTheFirstTapAndUnboundAfterConfirming() throws Exception {
        // Signs PHONE in on the server directly and stores the ticket where the library reads it,
        // so no login page is needed.
        MCSharedPreferencesUtil.putString("ticket", server.signIn(PHONE));
        // With no auth account bound yet, checkBindAuth starts AuthLoginFragment; the second
        // round, after binding, gets AuthManagerFragment.
        ApiModel.Companion.getInstance().checkBindAuth(Global.getContext(), MCSharedPreferencesUtil.getString("ticket"));
        assertTrue(awaitFollow().getCurrentFragment() instanceof AuthLoginFragment);
        type(R.id.etAuthAccount, "buyer@shop");
        type(R.id.etAuthPassword, "auth-pass");
        click(R.id.tvAuthLogin);
        // Binding is done once the server holds the auth account for PHONE.
        await(() -> "buyer@shop".equals(server.authAccount(PHONE)));

        ApiModel.Companion.getInstance().checkBindAuth(Global.getContext(), MCSharedPreferencesUtil.getString("ticket"));
        assertTrue(awaitFollow().getCurrentFragment() instanceof AuthManagerFragment);
        assertEquals("buyer@shop", ((TextView) view(R.id.rightTv)).getText().toString());
        Thread.sleep(500); // the page drops a tap within half a second (wall clock) of the last one
        // The unbind tap only opens an alert; the server drops the account after its positive
        // button is clicked.
        click(R.id.unBindLayout);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.authAccount(PHONE) == null);
    }

    @Test
    public void aFailedAuthStepIsReportedAndAFailedBindCanBeTriedAgain() throws Exception {
        List<com.telbevik.loginlibrary.bean.AuthResultBean> results = new ArrayList<>();
        // A ticket the server doesn't know, so the auth call fails and the callback gets null.
        MCSharedPreferencesUtil.putString("ticket", "expired");
        MCAuth.getInstance().authLogin(results::add, AuthLoginFragment.REGISTER, true);
        await(() -> !results.isEmpty());
        assertEquals(null, results.get(0));

        // authBind opens the auth page in LoginActivity in BINDING mode.
        MCAuth.getInstance().authBind(results::add, AuthLoginFragment.BINDING);
        LoginActivity page = follow();
        type(R.id.etAuthAccount, "buyer@shop");
        type(R.id.etAuthPassword, "auth-pass");
        click(R.id.tvAuthLogin);
        // The failed bind shows the page's error toast, matched by its text, and keeps the page
        // open.
        await(() -> "登录已失效，请重新登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(page.getCurrentFragment() instanceof AuthLoginFragment && !page.isFinishing());
        // The failed bind added nothing: results still holds only the earlier null.
        assertEquals(1, results.size());
        // A live ticket is stored, and the same tap is retried without reopening the page.
        MCSharedPreferencesUtil.putString("ticket", server.signIn(PHONE));
        Thread.sleep(500); // the page drops a tap within half a second (wall clock) of the last one
        click(R.id.tvAuthLogin);
        // The retry's result is the second entry; the server then holds the account and the page
        // has finished.
        await(() -> results.size() == 2);
        assertEquals("buyer@shop", server.authAccount(PHONE));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutTheWeChatOrAlipayAppThePagesSayToUseAnotherWay() throws Exception {
        // Nothing is installed in this test, so each tap shows only the not-installed toast.
        MCAuth.getInstance().login(Global.getContext(), 1, listener);
        follow();
        Global.IS_AGREED = true;
        click(R.id.re_wx_login);
        assertEquals("您还未安装微信，请使用其他登录方式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        MCAuth.getInstance().login(Global.getContext(), 16, listener);
        follow();
        Global.IS_AGREED = true;
        click(R.id.re_zfb_login);
        assertEquals("您还未安装支付宝，请使用其他登录方式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Neither tap started any activity, so neither app was called.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
