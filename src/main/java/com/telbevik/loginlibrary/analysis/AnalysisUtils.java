/*
 * Sends analytics events for the login flow. Each public method builds a param builder, usually
 * stamped with time_stamp by obtainParamBuilder, and adds its own params. It then passes a page
 * id, URL, event type (1 trace, 2 click, 8 exposure) and an optional spm to analysisPage.
 * analysisPage sends nothing when enableAnalysis is false and otherwise emits through MCAnalysis.
 * State is shared through the singleton's enterTimestamp field and the "enter_time" shared
 * preference. analysisEnterSDKPage, loginPageScan or analysisTelAuthPage should therefore run
 * before the leave and result events that measure elapsed time from them.
 */
package com.telbevik.loginlibrary.analysis;

import android.text.TextUtils;

import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.android.sdk.analysis.MCAnalysisEventBuilder;
import com.telbevik.android.sdk.analysis.MCAnalysisParamBuilder;
import com.telbevik.android.sdk.analysis.MCAnalysisParamNecessary;
import com.telbevik.android.sdk.analysis.Util;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.presenter.PsdLoginPresenter;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;

import java.util.Map;

public class AnalysisUtils {
    private static final String TAG = "AnalysisUtils";
    /**
     * Starts true. When false, analysisPage returns before building any event, so every public
     * method becomes a no-op.
     */
    private boolean enableAnalysis = true;

    /**
     * Must stay volatile for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile AnalysisUtils sInstance;
    /**
     * 页面查询
     */
    private static final int TYPE_TRACE = 1;
    /**
     * 点击事件
     */
    private static final int TYPE_CLICK = 2;
    /**
     * 页面曝光
     */
    private static final int TYPE_EXPOSURE = 8;

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating one.
     */
    public static AnalysisUtils getInstance() {
        if (sInstance == null) {
            synchronized (AnalysisUtils.class) {
                if (sInstance == null) {
                    sInstance = new AnalysisUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Every event method ends in analysisPage, so this switch governs all later reporting from
     * this instance.
     */
    public void setEnableAnalysis(boolean enableAnalysis) {
        this.enableAnalysis = enableAnalysis;
    }

    /**
     * 登录页面 -- 3672
     */
    private void analysisLoginPage(int type, String spm, MCAnalysisParamBuilder builder) {
        // All login-page events share PAGE_ID_LOGIN and URL_LOGIN_PAGE; only type, spm and params
        // differ.
        analysisPage(AnalysisConfig.PAGE_ID_LOGIN, AnalysisConfig.URL_LOGIN_PAGE, type, spm, builder);
    }

    /**
     * 登录页面 -- 手机号登录
     */
    public void loginPageTelLogin(int enter_source) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        builder.param("enter_source", enter_source);
        analysisLoginPage(TYPE_CLICK, "n.3672.6845", builder);
    }

    /**
     * 登录页面 -- 支付宝登录
     */
    public void loginPageZfbLogin(int enter_source) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        builder.param("enter_source", enter_source);
        analysisLoginPage(TYPE_CLICK, "n.3672.6846", builder);
    }

    /**
     * 登录页面 -- 微信登录
     */
    public void loginPageWxLogin(int enter_source) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        builder.param("enter_source", enter_source);
        analysisLoginPage(TYPE_CLICK, "n.3672.6847", builder);
    }

    /**
     * 登录页面 -- 登录
     */
    public void loginPageLogin(int enter_source) {
        // -1 means no choice was made; the two-argument overload reports it as a null is_choice.
        loginPageLogin(enter_source, -1);
    }

    /**
     * 登录页面 -- 登录
     */
    public void loginPageLogin(int enter_source, int is_choice) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        builder.param("enter_source", enter_source);
        // -1 becomes null, any other value is boxed, e.g. is_choice 1 is sent as 1.
        builder.param("is_choice", is_choice == -1 ? null : Integer.valueOf(is_choice));
        analysisLoginPage(TYPE_CLICK, "n.3672.6848", builder);
    }

