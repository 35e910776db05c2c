/*
 * Tests the login library's rules against a PassportServer from LoginRunner. The rules covered
 * include which page a login opens, the password checks on the set-password screens, the steps
 * after a login, request signing, the slider challenge, logging with debug on, analytics for new
 * and old users, clipboard codes and logout. Screens are driven through LoginRunner's follow,
 * type, view and click helpers, and asynchronous results are waited for with await. Login results
 * reach the shared listener, which collects them into loggedIn. Pages are identified by the
 * fragmentType extra of the intent started last.
 */
package com.telbevik.loginlibrary;

import static com.telbevik.loginlibrary.LoginRunner.PHONE;
import static com.telbevik.loginlibrary.LoginRunner.await;
import static com.telbevik.loginlibrary.LoginRunner.follow;
import static com.telbevik.loginlibrary.LoginRunner.type;
import static com.telbevik.loginlibrary.LoginRunner.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.passport.PassportServer;
import com.telbevik.loginlibrary.ui.activity.BindThirdActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.PriorityUtils;
import com.telbevik.loginlibrary.utils.ProcessHandler;
import com.telbevik.loginlibrary.utils.RequestUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCode;
import com.telbevik.supplier.LoopbackApplication;
import com.zalrelin.daq.utils.proto.ProtoDaq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules the login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginRunner.NullTextToast.class)
public class LoginRulesTest {
    private PassportServer server;
    private Context app;
    private final List<LoginResultBean> loggedIn = new ArrayList<>();
    private final MCLoginListener listener = LoginRunner.collecting(loggedIn);

    @Before
    public void start() throws Exception {
        server = LoginRunner.server();
        app = Global.getContext();
    }

    /** The page type of the page the app started last. */
    private int startedPage() {
        // Pops the next started intent, so each call consumes one. A missing fragmentType reads as
        // 0.
        Intent intent = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("fragmentType", 0);
    }

    @Test
    public void theFirstPageFollowsTheSupportedTypesThenTheServersOrder() throws Exception {
        // Supported types are bit flags: 12 is 8 | 4, so asking for type 4 opens page 4. With 8 |
        // 1 = 9, bit 4 is off, and the login falls back to page 8.
        new MCAuth.ConfigManager().setSupportLoginType(12);
        MCAuth.getInstance().login(app, 4, listener);
        assertEquals(4, startedPage());
        new MCAuth.ConfigManager().setSupportLoginType(8 | 1);
        MCAuth.getInstance().login(app, 4, listener);
        assertEquals(8, startedPage());
        // the server ranks SMS (3) before password (4); WeChat (5) is not supported
        new MCAuth.ConfigManager().setSupportLoginType(12);
        server.setLoginOrder(5, 3, 4);
        // The init call loads the server's order into PriorityUtils. It answers asynchronously, so
        // await waits until the list fills.
        MCApiServiceUtils.getAppInitApi(list -> {
        });
        await(() -> !PriorityUtils.getPriorityList().isEmpty());
        // Server types 3 and 4 map to 8 and 4, and 5 is dropped, giving [8, 4]. Asking for 4 now
        // opens page 8 first.
        assertEquals(java.util.Arrays.asList(8, 4), PriorityUtils.getPriorityList());
        MCAuth.getInstance().login(app, 4, listener);
        assertEquals(8, startedPage());
    }

    private boolean ruleMet(int id) {
        // A rule counts as met when its check text has the color 0xFF0DAF52.
        return ((TextView) view(id).findViewById(R.id.tv_psd_check_rule)).getCurrentTextColor() == 0xFF0DAF52;
    }

