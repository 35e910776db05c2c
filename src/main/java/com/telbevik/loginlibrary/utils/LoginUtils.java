/*
 * Glue between the login screens and outside sign-in services. saveAndNotifyLoginInfo stores the
 * ticket and then calls MCAuth.sendLoginSuccess, either at once or after a server token check.
 * WeChat sign-in needs loginByWx to run first: it creates the shared IWXAPI and stores the
 * listener that performPassportWXlogin later hands the auth code to, and handleIntent does nothing
 * until that IWXAPI exists. Alipay sign-in runs AuthTask on a worker thread and posts the result
 * to a main-looper Handler, which maps it to OK or ERROR for the stored CallBack. Both listeners
 * are static, so each new request replaces the previous one.
 */
package com.telbevik.loginlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.MCBaseCallback;
import com.telbevik.loginlibrary.model.ApiModel;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.mall.hook.PrivacyHook;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class LoginUtils {

    private static final String TAG = "LoginUtils";

    /**
     * The ticket and the login type are always saved first. When the "auth_login" preference is
     * "1", the ticket is exchanged through autoTokenAuth before success is announced; otherwise
     * success is sent at once.
     */
    public static void saveAndNotifyLoginInfo(final LoginResultBean loginResultBean, int type) {
        String ticket = loginResultBean.getTicket();
        MCSharedPreferencesUtil.putString("ticket", ticket);
        Context context = Global.getContext();
        MCSharedPreferencesUtil.putInt(context, "lastLoginType", type);
        boolean isUseAuth = "1".equals(MCSharedPreferencesUtil.getString("auth_login"));
        if (isUseAuth) {
            ApiModel apiModel = ApiModel.Companion.getInstance();
            // With no ApiModel instance the method returns after saving, and sendLoginSuccess is
            // not called.
            if (apiModel == null) return;
            apiModel.autoTokenAuth(ticket, new MCBaseCallback<AuthResultBean>() {
                @Override
                public void onSuccess(BaseResponse<AuthResultBean> response) {
                    if (response != null && response.getRet() == 0 && response.getData() != null) {
                        final String isBind = response.getData().getIs_bind();
                        MCLogUtils.e(Global.TAG, "is_bind:" + isBind);
                        // is_bind "0" with "auth_bind" set to "1": authLogin runs as "register",
                        // and its callback copies user_token (null if bindResult is null) into the
                        // bean before sending. With "auth_bind" unset, the bean is sent without a
                        // token.
                        if ("0".equals(isBind)) { //未绑定
                            boolean isUseAuthBind = "1".equals(MCSharedPreferencesUtil.getString("auth_bind"));
                            if (isUseAuthBind)
                                MCAuth.getInstance().authLogin(bindResult -> {
                                    MCLogUtils.e("REGISTER bindCallback >>> " + String.valueOf(bindResult));
                                    loginResultBean.setUser_token(bindResult == null ? null : bindResult.getUser_token());
                                    MCAuth.getInstance().sendLoginSuccess(loginResultBean);
                                }, "register", true);
                            else {
                                MCAuth.getInstance().sendLoginSuccess(loginResultBean);
                            }
                        } else {
                            // Any is_bind other than "0", including null, takes the server's
                            // user_token.
                            if (response.getData() != null)
                                loginResultBean.setUser_token(response.getData().getUser_token());
                            MCAuth.getInstance().sendLoginSuccess(loginResultBean);
                        }
                    } else if (response != null && response.getRet() == 20000) {
                        String error = response.getError();
                        if (!TextUtils.isEmpty(error))
                            MCToastUtils.showToast(error);
                        MCAuth.getInstance().sendLoginSuccess(loginResultBean);
                    } else {
                        MCAuth.getInstance().sendLoginSuccess(loginResultBean);
                    }

                }

            });
        } else {
            MCAuth.getInstance().sendLoginSuccess(loginResultBean);
        }

    }

    private interface BindTokenCallback {
        /**
         * 延迟回调，
         *
         * @param code
         */
        void callback(String code);
    }


    public interface OnGetWXAuthCodeListener {
        void onGetWXAuthCode(String code);
    }

    /**
     * Sent as the request's state so the request can be told apart as coming from this module.
     */
    public static final String FLAG_SEND_AUTH_FROM_PASSPORT = "passport";

    /**
     * Null until the first loginByWx; handleIntent depends on it.
     */
    private static IWXAPI api;

    /**
     * Only the most recent loginByWx caller's listener is kept.
     */
    private static OnGetWXAuthCodeListener sOnGetWXAuthCodeListener = null;

    /**
     * 执行微信授权登录
     */
    public static void loginByWx(OnGetWXAuthCodeListener onGetWXAuthCodeListener) {
        sOnGetWXAuthCodeListener = onGetWXAuthCodeListener;
        // A new IWXAPI is created on every call and replaces the stored one.
        api = WXAPIFactory.createWXAPI(Global.getContext(), MCSignUtils.getWechatAppId(), false);
        // 向微信注册应用后才能发起授权
        api.registerApp(MCSignUtils.getWechatAppId());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = FLAG_SEND_AUTH_FROM_PASSPORT;
        api.sendReq(req);
    }

    /**
     * 处理微信授权登录结果
     *
     * @param baseResp
     */
    public static void performPassportWXlogin(BaseResp baseResp, Activity activity) {
        // Only ERR_OK on a COMMAND_SENDAUTH response passes a code on, and the cast to
        // SendAuth.Resp is guarded by that type check. Every other case only builds a message.
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "发送成功";
                // 微信授权成功后，回调授权 code（type 1 为登录授权）
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;

                    if (sOnGetWXAuthCodeListener == null) {
                        MCLogUtils.e("未定义 WX 授权结果回调！");
                    } else {
                        sOnGetWXAuthCodeListener.onGetWXAuthCode(code);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "拒绝授权";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                result = "通用错误";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result = "发送失败";
                break;
            case BaseResp.ErrCode.ERR_BAN:
                result = "微信被禁用";
                break;
            default:
                result = "发送返回";
                break;
        }
        // For example, a cancelled sign-in (ERR_USER_CANCEL, -2, on COMMAND_SENDAUTH, 1) gives
        // "用户取消, type=1, errCode=-2".
        result = result + ", type=" + baseResp.getType() + ", errCode=" + baseResp.errCode;

        // Every non-OK response of any type is logged to analytics, but only auth responses are
        // shown as a toast.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            AnalysisUtils.getInstance().analysisResultPageThirdPartyAuth(result, AnalysisConfig.LOGIN_FROM_WX, AnalysisConfig.RESULT_TYPE_WX_FAILED);
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查微信入口传值，执行事件
     *
     * @param intent
     * @param handler
     */
    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Before any loginByWx call, incoming intents are logged and dropped, so the handler never
        // gets callbacks.
        if (api == null) {
            MCLogUtils.e(TAG, "loginByWx: 需要初始化");
            return;
        }
        api.handleIntent(intent, handler);
    }

    /**
     * 本地是否安装微信
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        return isAppAvilible(context, "com.tencent.mm");
    }

    /**
     * 本地是否安装支付宝
     *
     * @param context
     * @return
     */
    public static boolean isAlipayAvilible(Context context) {
        return isAppAvilible(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 判断应用是否安装
     *
     * @param context
     * @param appPkgName
     * @return
     */
    public static boolean isAppAvilible(Context context, String appPkgName) {
        // True only when PrivacyHook.getPackageInfo returns a non-null PackageInfo; a null result
        // or any exception gives false.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = PrivacyHook.getPackageInfo(packageManager, appPkgName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * 逐级降级
     *
     * @param context
     */
    public static void downgradeLogin(Context context) {
        // Finds the first entry equal to 2 in the saved priority list and opens the page that
        // follows it. Page 8 is used when the list is null or empty, when it lacks 2, or when 2 is
        // last. For example, [1, 2, 5] opens 5, while [2] and [3, 4] both open 8.
        List<Integer> prioritySaveList = PriorityUtils.getPrioritySaveList();
        if (prioritySaveList == null || prioritySaveList.size() <= 0 || !prioritySaveList.contains(2)) {
            LoginActivity.show(context, 8, null);
            return;
        }
        for (int i = 0; i < prioritySaveList.size(); i++) {
            if (prioritySaveList.get(i) == 2) {
                if ((i + 1) < prioritySaveList.size()) {
                    LoginActivity.show(context, prioritySaveList.get(i + 1), null);

                } else if (i == prioritySaveList.size() - 1) {
                    LoginActivity.show(context, 8, null);
                }
                break;
            }
        }
    }

    /**
     * Message.what tag that mHandler checks to pick out Alipay results.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * OK and ERROR are this class's own codes for CallBack.onResult, separate from the SDK's
     * resultStatus strings.
     */
    public static final int OK = 9000;

    public static final int ERROR = 8888;

    /**
     * Replaced on every openAuthScheme call, so a result arriving later goes to the newest
     * callback.
     */
    private static CallBack callBack;

    public interface CallBack {
        void onResult(int resultStatus, String result, Bundle extras);
    }

    public static void openAuthScheme(Activity activity, String data,
                                      CallBack callback) {
        callBack = callback;
        // 支付宝授权须在子线程调用，结果经 mHandler 回到主线程
        new Thread(() -> {
            // Runs on the worker thread; the result map travels to mHandler in msg.obj.
            Map<String, String> result = new AuthTask(activity).authV2(data, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    /**
     * Bound to the main looper, so handleMessage and the callback run on the UI thread whatever
     * thread posted the message.
     */
    private static Handler mHandler = new Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_AUTH_FLAG && callBack != null) {
                AuthResult authResult = new AuthResult((Map) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                Bundle bundle = new Bundle();
                // The bundle carries every parsed field whether or not the auth succeeded, so
                // callers can inspect a failure.
                bundle.putString("resultStatus", authResult.getResultStatus());
                bundle.putString("result", authResult.getResult());
                bundle.putString("memo", authResult.getMemo());
                bundle.putString("resultCode", authResult.getResultCode());
                bundle.putString("auth_code", authResult.getAuthCode());
                bundle.putString("alipayOpenId", authResult.getAlipayOpenId());

                // resultStatus 为“9000”且 resultCode 为“200”代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // The memo is passed as the result text. A resultStatus of "9000" with any
                    // resultCode other than "200" still reports ERROR.
                    callBack.onResult(OK, authResult.getMemo(), bundle);
                } else {
                    callBack.onResult(ERROR, authResult.getMemo(), bundle);
                }
            }
        }
    };


}
