/*
 * Serves as the login library's public entry point: a lazily created singleton that host apps
 * configure, start login flows from, and get results back through. The nested ConfigManager writes
 * settings into static Global fields and picks the gateway URLs and the machine-verify
 * environment; its build() returns the singleton. Each login call either walks a server-provided
 * priority list or uses a local mapping of showType. It then starts a one-tap phone-status request
 * or opens LoginActivity with a page type code. Results flow back through sendLoginSuccess,
 * sendUpdateSuccess and closeLoginByUserSelf, which relay to the listeners stored by login, update
 * and logout.
 */
package com.telbevik.loginlibrary.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.telbevik.rtc.machine.verify.EnvType;
import cn.telbevik.rtc.machine.verify.MachineVerifySdk;

import com.telbevik.android.sdk.analysis.MCAnalysis;
import com.telbevik.android.sdk.analysis.MCAnalysisConfig;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.AgreementBean;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.global.McGlobal;
import com.telbevik.loginlibrary.ifc.CheckPassportSDKAccessCallback;
import com.telbevik.loginlibrary.ifc.MCLoginListener;
import com.telbevik.loginlibrary.ifc.MCLogoutListener;
import com.telbevik.loginlibrary.ifc.MCUpdateListener;
import com.telbevik.loginlibrary.model.ApiModel;
import com.telbevik.loginlibrary.ui.activity.LoadingActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.AuthLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.BindPhoneFragment;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Assert;

/**
 * 描述：对外暴露使用（初始化，登录，退出，隐藏loading）
 */

public class MCAuth {

    /**
     * Log tag for the initialization errors that initPassPortAnalysis and build log when Global
     * has no context.
     */
    private final static String TAG = "MCAuth";

    /**
     * Static and public, so it is shared across all callers. Each login(...) call and
     * setLoginListener overwrites it, so only the latest listener gets onSuccess or onClose.
     */
    public static MCLoginListener mLoginListener;

    /**
     * Set by setUpdateListener and by update; sendUpdateSuccess does nothing while it is null.
     */
    private MCUpdateListener mUpdateListener;
    /**
     * Holds the listener passed to the latest logout call; the response callback checks it before
     * reporting.
     */
    private MCLogoutListener mcLogoutListener;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static MCAuth sInstance;

    /**
     * Private, so the only instance comes from getInstance, either directly or through
     * ConfigManager.build.
     */
    private MCAuth() {
    }


    /**
     * The unsynchronized read skips the lock once the instance exists. The second check inside the
     * lock stops two racing threads from each creating an instance.
     */
    public static MCAuth getInstance() {
        if (sInstance == null) {
            synchronized (MCAuth.class) {
                if (sInstance == null) {
                    sInstance = new MCAuth();
                }
            }
        }

        return sInstance;
    }


