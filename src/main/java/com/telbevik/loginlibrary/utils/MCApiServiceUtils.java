/*
 * Static gateway from the login screens to the passport and oauth HTTP endpoints. Each public
 * method builds a RequestBean from an endpoint path and a JSON body made by MCNetRequestUtils or a
 * local map, logs it, and sends it through the ApiService from NetProvider wrapped by
 * NetworkObserver. The result is observed on the Android main thread. Most methods hand the
 * response straight to MCBaseCallback.onSuccess; checkSDKAccess, the listener form of
 * getAppInitApi, aliPayCodeLogin and alipayUserInfo read it themselves to store preferences, pick
 * a follow-up request or update the Alipay login fragment. Two static fields, isCheckingSDKAccess
 * and wxCode, hold state across calls to suppress repeated requests.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.CheckNeedImgCodeBean;
import com.telbevik.loginlibrary.bean.CheckSDKAccessBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.bean.ServerTimeResultBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;
import com.telbevik.loginlibrary.bean.WeChatInfoResultBean;
import com.telbevik.loginlibrary.bean.ZfbInfoResultBean;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.CheckPassportSDKAccessCallback;
import com.telbevik.loginlibrary.ifc.InterfaceImpl;
import com.telbevik.loginlibrary.ifc.MCBaseCallback;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.network.NetProvider;
import com.telbevik.loginlibrary.network.NetworkObserver;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.BindPhoneFragment;
import com.telbevik.loginlibrary.ui.fragment.ZfbLoginFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state: every member is static, so the request guards below are shared by all
 * callers in the process.
 */
public class MCApiServiceUtils {
    private static final String TAG = "MCApiServiceUtils";
    public static final int CODE_LOGIN_LOGIN = 1;           //初始化login
    public static final int CODE_LOGIN_SET_NEW_PSD = 2;    // 设置密码


    private static Handler handler = new Handler();

    /**
     * Sends the appInit request with an empty JSON body and passes the response, unread, to the
     * callback; unlike the listener overload further down, it stores nothing in shared preferences
     * and does not touch the login order.
     */
    public static void getAppInitApi(String node, MCBaseCallback<ServerTimeResultBean> callback) {
        RequestBean appInitRequest = RequestUtils.getAppInitRequest("/api/passport/appInit", "{}");

        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(appInitRequest));