    @Test
    public void passwordsNeedNoBlank8To16CharactersTwoKindsAndTheSameTwice() throws Exception {
        LoginActivity.show(app, 5, new PageParams().add("ticket", "t"), false);
        follow();
        // Each case breaks one rule: a blank, only 5 characters, or letters without digits. The
        // confirm button stays disabled in every case.
        String[][] cases = {{"abc 1234", "no blank"}, {"abc12", "length"}, {"abcdefgh", "letter and num"}};
        int[] rules = {R.id.rule_no_blank, R.id.rule_length, R.id.rule_letter_and_num};
        for (int i = 0; i < cases.length; i++) {
            type(R.id.et_psd, cases[i][0]);
            assertFalse(cases[i][1], ruleMet(rules[i]));
            assertFalse(view(R.id.tv_confirm_set_psd).isEnabled());
        }
        // 17 characters are cut to the first 16. "abc12345", 8 characters of two kinds, then meets
        // all three rules and enables the button.
        type(R.id.et_psd, "abc12345678901234");
        assertEquals("abc1234567890123", LoginRunner.<MCEditText>view(R.id.et_psd).getText());
        type(R.id.et_psd, "abc12345");
        assertTrue(ruleMet(rules[0]) && ruleMet(rules[1]) && ruleMet(rules[2]));
        assertTrue(view(R.id.tv_confirm_set_psd).isEnabled());

        // Page type 14 takes a RegisterResultBean and an isDowngrade flag, and its two password
        // fields must match.
        LoginActivity.show(app, 14, new PageParams().add("bean", new RegisterResultBean()).add("isDowngrade", false), false);
        follow();
        type(R.id.et_first_psd, "abc12345");
        // abc12346 differs in its last character, so the match rule fails and the login button
        // stays disabled until the second entry is abc12345.
        type(R.id.et_second_psd, "abc12346");
        assertFalse(ruleMet(R.id.rule_two_psd_not_equally));
        assertFalse(view(R.id.tv_login).isEnabled());
        type(R.id.et_second_psd, "abc12345");
        assertTrue(ruleMet(R.id.rule_two_psd_not_equally));
        assertTrue(view(R.id.tv_login).isEnabled());
    }

    @Test
    public void theStepsAfterLoginRunInTheServersOrderThenTheLoginIsSaved() {
        MCAuth.getInstance().setLoginListener(listener);
        new MCAuth.ConfigManager().setSupportLoginType(12);
        RegisterResultBean bean = new Gson().fromJson("{\"ticket\":\"t1\",\"phone\":\"" + PHONE + "\",\"process\":[3,1]}", RegisterResultBean.class);
        InterceptUtils.loginIntercept(app, bean, 4);
        // 3 (bind WeChat/Alipay) is skipped without those types; 1 opens the set-password page
        Intent setPsd = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(5, setPsd.getIntExtra("fragmentType", 0));
        assertEquals("t1", setPsd.getBundleExtra("params").getString("ticket"));
        assertTrue(loggedIn.isEmpty());
        // Finishing the set-password step ends the steps. The listener then gets ticket t1, and
        // the ticket, phone and last login type 4 are saved.
        ProcessHandler.getInstance().checkProcess(app);
        assertEquals("t1", loggedIn.get(0).getTicket());
        assertEquals("t1", MCSharedPreferencesUtil.getString("ticket"));
        assertEquals(PHONE, MCSharedPreferencesUtil.getString("phone"));
        assertEquals(4, MCSharedPreferencesUtil.getInt(app, "lastLoginType", -1));

        // With 31 every bit from 1 to 16 is set, so step 3 now opens BindThirdActivity.
        new MCAuth.ConfigManager().setSupportLoginType(31);
        InterceptUtils.loginIntercept(app, new Gson().fromJson("{\"ticket\":\"t2\",\"process\":[3]}", RegisterResultBean.class), 4);
        assertEquals(BindThirdActivity.class.getName(), shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestsAreSignedWithTheSecretAtTheServersTime() throws Exception {
        // The stored serverTime of 100 is subtracted from the local time in seconds, within a
        // tolerance of 1, to give the timestamp. The sign is 32 characters long.
        MCSharedPreferencesUtil.putLong(app, "serverTime", 100);
        JsonObject request = new Gson().toJsonTree(RequestUtils.getRequest("/api/ticket/logout", "{}")).getAsJsonObject();
        assertEquals(System.currentTimeMillis() / 1000 - 100, request.get("timestamp").getAsLong(), 1);
        assertEquals("supplier-android", request.get("app_key").getAsString());
        assertEquals(32, request.get("sign").getAsString().length());
        String ticket = server.signIn(PHONE);
        // a request signed with another secret is refused, and the server's message is shown
        new MCAuth.ConfigManager().setAppSecret("another-secret");
        try {
            MCApiServiceUtils.logout(ticket, response -> {
            });
            await(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(server.isLoggedIn(ticket));
        } finally {
            new MCAuth.ConfigManager().setAppSecret(null);
        }
        List<Boolean> done = new ArrayList<>();
        // After the reset, the same logout succeeds, answers true and ends the ticket on the
        // server.
        MCApiServiceUtils.logout(ticket, response -> done.add(response.getData()));
        await(() -> !done.isEmpty());
        assertTrue(done.get(0));
        assertFalse(server.isLoggedIn(ticket));
    }

    @Test
    public void aPasswordLoginTheServerHoldsForTheSliderGoesThroughAfterIt() throws Exception {
        server.addAccount(PHONE, LoginRunner.PASSWORD);
        // The server holds this phone's password login until the slider is solved.
        server.requireSlider(PHONE);
        new MCAuth.ConfigManager().setSupportLoginType(12);
        MCAuth.getInstance().login(app, 4, listener);
        follow();
        type(R.id.et_phone, PHONE);
        type(R.id.et_psd, LoginRunner.PASSWORD);
        Global.IS_AGREED = true;
        LoginRunner.click(R.id.tv_psd_login);
        // a loading dialog may show first: the wait is for the slider's dialog
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class) != null);
        // Dragging the slider to its maximum completes it. The held login then goes through, and
        // the listener receives a ticket the server accepts.
        SeekBar slider = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class);
        slider.setProgress(slider.getMax());
        await(() -> !loggedIn.isEmpty());
        assertTrue(server.isLoggedIn(loggedIn.get(0).getTicket()));
    }