    /**
     * 登录页面 -- 短信登录
     */
    public void loginPageSmsLogin() {
        analysisLoginPage(TYPE_CLICK, "n.3672.6849", obtainParamBuilder());
    }

    /**
     * 登录页面 -- 忘记密码
     */
    public void loginPageForgetPsd() {
        analysisLoginPage(TYPE_CLICK, "n.3672.6850", obtainParamBuilder());
    }

    /**
     * 登录页面 -- 密码登录
     */
    public void loginPagePsdLogin() {
        analysisLoginPage(TYPE_CLICK, "n.3672.6851", obtainParamBuilder());
    }

    /**
     * 登录页面 -- 获取验证码
     */
    public void loginPageGetVerifyCode(int code_source) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        // The code source is sent under the enter_source key, like the other login-page clicks.
        builder.param("enter_source", code_source);
        analysisLoginPage(TYPE_CLICK, "n.3672.6852", builder);
    }

    /**
     * 登录页面 -- 获取语音验证码
     */
    public void loginPageGetSoundVerifyCode(int code_source) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        builder.param("enter_source", code_source);
        analysisLoginPage(TYPE_CLICK, "n.3672.6853", builder);
    }

    /**
     * 登录页面 -- 有疑问
     */
    public void loginPageQA() {
        analysisLoginPage(TYPE_CLICK, "n.3672.7227", obtainParamBuilder());
    }

    /**
     * 认证页面 -- 3673
     */
    private void analysisTelAuthPage(int type, String spm, MCAnalysisParamBuilder builder) {
        analysisPage(AnalysisConfig.PAGE_ID_TEL_AUTH, AnalysisConfig.URL_TEL_AUTH_PAGE, type, spm, builder);
    }

    /**
     * 手机号认证页面 -- 修改登录手机号
     */
    public void telAuthPageChangeTelNum(int enter_source) {
        // param returns the builder, so params can be chained inline.
        analysisTelAuthPage(TYPE_CLICK, "n.3673.6854", obtainParamBuilder().param("enter_source", enter_source));
    }

    /**
     * 手机号认证页面 -- 有疑问
     */
    public void telAuthPageQA() {
        analysisTelAuthPage(TYPE_CLICK, "n.3673.7227", obtainParamBuilder());
    }

    /**
     * 绑定手机号页面 -- 3674
     */
    private void analysisBindPhonePage(int type, String spm, MCAnalysisParamBuilder builder) {
        analysisPage(AnalysisConfig.PAGE_ID_BIND_TEL, AnalysisConfig.URL_BIND_TEL_PAGE, type, spm, builder);
    }

    /**
     * 手机号绑定页面 -- 微信绑定弹窗展示
     */
    public void bindPhonePageWxBindDialog() {
        // The dialog being shown is an exposure event (type 8), while closing it is reported as a
        // click.
        analysisBindPhonePage(TYPE_EXPOSURE, "n.3674.6855", obtainParamBuilder());
    }

    /**
     * 手机号绑定页面 -- 绑定支付宝
     */
    public void bindPhonePageBindZFB() {
        analysisBindPhonePage(TYPE_CLICK, "n.3674.6856", obtainParamBuilder());
    }

    /**
     * 手机号绑定页面 -- 绑定微信
     */
    public void bindPhonePageBindWX() {
        analysisBindPhonePage(TYPE_CLICK, "n.3674.6858", obtainParamBuilder());
    }


    /**
     * 手机号绑定页面 -- 微信绑定弹窗关闭
     */
    public void bindPhonePageClose() {
        analysisBindPhonePage(TYPE_CLICK, "n.3674.6857", obtainParamBuilder());
    }

    /**
     * 设置密码页面 -- 3675
     */
    private void analysisSetPsdPage(int type, String spm, MCAnalysisParamBuilder builder) {
        analysisPage(AnalysisConfig.PAGE_ID_SET_PSD, AnalysisConfig.URL_SET_PSD_PAGE, type, spm, builder);
    }

    /**
     * 设置密码页面 -- 暂不设置
     */
    public void setPsdPageIgnore() {
        analysisSetPsdPage(TYPE_CLICK, "n.3675.6859", obtainParamBuilder());
    }

    /**
     * 设置密码页面 -- 确定
     */
    public void setPsdPageConfirm(int code_source, int system_source) {
        // A system_source of 0 or below is sent as -1, e.g. 0 gives -1 and 3 gives 3.
        analysisSetPsdPage(TYPE_CLICK, "n.3675.6860", obtainParamBuilder().param("code_source", code_source).param("source", system_source <= 0 ? -1 : system_source));
    }

    /**
     * 登录页面 -- 3672
     */
    public void loginPageScan(int enter_source) {
        long enter_time = System.currentTimeMillis();
        // Overwrites the stored entry time that analysisResultPage later subtracts from the
        // current time.
        MCSharedPreferencesUtil.putLong(Global.getContext(), "enter_time", enter_time);
        analysisLoginPage(TYPE_TRACE, null, obtainParamBuilder().param("enter_source", enter_source));
    }

    /**
     * 认证页面 -- 3673
     */
    public void analysisTelAuthPage(int enter_source) {
        long enter_time = System.currentTimeMillis();
        // Same stored entry time as loginPageScan, so whichever page was entered last sets the
        // start of the result timing.
        MCSharedPreferencesUtil.putLong(Global.getContext(), "enter_time", enter_time);
        analysisTelAuthPage(TYPE_TRACE, null, obtainParamBuilder().param("enter_source", enter_source));
    }

    /**
     * 绑定手机号页面 -- 3674
     */
    public void analysisBindPhonePage() {
        analysisBindPhonePage(TYPE_TRACE, null, obtainParamBuilder());
    }

    /**
     * 设置密码页面 -- 3675
     */
    public void analysisSetPsdPage(int code_source, int system_source) {
        analysisSetPsdPage(TYPE_TRACE, null, obtainParamBuilder().param("code_source", code_source).param("source", system_source <= 0 ? -1 : system_source));
    }

    /**
     * 一键登录页面 -- 3676
     */
    public void analysisShanYanPage() {
        analysisPage(AnalysisConfig.PAGE_ID_SHAN_YAN, AnalysisConfig.URL_SHANYAN_PAGE, TYPE_TRACE, null, obtainParamBuilder());
    }

    private long enterTimestamp;

    /**
     * 美菜登录SDK入口 -- 3677
     */
    public void analysisEnterSDKPage() {
        // Kept in a field for analysisLeaveSDKPage. A plain builder is used because time_stamp is
        // set here to this exact value.
        enterTimestamp = System.currentTimeMillis();
        analysisPage(AnalysisConfig.PAGE_ID_ENTER_SDK, AnalysisConfig.URL_ENTER_SDK_PAGE, TYPE_TRACE, null, new MCAnalysisParamBuilder().param("time_stamp", enterTimestamp));
    }

    private long leaveTimestamp;

    /**
     * 离开美菜登录SDK -- 3678
     */
    public void analysisLeaveSDKPage(int leave_source) {
        leaveTimestamp = System.currentTimeMillis();
        // Elapsed time in the SDK, e.g. entered at 1000 and left at 6000 gives 5000. If no enter
        // event was recorded, enterTimestamp is 0 and the result is the full current time in
        // milliseconds.
        long use_time = leaveTimestamp - enterTimestamp;
        analysisPage(AnalysisConfig.PAGE_ID_LEAVE_SDK, AnalysisConfig.URL_LEAVE_SDK_PAGE, TYPE_TRACE, null, new MCAnalysisParamBuilder().param("time_stamp", leaveTimestamp).param("time", use_time).param("leave_source", leave_source));
    }

    /**
     * 账户认证失败通用页面 -- 3679
     */
    public void analysisConfirmAccountFailPage() {
        analysisPage(AnalysisConfig.PAGE_ID_CONFIRM_ACCOUNT_FAIL, AnalysisConfig.URL_CONFIRM_ACCOUNT_FAIL_PAGE, TYPE_TRACE, null, obtainParamBuilder());
    }

    /**
     * SDK结果通用页面 -- 3741
     *
     * @param type        用户类型，小于等于0时上报-1
     * @param message     上报的报文
     * @param source      来源
     * @param result_type 结果类型
     */
    private void analysisResultPage(int type, String message, int source, int result_type, Map<String, ?> params) {
        MCAnalysisParamBuilder builder = obtainParamBuilder();
        // Falls back to 0 when no entry time was stored, which makes time equal to the current
        // millisecond clock.
        long enter_time = MCSharedPreferencesUtil.getLong(Global.getContext(), "enter_time", 0);
        long now = System.currentTimeMillis();
        long time = (now - enter_time);
        builder.param("source", source);
        // Elapsed time is sent as a string, e.g. entered at 10000 and now 12500 gives "2500".
        builder.param("enter_time", "" + time);
        builder.param("result_type", result_type);
        builder.param("message", TextUtils.isEmpty(message) ? "" : message);
        // Unknown type 0, from a response without data or from third-party auth, is reported as
        // -1.
        builder.param("type", type <= 0 ? -1 : type);
        if (params != null) {
            // Caller-supplied params are added after the fixed ones.
            builder.params(params);
        }
        analysisPage(AnalysisConfig.PAGE_ID_RESULT_PAGE, AnalysisConfig.URL_RESULT_PAGE, TYPE_TRACE, null, builder);
    }

    public void analysisResultPageLoginRequest(BaseResponse baseResponse, int source) {
        // Both short overloads report successes too (ignoreSuccess false).
        analysisResultPageLoginRequest(baseResponse, source, false, null);
    }

    public void analysisResultPageLoginRequest(BaseResponse baseResponse, int source, Map<String, ?> params) {
        analysisResultPageLoginRequest(baseResponse, source, false, params);
    }

    public void analysisResultPageLoginRequest(BaseResponse baseResponse, int source, boolean ignoreSuccess, Map<String, ?> params) {
        // A null response is only logged; no event is sent.
        if (baseResponse == null) {
            MCLogUtils.e("返回值为空！");
            return;
        }
        //按照前端传的 type 0未知来上报，type对应关系 1老用户 2新用户
        int type = 0;
        if (baseResponse.getData() != null) {
            // Data must be a LoginResultBean or the cast throws. is_new 0 (an old user) gives 1 and
            // any other value gives 2; with no data the type stays 0.
            type = ((LoginResultBean) baseResponse.getData()).getIs_new() == 0 ? 1 : 2;
        }
        // 返回码 0 记为 5，888 记为 1，其余记为 2
        int result_type = AnalysisConfig.RESULT_TYPE_RESPONSE_ERROR;
        switch (baseResponse.getRet()) {
            case 0:
                result_type = AnalysisConfig.RESULT_TYPE_SUCCESS;
                break;
            case 888:
                result_type = AnalysisConfig.RESULT_TYPE_NETWORK_ERROR;
                break;
        }
        // Lets callers report only failures: a success with ignoreSuccess set sends nothing.
        if (ignoreSuccess && result_type == AnalysisConfig.RESULT_TYPE_SUCCESS) {
            return;
        }
        // The raw return code is the message, e.g. ret 888 gives message "888" with the
        // network-error result type.
        analysisResultPage(type, String.valueOf(baseResponse.getRet()), source, result_type, params);
    }

    /**
     * 上报第三方的回调结果
     *
     * @param message     上报的报文
     * @param source      来源
     * @param result_type 结果类型
     */
    public void analysisResultPageThirdPartyAuth(String message, int source, int result_type) {
        // Passes type 0, which analysisResultPage reports as -1.
        analysisResultPage(0, message, source, result_type, null);
    }

    /**
     * 具体原因 -- 3922
     *
     * @param reason 上一页的来源
     */
    public void analysisSmsVerifyPage(int reason) {
        // The previous error code is translated by getReason; an unmatched code is sent as -1.
        analysisPage(AnalysisConfig.PAGE_ID_SMS_VERIFY, AnalysisConfig.URL_SMS_VERIFY_PAGE, TYPE_TRACE, null, new MCAnalysisParamBuilder().param("reason", getReason(reason)));
    }

    /**
     * 统计
     */
    private void analysisPage(int page_id, String url, int type, String spm, MCAnalysisParamBuilder builder) {
        if (!enableAnalysis) {
            return;
        }
        //判断当前客户端的应用
        boolean replace = false;
        // The app id stored by Util is temporarily replaced with this SDK's appId so the event is
        // tagged with it. Example: a stored id that differs from the SDK's is swapped out, the
        // event is sent, and the stored id is written back below.
        int spAppID = Util.getSpAppID(Global.getContext());
        if (spAppID != IMCAnalysisParamNecessary.getInstance().appId()) {
            replace = true;
            //替换坑位customer
            Util.setSpAppID(Global.getContext(), IMCAnalysisParamNecessary.getInstance().appId());
        }
        MCAnalysisEventBuilder mcAnalysisEventBuilder = MCAnalysis.newEventBuilder().pageId(page_id).url(url).type(type);
        if (spm != null) {
            mcAnalysisEventBuilder.spm(spm);
        }
        if (builder != null) {
            mcAnalysisEventBuilder.params(builder);
        }
        // The event must be started while the swapped app id is in place, before the restore
        // below.
        mcAnalysisEventBuilder.start();
        if (replace) {
            // Only restores when a swap happened, so a matching stored id is never rewritten.
            Util.setSpAppID(Global.getContext(), spAppID);
        }
    }

    private MCAnalysisParamBuilder obtainParamBuilder() {
        // Each event gets the current time as time_stamp unless a method builds its own builder.
        return new MCAnalysisParamBuilder().param("time_stamp", System.currentTimeMillis());
    }

    /**
     * Maps the three PsdLoginPresenter error codes to reason codes; any other value gives -1.
     */
    public int getReason(int preResultType) {
        switch (preResultType) {
            case PsdLoginPresenter.ERRCODE_CROSS_PROVINCE_LOGIN: {
                return AnalysisConfig.REASON_CROSS_PROVINCE_LOGIN;
            }
            case PsdLoginPresenter.ERRCODE_NOT_COMMON_USE: {
                return AnalysisConfig.REASON_NOT_COMMON_USE;
            }
            case PsdLoginPresenter.ERRCODE_WEAK_PWD: {
                return AnalysisConfig.REASON_WEAK_PWD;
            }
            default:
                return -1;
        }
    }

    /**
     * SDK埋点的公共参数，必填参数
     */
    public static class IMCAnalysisParamNecessary implements MCAnalysisParamNecessary {

        private IMCAnalysisParamNecessary() {

        }

        /**
         * Created eagerly when the class loads; the private constructor keeps this the only
         * instance.
         */
        private static final IMCAnalysisParamNecessary necessary = new IMCAnalysisParamNecessary();

        public static MCAnalysisParamNecessary getInstance() {
            return necessary;
        }

        /**
         * This and the following identity and location methods return fixed values; none of them
         * reads user, device or location state.
         */
        @Override
        public long passportId() {
            return 0;
        }

        @Override
        public String deviceId() {
            return "";
        }

        @Override
        public long uid() {
            return 0;
        }

        @Override
        public String openId() {
            return "";
        }

        @Override
        public int cityId() {
            return 0;
        }

        @Override
        public int areaId() {
            return 0;
        }

        @Override
        public int appId() {
            // analysisPage compares this value with the stored app id to decide whether to swap
            // it.
            return 36;
        }

        @Override
        public String appVersion() {
            // The SDK version is reported as the app version.
            return Global.SDK_VERSION;
        }

        @Override
        public String latitude() {
            return null;
        }

        @Override
        public String longitude() {
            return "";
        }
    }
}