        NetworkObserver.on(NetProvider.getInstance().creatApiService().getServerTimeApi(appInitRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Guard shared by all callers of checkSDKAccess; it is set before the request is sent and
     * cleared only inside the response consumer.
     */
    private static boolean isCheckingSDKAccess = false;
    public static void checkSDKAccess(CheckPassportSDKAccessCallback callback) {
        // A second call made while a check is outstanding returns at once and its callback is
        // never invoked, so only the first caller learns the result.
        if (isCheckingSDKAccess) return;
        isCheckingSDKAccess = true;

        RequestBean request = RequestUtils.getRequest("/api/passport/rateControl", "{}");
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(request));
        // The rate-control check goes through onErrorResolve and an ApiService built with
        // createApiService(1000), rather than the creatApiService() used by most methods here.
        NetworkObserver.onErrorResolve(NetProvider.getInstance()
                .createApiService(1000)
                .checkSDKAccess(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<CheckSDKAccessBean>>() {
                    @Override
                    public void accept(BaseResponse<CheckSDKAccessBean> response) throws Exception {
                        // The flag is cleared before the callback runs, so a callback that starts
                        // another check is not blocked by this one.
                        isCheckingSDKAccess = false;
                        // Permission depends only on the platform flag in the data: a null
                        // response, null data or a false flag all end in onDeny, and only true
                        // gives onPermit.
                        if (response != null && response.getData() != null) {
                            if (response.getData().platform) {
                                callback.onPermit();
                            } else {
                                callback.onDeny();
                            }
                        } else {
                            callback.onDeny();
                        }
                    }
                });
    }


    /**
     * 微信登录，检查是否需要滑动验证码
     */
    public static void compositeWeixinRequest(String phone, String password,
                                              String tmpRequestID, MCBaseCallback<RegisterResultBean> callback) {
        // When tmpRequestID is empty the Dx app id is sent as an empty string; otherwise
        // MCSignUtils supplies it, so the id travels only together with a slider request id.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/slider/compositePhone",
                MCNetRequestUtils.getCompositeWeixinRequest(phone, password, null, null, tmpRequestID,
                        !TextUtils.isEmpty(tmpRequestID) ? MCSignUtils.getDxAppId() : ""));
        // the parameters hold the password: only the method is logged
        MCLogUtils.e(TAG, "onClick: ============>请求 /oauth/slider/compositePhone");
        // The response, whatever its ret code, reaches callback.onSuccess; interpreting failure
        // codes is left to the caller.
        NetworkObserver.on(NetProvider.getInstance().creatApiService().compositeWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    //微信登录之后，未绑定第三方手机号至此登录
    public static void bindWeChat(String phone, String captcha, String token, MCBaseCallback<ThirdPartyLoginResult> callback) {
        // Binds a phone number to a WeChat login that has no bound phone; the phone, captcha and
        // token are packed by MCNetRequestUtils and the whole request is logged.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/weixinBind", MCNetRequestUtils.getWeChatBindRequest(phone, captcha, token));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().bindWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Maps each openId to the time in milliseconds of its last accepted loginByWeChat request;
     * entries are only ever overwritten, so the map holds one timestamp per openId seen.
     */
    private static Map<String, Long> wxCode = new HashMap<>();

    public static void loginByWeChat(String openId, MCBaseCallback<RegisterResultBean> callback) {
        // An openId not yet in the map counts as last used at time 0, so its first request always
        // passes the one-second check.
        Long prevTime = wxCode.get(openId);
        if (prevTime == null) {
            prevTime = Long.valueOf(0);
        }
        //使用同一个openId,1秒限制
        if ((System.currentTimeMillis() - prevTime) < 1000) {
            // Example: a request for an openId accepted at 5000 ms and a second at 5600 ms gives
            // 600 < 1000, so the second returns here with no request and no callback; a third at
            // 6100 ms passes and becomes the new stored time.
            return;
        } else {
            wxCode.put(openId, System.currentTimeMillis());
        }
        // The timestamp is stored before the request is sent, so the throttle also holds while
        // this request is in flight.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/weixinCodeLogin",
                MCNetRequestUtils.getWeChatLoginRequest(openId, MCSignUtils.getAppId()));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().loginByWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 微信的info信息
     *
     * @param access_token
     * @param callback
     */
    public static void getWeChatInfo(String access_token, MCBaseCallback<WeChatInfoResultBean> callback) {
        // Fetches the WeChat profile for an access token; the token is wrapped by
        // MCNetRequestUtils and the response goes unchanged to the callback.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/userinfo"
                , MCNetRequestUtils.getWeChatInfo(access_token));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getWeixinInfo(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * The caller's map is serialised as is by MCNetRequestUtils.getReqData, so its keys must
     * already match what the bindByTicket endpoint expects.
     */
    public static void wechatBindByTicket(Map<String, Object> map, MCBaseCallback<TicketBindThirdPartyBean> callback) {
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/bindByTicket"
                , MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().wechatBindByTicket(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 确认密码时，调用首次设置密码接口
     */
    public static void setPassword(String password_token, String psd, MCBaseCallback<RegisterResultBean> callback) {
        // The MCNetRequestUtils helper takes the password first and the token second, the reverse
        // of this method's parameter order.
        RequestBean requestBean = RequestUtils.getRequest("/api/passport/setPassword"
                , MCNetRequestUtils.getSetPsdRequest(psd, password_token));
        // the parameters hold the password: only the method is logged
        MCLogUtils.e(TAG, "onClick: ============>请求 /api/passport/setPassword");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().setPassword(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 手机验证码登录并注册
     */
    public static void loginByCode(String phone, String sms_code, MCBaseCallback<RegisterResultBean> callback) {
        // One call both logs in and registers with an SMS code; the code and phone appear in the
        // logged request.
        RequestBean requestBean = RequestUtils.getRequest("/api/passport/loginByCode"
                , MCNetRequestUtils.getSmsLoginRequest(phone, sms_code));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().loginByCode(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 密码登录
     */
    public static void loginByPwd(String phone, String password,
                                  String tmpRequestID, MCBaseCallback<RegisterResultBean> callback) {
        // As with compositeWeixinRequest, the Dx app id accompanies the password login only when a
        // slider tmpRequestID is present.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/slider/loginByPwd"
                , MCNetRequestUtils.getPsdLoginRequest(phone, password, tmpRequestID, !TextUtils.isEmpty(tmpRequestID) ? MCSignUtils.getDxAppId() : ""));
        // the parameters hold the password: only the method is logged
        MCLogUtils.e(TAG, "onClick: ============>请求 /oauth/slider/loginByPwd");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().loginByPwd(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 登出
     * @param ticket
     * @param callback
     */
    public static void logout(String ticket, MCBaseCallback<Boolean> callback) {
        // Sends the ticket to the logout endpoint and reports the Boolean response through
        // onSuccess.
        RequestBean requestBean = RequestUtils.getRequest("/api/ticket/logout"
                , MCNetRequestUtils.logout(ticket));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().logout(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 检查是否需要图片验证码，快速重复点击时忽略
     *
     * @param phone
     * @param callback
     */
    public static void checkNeedImgCode(String phone, MCBaseCallback<CheckNeedImgCodeBean> callback) {
        // A call that MCUIUtils treats as a fast repeat click returns here, leaving the callback
        // uncalled rather than reporting an error.
        if (MCUIUtils.isFastClick()) {
            return;
        }
        RequestBean requestBean = RequestUtils.getRequest("/api/auth/checkNeedImgCode"
                , MCNetRequestUtils.checkNeedImgCodeRequest(phone));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().checkNeedImgCode(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 发送验证码
     */
    public static void sendAuthCode(String phone, String codeType, String imgCode, String imgToken,
                                    String tmpRequestID, String extra, MCBaseCallback<Boolean> callback) {
        // Passes all six caller values plus the conditional Dx app id to
        // MCNetRequestUtils.sendAuthCode; codeType and extra are forwarded untouched.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/slider/sendAuthCode"
                , MCNetRequestUtils.sendAuthCode(phone, codeType, imgCode, imgToken, tmpRequestID, extra,
                        !TextUtils.isEmpty(tmpRequestID) ? MCSignUtils.getDxAppId() : ""));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().sendAuthCode(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 获取服务器的时间、登录方式顺序和二次登录开关
     *
     * @param callBackPriorityListener
     */
    public static void getAppInitApi(InterfaceImpl.CallBackPriorityListener callBackPriorityListener) {
        // Same appInit request as the callback overload, but here the response is read and its
        // values stored rather than handed back.
        RequestBean appInitRequest = RequestUtils.getAppInitRequest("/api/passport/appInit", "{}");

        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(appInitRequest));

        // Uses onErrorResolve, and the consumer checks for a null result before reading it.
        NetworkObserver.onErrorResolve(NetProvider.getInstance().creatApiService().getServerTimeApi(appInitRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ServerTimeResultBean>>() {
                    @Override
                    public void accept(BaseResponse<ServerTimeResultBean> result) {
                        // Nothing is stored unless ret is 0; the fields below are then read from
                        // getData() without a further null check.
                        if (result != null && result.getRet() == 0) {
                            String time = result.getData().getTime();
                            String authBind = result.getData().getAuth_bind();
                            String authLogin = result.getData().getAuth_login();
                            List<Integer> list = result.getData().getLogin_order();

                            // The login order is forwarded only when it has at least one entry and
                            // a listener was given; an empty or null list leaves the existing
                            // priority unchanged.
                            if (list != null && list.size() > 0) {
                                if (callBackPriorityListener != null) {
                                    callBackPriorityListener.getCallBackPriorityListener(PriorityUtils.setPriorityList(list));
                                }
                            }

                            if (!TextUtils.isEmpty(time)) {
                                long currentTime = System.currentTimeMillis() / 1000;
                                // Stores local seconds minus server seconds: if the device reads
                                // 1000 s and the server sends "990", 10 is saved under
                                // "serverTime"; a time that is not a decimal number makes
                                // Long.parseLong throw NumberFormatException.
                                long subValue = currentTime - Long.parseLong(time);
                                MCSharedPreferencesUtil.putLong(Global.getContext(), "serverTime", subValue);
                            }

                            MCLogUtils.e(Global.TAG, "authBind:" + authBind);
                            MCLogUtils.e(Global.TAG, "authLogin:" + authLogin);

                            // Both switches are written after every successful response, even when
                            // the server omits them, replacing any earlier values.
                            MCSharedPreferencesUtil.putString("auth_bind", authBind);
                            MCSharedPreferencesUtil.putString("auth_login", authLogin);
                        }
                    }
                });
    }

    /**
     * 支付宝app授权登陆
     *
     * @param context
     * @param authCode
     */
    public static void aliPayCodeLogin(Context context, String authCode) {
        // An empty auth code, including null, shows a toast and sends no request, so no analysis
        // event or follow-up step happens.
        if (TextUtils.isEmpty(authCode)) {
            MCToastUtils.showToast("支付宝授权失败，请使用其他登录方式");
            return;
        }
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/alipayCodeLogin"
                , MCNetRequestUtils.aliPayCodeLogin(authCode));

        // The chain for the Alipay code login: record the result, fetch the profile if an oauth
        // code came back, then either bind a phone or finish the login.
        NetworkObserver.on(NetProvider.getInstance().creatApiService().alipayCodeLogin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // The analysis event is recorded for every response, before ret is checked, so
                    // failed logins are counted too.
                    AnalysisUtils.getInstance().analysisResultPageLoginRequest(baseResponse, AnalysisConfig.LOGIN_FROM_ZFB, true, null);

                    if (baseResponse != null && baseResponse.getRet() == 0) {
                        // The profile request runs alongside the branch below and does not wait
                        // for it; its result only fills the Alipay fragment if that fragment is
                        // still current when the result arrives.
                        if (!TextUtils.isEmpty(baseResponse.getData().getOauth_code())) {
                            MCApiServiceUtils.alipayUserInfo(context, baseResponse.getData().getOauth_code());
                        }
                        // No ticket but an oauth code means the Alipay account has no bound phone,
                        // so the phone-binding flow starts with that code. Example: ticket "" and
                        // oauth_code "x" leads to bindOneLogin; a non-empty ticket, or both empty,
                        // falls through to the else branch.
                        if (TextUtils.isEmpty(baseResponse.getData().getTicket()) && !TextUtils.isEmpty(baseResponse.getData().getOauth_code())) {
                            MCLogUtils.e("绑定手机号");
                            MCAuth.getInstance().bindOneLogin(context, BindPhoneFragment.CODE_ZFB, baseResponse.getData().getOauth_code());
                        } else {
                            // The finished login data goes to InterceptUtils.loginIntercept with
                            // the fixed source value 16.
                            InterceptUtils.loginIntercept(context, baseResponse.getData(), 16);
                        }
                    }

                });
    }


    /**
     * 支付宝第一次登录，未绑定，手机号直接登录并注册接口
     *
     * @param oauthCode
     * @param phoneNumber
     * @param sms_code
     */
    public static void alipayBindPhoneLogin(String oauthCode, String phoneNumber
            , String sms_code, MCBaseCallback<ThirdPartyLoginResult> callback) {
        // Used on first Alipay login when no phone is bound: the oauth code, phone and SMS code
        // together log in and register.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/alipayBindPhoneLogin"
                , MCNetRequestUtils.alipayBindPhoneLogin(oauthCode, phoneNumber, sms_code));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().alipayBindPhoneLogin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 获取支付宝的信息
     *
     * @param oauthCode
     */
    private static void alipayUserInfo(Context context, String oauthCode) {
        // Private because only aliPayCodeLogin calls it, after a successful code login that
        // returned an oauth code.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/userinfo"
                , MCNetRequestUtils.alipayuserinfo(oauthCode));

        NetworkObserver.on(NetProvider.getInstance().creatApiService().alipayuserinfo(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // The instanceof check also rejects null, so the explicit null test adds
                    // nothing; any other context type drops the result silently.
                    if (baseResponse != null && baseResponse.getRet() == 0
                            && context != null && context instanceof LoginActivity) {
                        // The current fragment is looked up again for each use, so if the user has
                        // moved off the Alipay fragment by the time the response arrives, nothing
                        // is stored or shown.
                        if (((LoginActivity) context).getCurrentFragment() instanceof ZfbLoginFragment) {
                            // The head image and nickname are saved to preferences before the
                            // fragment is updated, so they remain available after this screen is
                            // gone.
                            MCSharedPreferencesUtil.putString("ZFBHeadImgUrl", baseResponse.getData().getHeadimgurl());
                            MCSharedPreferencesUtil.putString("ZFBNickname", baseResponse.getData().getNickname());
                            ((ZfbLoginFragment) ((LoginActivity) context).getCurrentFragment())
                                    .setUserHead(baseResponse.getData().getHeadimgurl());
                            ((ZfbLoginFragment) ((LoginActivity) context).getCurrentFragment())
                                    .setUserName(baseResponse.getData().getNickname());
                        }
                    }
                });
    }


    /**
     * 支付宝授权登录后绑定手机号
     *
     * @param map
     */
    public static void alipayBindByTicket(Map<String, Object> map, MCBaseCallback<TicketBindThirdPartyBean> callback) {
        // Same pattern as wechatBindByTicket but against the Alipay bindByTicket endpoint; the map
        // is sent as given.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/bindByTicket"
                , MCNetRequestUtils.getReqData(map));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().alipayBindByTicket(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Reports whether objKey occurs in args by scanning the whole array. For example, {1, 3, 5}
     * with 3 gives true and an empty array gives false; a null array throws NullPointerException
     * at the loop.
     */
    public static boolean isContains(int[] args, int objKey) {
        boolean isContains = false;
        // The loop does not stop at the first match, so every element is visited even after a hit;
        // the result is the same either way.
        for (int arg : args) {
            if (arg == objKey) {
                isContains = true;
            }
        }
        return isContains;
    }

    //支付宝闪验一键登录后绑定手机号
    public static void shanyanBindAlipay(String ticket, ShanYanLoginBean shanYanLoginBean, MCBaseCallback<ThirdPartyLoginResult> callback) {
        // Binds the phone from a ShanYan one-key login to an Alipay ticket; the body comes from
        // the same shanyanBindThird helper as the WeChat variant, only the path differs.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/shanyanBindAlipay"
                , MCNetRequestUtils.shanyanBindThird(shanYanLoginBean, ticket));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().shanyanBindAlipay(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    //支付宝闪验一键登录V2.0后绑定手机号
    public static void shanyanBindAlipayV2(String ticket, ShanYanLoginV2Bean bean
            , MCBaseCallback<ThirdPartyLoginResult> callback) {
        // The V2 variant takes a ShanYanLoginV2Bean and uses shanyanBindThirdV2 and the V2
        // endpoint; the rest matches shanyanBindAlipay.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/alipay/app/shanyanBindAlipayV2"
                , MCNetRequestUtils.shanyanBindThirdV2(bean, ticket));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().shanyanBindAlipayV2(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    //微信闪验一键登录绑定手机号
    public static void shanyanBindWeixin(String ticket, ShanYanLoginBean shanYanLoginBean, MCBaseCallback<ThirdPartyLoginResult> callback) {
        // WeChat counterpart of shanyanBindAlipay: same body builder, WeChat endpoint and
        // ApiService method.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/shanyanBindWeixin"
                , MCNetRequestUtils.shanyanBindThird(shanYanLoginBean, ticket));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().shanyanBindWeixin(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    //微信闪验一键登录V2.0绑定手机号
    public static void shanyanBindWeixinV2(String ticket, ShanYanLoginV2Bean bean
            , MCBaseCallback<ThirdPartyLoginResult> callback) {
        // WeChat counterpart of shanyanBindAlipayV2; the ticket and V2 bean are packed the same
        // way.
        RequestBean requestBean = RequestUtils.getRequest("/oauth/weixin/app/shanyanBindWeixinV2"
                , MCNetRequestUtils.shanyanBindThirdV2(bean, ticket));
        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().shanyanBindWeixinV2(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 获取二次登录信息
     *
     * @param appId
     * @param token
     */
    public static void getLoginValidateApi(String appId, String token, String phoneNumber
            , MCBaseCallback<RegisterResultBean> callback) {
        // The body is built from a map with the keys app_id, token and phone, so renaming a key
        // changes what the loginValidate endpoint receives.
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("token", token);
        map.put("phone", phoneNumber);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/agentAuth/loginValidate"
                , MCNetRequestUtils.getReqData(map));

        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getLoginValidateApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }


    /**
     * Removes the binding for a ticket; like the other oauth/auth methods below it goes through
     * onErrorResolve rather than on.
     */
    public static void unBindAuth(String ticket, MCBaseCallback<AuthResultBean> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("ticket", ticket);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/removeBind"
                , MCNetRequestUtils.getReqData(map));

        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.onErrorResolve(NetProvider.getInstance().creatApiService().getUnBindAuthApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * Queries the binding state for a ticket using the same one-key map as unBindAuth, against the
     * checkBind endpoint.
     */
    public static void checkBindAuth(String ticket, MCBaseCallback<AuthResultBean> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("ticket", ticket);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/checkBind"
                , MCNetRequestUtils.getReqData(map));

        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        NetworkObserver.onErrorResolve(NetProvider.getInstance().creatApiService().getQueryBindApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * All five parameters go into the map unchanged, null values included, and getReqData
     * serialises it as the authBind body.
     */
    public static void bindAuth(String dxAppId, String captchaToken, String ticket, String username, String password,
                                MCBaseCallback<AuthResultBean> callback){
        Map<String, Object> map = new HashMap<>();
        map.put("dx_app_id", dxAppId);
        map.put("captcha_token", captchaToken);
        map.put("ticket", ticket);
        map.put("username", username);
        map.put("password", password);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/authBind"
                , MCNetRequestUtils.getReqData(map));

        // the parameters hold the password: only the method is logged
        MCLogUtils.e(TAG, "onClick: ============>请求 /oauth/auth/authBind");
        NetworkObserver.onErrorResolve(NetProvider.getInstance().creatApiService().getBindAuthApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    /**
     * 授权自动取号
     * @param ticket
     * @param callback
     */
    public static void autoTokenAuth(String ticket, MCBaseCallback<AuthResultBean> callback){
        // Requests automatic number retrieval for a ticket, building the body the same way as
        // unBindAuth and checkBindAuth.
        Map<String, Object> map = new HashMap<>();
        map.put("ticket", ticket);
        RequestBean requestBean = RequestUtils.getRequest("/oauth/auth/authAutoLogin"
                , MCNetRequestUtils.getReqData(map));

        MCLogUtils.e(TAG, "onClick: ============>请求参数" + GsonUtil.toJson(requestBean));
        // The AuthResultBean response goes unread to onSuccess, so the caller decides what each
        // result code means.
        NetworkObserver.onErrorResolve(NetProvider.getInstance().creatApiService().getAutoTokenApi(requestBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }
}