    @Test
    public void passwordsStayOutOfTheLogWithDebugOn() throws Exception {
        server.addAccount(PHONE, LoginRunner.PASSWORD);
        List<Object> done = new ArrayList<>();
        MCAuth.getInstance().openDebug(true);
        try {
            MCApiServiceUtils.loginByPwd(PHONE, LoginRunner.PASSWORD, "", done::add);
            // bindAuth carries a second password, auth-pass, which the log check covers as well.
            MCApiServiceUtils.bindAuth("", "", server.signIn(PHONE), "buyer@shop", "auth-pass", done::add);
            await(() -> done.size() == 2);
        } finally {
            MCAuth.getInstance().openDebug(false);
        }
        // At least one MCApiServiceUtils line must be logged, so the scan below cannot pass on an
        // empty log. String.valueOf keeps null messages from throwing.
        assertFalse(ShadowLog.getLogsForTag("MCApiServiceUtils").isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, String.valueOf(item.msg).contains(LoginRunner.PASSWORD) || String.valueOf(item.msg).contains("auth-pass"));
        }
    }

    @Test
    public void loginResultsReportAnOldUserAsType1AndANewUserAsType2() throws Exception {
        for (int isNew = 0; isNew <= 1; isNew++) {
            // One response with is_new 0 and one with is_new 1 are reported in turn.
            AnalysisUtils.getInstance().analysisResultPageLoginRequest(new Gson().fromJson("{\"error_code\":0,\"data\":{\"is_new\":"
                    + isNew + "}}", new TypeToken<BaseResponse<RegisterResultBean>>() { }.getType()), 3);
        }
        LoopbackApplication.enterAndExit();
        List<String> types = new ArrayList<>();
        for (ProtoDaq.Daq.Dot dot : LoopbackApplication.server().awaitDots(2)) {
            // Only dots for page 3741 are kept, and the regex pulls the type number out of the
            // params JSON. It is expected as 1 for the old user and 2 for the new one.
            if (dot.getPageId() == 3741) {
                types.add(dot.getParams().replaceAll(".*\"type\":(-?\\d+).*", "$1"));
            }
        }
        assertEquals(java.util.Arrays.asList("1", "2"), types);
    }

    @Test
    public void aKeyTypedAfterACodeFromTheClipboardFollowsIt() {
        // The clipboard holds the code 12, and typing 9 then 3 yields 123. The clipboard code is
        // taken in, the later key follows it, and the 9 does not appear.
        PhoneCode code = new PhoneCode(app);
        ((android.content.ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("sms", "12"));
        android.widget.EditText field = code.findViewById(R.id.et_code);
        field.append("9");
        field.append("3");
        assertEquals("123", code.getPhoneCode());
    }

    @Test
    public void aLogoutWithoutAListenerStillForgetsTheTicket() throws Exception {
        String ticket = server.signIn(PHONE);
        MCSharedPreferencesUtil.putString("ticket", ticket);
        // With a null listener, the wait ends only when the server has ended the ticket and the
        // stored ticket reads empty.
        MCAuth.getInstance().logout(null);
        await(() -> !server.isLoggedIn(ticket) && MCSharedPreferencesUtil.getString("ticket").isEmpty());
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first match or null. The loop ends at once for a view that is not a ViewGroup.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