    /**
     * 数据埋点
     *
     * @param enumEnv 环境
     */
    public void initPassPortAnalysis(int enumEnv) {
        // Analysis init casts Global's context to Application. Without a context, this logs and
        // returns before anything is initialized.
        if (Global.getContext() == null) {
            Log.e(TAG, "build: 需要先调用 init 方法进行初始化");
            return ;
        }
        // Maps the passport environment code to an analysis environment. Codes 1, 2, 4, 5, 6 and 7
        // keep 2, and any other code, including 3, gives 3. For example, enumEnv 7 yields 2 and
        // enumEnv 3 yields 3.
        int env = 2;
        switch (enumEnv) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
                break;
            case 6:
                // Code 6 requires Global.QC_CUSTOM_SUFFIX, set through
                // ConfigManager.setQcCustomSuffix. A null suffix makes the JUnit assertion throw
                // an AssertionError here.
                Assert.assertNotNull(Global.QC_CUSTOM_SUFFIX);
                break;
            default:
                env = 3;
                break;
        }
        int analysisEnv;
        // Only the exact string "1" from setPassportAnalysisEnable forces analysis env 0. Any
        // other value, including null or empty, keeps the env mapped above.
        if(!TextUtils.isEmpty(Global.PASSPORT_ANALYSIS_ENABLE) && "1".equals(Global.PASSPORT_ANALYSIS_ENABLE)) {
            analysisEnv = 0;
        } else {
            analysisEnv = env;
        }
        // BODY level logs full request and response bodies of the analysis client's HTTP traffic.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        //build()只需要填写一次
        MCAnalysis.init(AnalysisUtils.IMCAnalysisParamNecessary.getInstance().appId(),
                new MCAnalysisConfig.Builder()
                        .env(analysisEnv)
                        .okBuilder(new OkHttpClient.Builder()
                                .addInterceptor(logging))
                        .application((Application) Global.getContext())//建议使用：全局的Application
                        .paramNecessary(AnalysisUtils.IMCAnalysisParamNecessary.getInstance())
                        .paramInterceptor(params -> {
                            // Each params map passed through this interceptor gets
                            // business_source, read from MCSignUtils at call time rather than at
                            // init.
                            params.put("business_source", MCSignUtils.getYunTuAppId());
                        })
                        .build());
    }

    /**
     * 在application中注册
     *
     * @param context 上下文
     */
    public void initInApplication(Application context) {
        // Call from the Application. It stores the application in Global first, then initializes
        // the machine-verify SDK with the app id, key, secret and device id read from MCSignUtils
        // and DeviceInfoUtil.
        Global.setApplication(context);
        MachineVerifySdk.INSTANCE.init(context, MCSignUtils.getAppId(), MCSignUtils.getAppKey(), MCSignUtils.getAppSecrect(), DeviceInfoUtil.getDeviceId());
        MachineVerifySdk.INSTANCE.setPassportSdkVersion(Global.SDK_VERSION);
    }

    /**
     * 检查passport密钥是否对
     *
     * @param callback 回调
     */
    public void checkPassportSDKAccess(CheckPassportSDKAccessCallback callback) {
        // Pure delegation; the outcome is reported through callback, not returned.
        MCApiServiceUtils.checkSDKAccess(callback);
    }


    /**
     * 设置登录回调
     */
    public void setLoginListener(MCLoginListener loginListener) {
        // Writes the static field, so it replaces the listener for every caller of this singleton.
        mLoginListener = loginListener;
    }

    /**
     * 设置更新监听
     */
    public void setUpdateListener(MCUpdateListener listener) {
        mUpdateListener = listener;
    }


    /**
     * 登录
     */
    public void login(Context context, int showType, MCLoginListener loginListener) {
        // Passes isInit true, so the enter-SDK-page analysis event is always recorded for this
        // entry.
        login(context, showType, loginListener, true);
    }

    /**
     * 登录，删除上一个任务栈
     */
    @Deprecated
    public void loginClearTask(Context context, int showType, MCLoginListener loginListener) {
        // Sets a global task-clear flag before the normal login. Nothing in this class resets it
        // afterwards.
        McGlobal.setAppTaskClear(true);
        login(context, showType, loginListener, true);
    }

    /**
     * With isInit false, the enter-page analysis event is skipped, but the listener is still
     * replaced.
     */
    public void login(Context context, int showType, MCLoginListener loginListener, boolean isInit) {
        if (isInit) {
            AnalysisUtils.getInstance().analysisEnterSDKPage();
        }
        mLoginListener = loginListener;
        // A non-empty server priority list takes precedence. A null or empty one falls back to the
        // local type mapping of showType.
        List<Integer> loginPriorityList = PriorityUtils.getPriorityList();
        if (loginPriorityList != null && loginPriorityList.size() > 0) {
            loginServerTypeMethod(context, loginPriorityList, PriorityUtils.getLoginTypeFrom(showType));
        } else {
            loginTypeMethod(context, PriorityUtils.localGetLoginTypeFrom(showType));
        }
    }


    private void loginServerTypeMethod(Context context, List<Integer> serverList, int showType) {
        // -1 means the context is not a LoginActivity, so no type is excluded. Otherwise the
        // activity's current type is skipped, so the same screen is not reopened on itself.
        int activityType = -1;//用于Priority判断LoginActivity 自身
        if (context instanceof LoginActivity) {
            activityType = ((LoginActivity) context).getCurLoginType();
        }
        // Walks the list in order and acts only on the first usable type, then breaks. If no entry
        // qualifies, nothing is opened.
        for (int i = 0; i < serverList.size(); i++) {
            int type = serverList.get(i);
            // A -200 entry is replaced by the stored lastLoginType, which defaults to -1. A -1
            // from storage or from the list is skipped.
            if (type == -200) {
                type = MCSharedPreferencesUtil.getInt(Global.getContext(), "lastLoginType", -1);
            }
            if (type == -1) {
                continue;
            }
            // A type counts only if it differs from the activity's type and appears in
            // PriorityUtils' saved list. Example: with list [-200, 3], stored lastLoginType 2 and
            // 2 in the saved list, the one-tap request starts and 3 is never tried.
            if (type != activityType && PriorityUtils.getPrioritySaveList().contains(type)) {
                // When the caller asked for showType 2, one-tap is requested no matter which type
                // matched. The match only decides that some entry qualified.
                if (showType == 2) {//一键登录
                    OneLoginReqBean bean = new OneLoginReqBean();
                    bean.setAuthType(1);
                    // Every plain login path uses authType 1. bindOneLogin uses 2 and also sets
                    // the third-party type and code.
                    OneLoginUtils.requestPhoneStatus(context, bean);
                } else {//其他登录方式
                    if (type == 2) {//一键登录
                        OneLoginReqBean bean = new OneLoginReqBean();
                        bean.setAuthType(1);
                        OneLoginUtils.requestPhoneStatus(context, bean);
                    } else {
                        // Opens the login screen on the matched type with no page parameters.
                        LoginActivity.show(context, type, null);
                    }
                }
                break;
            }
        }
    }

    /**
     * Used when no server priority list exists, and by onCustomRequestFailed.
     */
    private void loginTypeMethod(Context context, int loginType) {

        if (loginType == 2) {//一键登录
            OneLoginReqBean bean = new OneLoginReqBean();
            bean.setAuthType(1);
            OneLoginUtils.requestPhoneStatus(context, bean);
        } else {
            // For any other requested type, a stored last type of 2 still wins and starts one-tap.
            // Example: loginType 3 with lastLoginType 2 starts one-tap, while lastLoginType -1
            // opens type 3.
            int lastType = MCSharedPreferencesUtil.getInt(context, "lastLoginType", -1);
            if (lastType == 2) {//一键登录
                OneLoginReqBean bean = new OneLoginReqBean();
                bean.setAuthType(1);
                OneLoginUtils.requestPhoneStatus(context, bean);
            } else {
                LoginActivity.show(context, loginType, null);
            }
        }
    }

    /**
     * 一键登录从上一次缓存的第三方登录方式来授权给第三方登录方式绑定手机号
     *
     * @param context   上下文
     * @param type      第三方登录类型
     * @param oAuthCode 第三方登录后获取到 code 值
     */
    public void bindOneLogin(Context context, int type, String oAuthCode) {
        // Sends the same phone-status request as one-tap login, but with authType 2 plus the
        // third-party type and code.
        OneLoginReqBean bean = new OneLoginReqBean();
        bean.setAuthType(2);
        bean.setType(type);
        bean.setOauth_code(oAuthCode);
        OneLoginUtils.requestPhoneStatus(context, bean);
    }


    /**
     * 独立绑定
     */
    public void authBind(AuthLoginFragment.AuthBindListener listener, String keyFlag) {
        // keyFlag and the value returned by setAuthBindListener travel to the page as params; the
        // listener object itself is not passed.
        PageParams params = new PageParams();
        params.add("keyFlag", keyFlag);
        params.add("AUTH_LISTENER", AuthLoginFragment.setAuthBindListener(listener));
        // Uses the context held by Global rather than a caller's context, and opens page type 122.
        LoginActivity.show(Global.getContext(), 122, params, false);
    }

    /**
     * 静默的绑定
     */
    public void authLogin(AuthLoginFragment.AuthBindListener listener, String keyFlag, boolean isBindMobile) {

        // Returns silently when the ApiModel instance is null; listener is never called in that
        // case.
        ApiModel model = ApiModel.Companion.getInstance();
        if (model == null) {
            return;
        }
        // Exchanges the stored ticket for bind status. Each branch reports through listener, and
        // null data means failure.
        model.autoTokenAuth(MCSharedPreferencesUtil.getString("ticket"), serverResult -> {
            if (serverResult != null && serverResult.getRet() == 0 && serverResult.getData() != null) {
                String isBind = serverResult.getData().getIs_bind();
                MCLogUtils.e(Global.TAG, "is_bind:" + isBind);
                // Only an is_bind of "0" with isBindMobile true opens the bind page, and then
                // listener is handed to authBind instead of being called. Any other value,
                // including null, passes the server data straight to listener.
                if ("0".equals(isBind) && isBindMobile) {
                    authBind(listener, keyFlag);
                } else {
                    listener.bindCallback(serverResult.getData());
                }
            } else if (serverResult != null && serverResult.getRet() == 20000) {
                String error = serverResult.getError();
                if (!TextUtils.isEmpty(error)) {
                    MCToastUtils.showToast(error);
                }
                listener.bindCallback(null);
            } else {
                listener.bindCallback(null);
            }
        });
    }

    /**
     * 临时的绑定，不登录不保存
     */
    public void bindTempLogin(Context context, int type, String thirdPartyCode) {
        // A type equal to BindPhoneFragment.CODE_WX opens page 7 and any other type opens 11. The
        // code and the type go in as page params.
        PageParams params = new PageParams();
        params.add("authcode", thirdPartyCode);
        params.add("type", type);
        LoginActivity.show(context, type == BindPhoneFragment.CODE_WX ? 7 : 11, params, false);
    }


    /**
     * 退出登录
     */
    public void logout(MCLogoutListener mcLogoutListener) {
        // Stored before the ticket check, so even an early return replaces the previous listener.
        this.mcLogoutListener = mcLogoutListener;
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        // Without a stored ticket, the user gets a toast and no listener callback runs.
        if (TextUtils.isEmpty(ticket)) {
            MCToastUtils.showToast("请登录");
            return;
        }
        // Success needs ret 0 and non-null data equal to true. Anything else, including a null
        // response, goes to the error branch.
        MCApiServiceUtils.logout(ticket, logoutResponseApiResponse -> {
            if (logoutResponseApiResponse != null && logoutResponseApiResponse.getRet() == 0 && logoutResponseApiResponse.getData() != null
                    && logoutResponseApiResponse.getData()) {

                if (this.mcLogoutListener != null) {
                    mcLogoutListener.onSuccess();
                } else if (mcLogoutListener != null) {
                    mcLogoutListener.onError();
                }
                // The stored ticket is removed after onSuccess returns, and without a listener too.
                MCSharedPreferencesUtil.removeString("ticket");

            } else {
                // On failure the stored ticket is left in place.
                if (this.mcLogoutListener != null) {
                    mcLogoutListener.onError();
                }
            }
        });
    }

    /**
     * 修改信息
     */
    public void update(Context context, int showType, MCUpdateListener listener) {
        // Stored even when the ticket check below fails; only sendUpdateSuccess reads it.
        mUpdateListener = listener;
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        if (TextUtils.isEmpty(ticket)) {
            MCToastUtils.showToast("请登录");
            return;
        }
        // Opens LoginActivity on the caller's showType; the result arrives later through
        // sendUpdateSuccess.
        LoginActivity.show(context, showType, null, false);
    }


    /**
     * Drops the result when no update listener is set. Otherwise it closes the login page first if
     * configured, then notifies.
     */
    public void sendUpdateSuccess(LoginResultBean response) {
        if (mUpdateListener != null) {
            if (Global.isForceCloseLoginWhenLogin) {
                closeLoginPage();
            }
            mUpdateListener.onSuccess(response);
        }
    }

    public void sendLoginSuccess(LoginResultBean loginData) {
        // The leave-page event is recorded even when no login listener is registered.
        AnalysisUtils.getInstance().analysisLeaveSDKPage(AnalysisConfig.LEAVE_SOURCE_LOGIN_SUCCESS);
        MCLogUtils.e("========> 重建：登录监听器：" + mLoginListener);
        if (mLoginListener != null) {
            // With forced close, the login page is finished. Otherwise LoginActivity is shown
            // again with type -1 from the global context. Either way, this happens before the
            // listener's onSuccess runs.
            if (Global.isForceCloseLoginWhenLogin) {
                closeLoginPage();
            } else {
                LoginActivity.show(Global.getContext(), -1, null);
            }
            mLoginListener.onSuccess(loginData);
        }
    }


    /**
     * 外部关闭SDK登陆页
     */
    public void closeLoginPage() {
        // Static finish on LoginActivity; it works without a reference to the running screen.
        LoginActivity.finishActivity();
    }


    /**
     * 显示loading
     */
    public void showLoading() {
        // Shows LoginActivity's loading toast through MCDialogUtils, unlike showMCLoading, which
        // starts a separate LoadingActivity.
        MCDialogUtils.showLoading();
    }

    /**
     * 显示MC外马样式loading
     */
    public void showMCLoading() {
        // Launched from Global's context; close it with hideMCLoading, not hideLoading.
        LoadingActivity.newInstance(Global.getContext());
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        // Pairs with showLoading only; it does not end a LoadingActivity.
        MCDialogUtils.hideLoading();
    }

    /**
     * 隐藏MC外马样式loading
     */
    public void hideMCLoading() {
        // Pairs with showMCLoading.
        LoadingActivity.finishLoading();
    }

    /**
     * toast
     */
    public void showToast(String msg) {
        MCToastUtils.showToast(msg);
    }


    /**
     * 开启Debug日志
     *
     * @param debuggable true为开启
     */

    public void openDebug(boolean debuggable) {
        // One flag drives both the library's own logging and the analysis SDK's debug and log
        // modes.
        MCLogUtils.setDebuggable(debuggable);
        MCAnalysis.setEnableDebug(debuggable);
        MCAnalysis.setEnableLog(debuggable);
    }


    /**
     * Called when the user dismisses login; forwards onClose only if a static listener is set.
     */
    public void closeLoginByUserSelf() {
        if (mLoginListener != null) {
            mLoginListener.onClose();
        }
    }

    public void forgetPsd(Context context){
        // Opens LoginActivity on page type 12 with no params.
        LoginActivity.show(context, 12,null,false);
    }


    public static Callback callback;

    public interface Callback {
        void call(RuntimeException e);
    }

    /**
     * Reports either an error code with a message or the phone number.
     */
    public interface AuthCurrentPhoneListener {
        void onError(int code, String msg);

        void onSuccess(String phone);
    }

    /**
     *  按上次的登录方式重新进入登录
     */
    public void onCustomRequestFailed(){
        // Unlike the other login paths, a missing lastLoginType defaults to 1 here. A stored 2
        // opens page 2 directly with a one-tap bean in the params, without calling OneLoginUtils.
        // Example: a stored 4 goes to loginTypeMethod, finds no stored 2, and opens type 4.
        int lastType = MCSharedPreferencesUtil.getInt(Global.getContext(), "lastLoginType", 1);
        if (lastType == 2) {
            OneLoginReqBean bean = new OneLoginReqBean();
            bean.setAuthType(1);
            LoginActivity.show(Global.getContext(), 2, new PageParams().add("bean", bean));
        } else {
            MCAuth.getInstance().loginTypeMethod(Global.getContext(), lastType);
        }
    }


    /**
     * Fluent setup where each setter writes to Global and returns this, so calls chain and end in
     * build(). Order matters where setters share state. setMode and setPassPortBaseURL both write
     * the base URL, so the later call wins. setMode(6) reads the QC suffix, so setQcCustomSuffix
     * must come first.
     */
    public static class ConfigManager {

        public ConfigManager setMode(int mode) {
            // Defaults kept when mode is 3 or any unlisted value.
            String baseUrl = "https://passportgateway.company.example/";
            String qaUrl = "https://passport.company.example/#/account-management-center";
            // Only modes 1, 2, 3 and 7 change the machine-verify environment. Modes 4, 5, 6 and
            // others leave whatever was set before.
            switch (mode) {
                case 1:
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.Dev);
                    baseUrl = "https://passportgateway.test.company.example/";
                    qaUrl = "http://passport.test.company.example/#/account-management-center";
                    break;
                case 2:
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.Stage);
                    baseUrl = "https://passportgateway.stage.company.example/";
                    qaUrl = "https://passport.stage.company.example/#/account-management-center";
                    break;
                case 3:
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.Production);
                    //走默认
                    break;
                case 4:
                    baseUrl = "https://passportgateway.qc.company.example/";
                    qaUrl = "https://passport.qc.company.example/#/account-management-center";
                    break;
                case 5:
                    baseUrl = "http://stable-passport-gateway.qc.company.example/";
                    qaUrl = "http://stable-passport.qc.company.example/#/account-management-center";
                    break;
                case 6:
                    Assert.assertNotNull(Global.QC_CUSTOM_SUFFIX);
                    // Replaces the #### marker in both URLs with the configured suffix.
                    baseUrl = "https://passportgateway-####.qc.company.example/".replace("####", Global.QC_CUSTOM_SUFFIX);
                    qaUrl = "https://passport-####.qc.company.example/#/account-management-center".replace("####", Global.QC_CUSTOM_SUFFIX);
                    break;
                case 7:
                    MachineVerifySdk.INSTANCE.setEnvType(EnvType.CloudStage);
                    baseUrl = "https://passportgateway.cloud.example/";
                    qaUrl = "https://passport.cloud.example/#/account-management-center";
                    break;
                default:
                    break;

            }
            // Both URLs are written on every call, so a base URL set earlier by setPassPortBaseURL
            // is overwritten. The machine-verify SDK's base URL is not touched here.
            Global.setBaseUrl(baseUrl);
            Global.setQAUrl(qaUrl);
            return this;
        }

        /**
         * 协议
         */
        public ConfigManager setAgreements(Map<String, String> agreementMap) {
            // Keeps the map's iteration order, so a LinkedHashMap fixes the agreement order and a
            // HashMap does not. A null map throws NullPointerException.
            LinkedList<AgreementBean> agreements = new LinkedList<>();
            for (Map.Entry<String, String> entry : agreementMap.entrySet()
                    ) {
                AgreementBean bean = new AgreementBean();
                bean.title = entry.getKey();
                bean.url = entry.getValue();
                agreements.add(bean);
            }
            Global.setAgreements(agreements);
            return this;
        }

        /**
         * 支持登录类型
         */
        public ConfigManager setSupportLoginType(int loginType) {
            Global.setSupportLoginType(loginType);
            return this;
        }

        /**
         * 在一键登录获取不到手机号的情况下，支持的登录类型（去除短信验证码登录）
         */
        public ConfigManager setSupportLoginTypeWithoutVerifyCodeLogin(int loginType) {
            Global.setSupportLoginTypeWithoutVerifyCodeLogin(loginType);
            return this;
        }

        /**
         * 主题色
         */
        public ConfigManager setThemeColor(int color) {
            Global.setThemeColor(color);
            return this;
        }

        /**
         * Must be set before setMode(6), and before initPassPortAnalysis with env 6.
         */
        public ConfigManager setQcCustomSuffix(String qcCustomSuffix) {
            Global.setQcCustomSuffix(qcCustomSuffix);
            return this;
        }

        /**
         * 隐私按钮是否开启圆角
         */
        public ConfigManager setEnableBtnRadiusCorner(boolean enabled) {
            Global.setEnableBtnRadiusCorner(enabled);
            return this;
        }

        /**
         * 圆角的值，单位px
         */
        public ConfigManager setBtnCornerRadius(float radius) {
            Global.setBtnCornerRadius(radius);
            return this;
        }

        /**
         * 设置用户默认头像id
         */
        public ConfigManager setLoginUserIcon(int loginUserIcon) {
            Global.setLoginUserIcon(loginUserIcon);
            return this;
        }

        /**
         * 设置登录页是否允许关闭
         */
        public ConfigManager setIsForceLogin(boolean isForceLogin) {
            Global.setIsForceLogin(isForceLogin);
            return this;
        }

        /**
         * 设置登录成功之后是否关闭登录页面
         */
        public ConfigManager setIsFinishLoginWhenLogin(boolean isFinish) {
            // Read back as Global.isForceCloseLoginWhenLogin by sendLoginSuccess and
            // sendUpdateSuccess.
            Global.setIsForceCloseLoginWhenLogin(isFinish);
            return this;
        }

        public ConfigManager setAppId(int appId) {
            Global.setAppId(appId);
            return this;
        }

        public ConfigManager setAppKey(String appKey) {
            Global.setAppKey(appKey);
            return this;
        }

        public ConfigManager setDxAppID(String dxAppID) {
            Global.setDxAppID(dxAppID);
            return this;
        }

        public ConfigManager setDeviceToken(String deviceToken) {
            Global.setDeviceToken(deviceToken);
            return this;
        }

        public ConfigManager setAppSecret(String appSecret) {
            Global.setAppSecret(appSecret);
            return this;
        }

        public ConfigManager setYunTuAppId(String yuntuAppid) {
            Global.setYuntuAppid(yuntuAppid);
            return this;
        }

        /**
         * 微信appId
         */
        public ConfigManager setWechatAppId(String wechatAppId) {
            Global.setWechatAppId(wechatAppId);
            return this;
        }

        public ConfigManager setShanYanAppId(String shanyanAppId) {
            Global.setShanyanAppId(shanyanAppId);
            return this;
        }

        public ConfigManager setShanYanAppKey(String shanyanAppKey) {
            Global.setShanyanAppKey(shanyanAppKey);
            return this;
        }

        /**
         * 设置注册与登录是否为统一流程
         */
        public ConfigManager setIsRegisterAndLogin(boolean isRegisterAndLogin) {
            Global.setIsRegisterAndLogin(isRegisterAndLogin);
            return this;
        }

        public ConfigManager setDeviceId(String deviceID) {
            Global.setDeviceId(deviceID);
            return this;
        }

        public ConfigManager setQAEntranceVisible(boolean visible) {
            Global.setQAEntranceVisible(visible);
            return this;
        }

        /**
         * Unlike setMode, this also points the machine-verify SDK at the given URL.
         */
        public ConfigManager setPassPortBaseURL(String baseURL) {
            Global.setBaseUrl(baseURL);
            MachineVerifySdk.INSTANCE.setBaseUrl(baseURL);
            return this;
        }

        public ConfigManager setMinPhoneLength(int minLength) {
            Global.setMinPhoneLength(minLength);
            return this;
        }

        /**
         * A value of "1" turns the verification SDK's analysis off and makes initPassPortAnalysis
         * use env 0. Any other value, including null, turns it on.
         */
        public ConfigManager setPassportAnalysisEnable(String passportAnalysisEnable) {
            Global.setPassportAnalysisEnable(passportAnalysisEnable);
            if(!TextUtils.isEmpty(passportAnalysisEnable) && "1".equals(passportAnalysisEnable)) {
                MachineVerifySdk.INSTANCE.setAnalysisEnable(false);
            } else {
                MachineVerifySdk.INSTANCE.setAnalysisEnable(true);
            }
            return this;
        }


        public MCAuth build() {
            // The setters above already wrote into Global; this step logs when no context has been
            // stored and hands out the instance, creating it if nothing has yet.
            if (Global.getContext() == null) {
                Log.e(TAG, "build: 需要先调用 init 方法进行初始化");
            }

            return getInstance();
        }


    }

}
