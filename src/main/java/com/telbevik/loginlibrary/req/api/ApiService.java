/*
 * Declares the passport HTTP endpoints for Retrofit, which generates the implementation. Every
 * method sends its RequestBean as the body and returns an RxJava Observable, so no request goes
 * out until something subscribes. The reply is parsed into BaseResponse with a data type per
 * endpoint, and the shown callers treat a ret of 0 as success.
 */
package com.telbevik.loginlibrary.req.api;

import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.CheckNeedImgCodeBean;
import com.telbevik.loginlibrary.bean.CheckSDKAccessBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.bean.ServerTimeResultBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;
import com.telbevik.loginlibrary.bean.WeChatInfoResultBean;
import com.telbevik.loginlibrary.bean.ZfbInfoResultBean;
import com.telbevik.loginlibrary.network.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：passport 接口，每个接口 POST 签名后的 RequestBean，路径即签名中的 method
 */
public interface ApiService {
    /**
     * Startup calls. App init returns a ServerTimeResultBean, and the rate-control check returns a
     * CheckSDKAccessBean.
     */
    @POST("api/passport/appInit")
    Observable<BaseResponse<ServerTimeResultBean>> getServerTimeApi(@Body RequestBean request);

    @POST("api/passport/rateControl")
    Observable<BaseResponse<CheckSDKAccessBean>> checkSDKAccess(@Body RequestBean request);

    /**
     * Returns the same RegisterResultBean shape as the login endpoints.
     */
    @POST("oauth/slider/compositePhone")
    Observable<BaseResponse<RegisterResultBean>> compositeWeixin(@Body RequestBean request);

    /**
     * The bind calls, including the shanyan variants below, return ThirdPartyLoginResult rather
     * than RegisterResultBean.
     */
    @POST("oauth/weixin/app/weixinBind")
    Observable<BaseResponse<ThirdPartyLoginResult>> bindWeixin(@Body RequestBean request);

    @POST("oauth/weixin/app/weixinCodeLogin")
    Observable<BaseResponse<RegisterResultBean>> loginByWeixin(@Body RequestBean request);

    @POST("oauth/weixin/app/userinfo")
    Observable<BaseResponse<WeChatInfoResultBean>> getWeixinInfo(@Body RequestBean request);

    /**
     * Ticket binding returns TicketBindThirdPartyBean, the type that BindThirdActivity.onBound
     * receives.
     */
    @POST("oauth/weixin/app/bindByTicket")
    Observable<BaseResponse<TicketBindThirdPartyBean>> wechatBindByTicket(@Body RequestBean request);

    /**
     * Returns RegisterResultBean, the type the set-password presenters receive in onSetPsdSuccess.
     */
    @POST("api/passport/setPassword")
    Observable<BaseResponse<RegisterResultBean>> setPassword(@Body RequestBean request);

    @POST("api/passport/loginByCode")
    Observable<BaseResponse<RegisterResultBean>> loginByCode(@Body RequestBean request);

    @POST("oauth/slider/loginByPwd")
    Observable<BaseResponse<RegisterResultBean>> loginByPwd(@Body RequestBean request);

    /**
     * Logout and sendAuthCode carry only a Boolean in data. BaseVerifyCodePresenter reads only ret
     * from the send reply.
     */
    @POST("api/ticket/logout")
    Observable<BaseResponse<Boolean>> logout(@Body RequestBean request);

    /**
     * The returned bean tells whether an image code must be shown, read through getNeed_show.
     */
    @POST("api/auth/checkNeedImgCode")
    Observable<BaseResponse<CheckNeedImgCodeBean>> checkNeedImgCode(@Body RequestBean request);

    @POST("oauth/slider/sendAuthCode")
    Observable<BaseResponse<Boolean>> sendAuthCode(@Body RequestBean request);

    /**
     * The Alipay endpoints parallel the WeChat ones: code login, phone-bind login, profile, ticket
     * binding and two shanyan bind versions.
     */
    @POST("oauth/alipay/app/alipayCodeLogin")
    Observable<BaseResponse<RegisterResultBean>> alipayCodeLogin(@Body RequestBean request);

    @POST("oauth/alipay/app/alipayBindPhoneLogin")
    Observable<BaseResponse<ThirdPartyLoginResult>> alipayBindPhoneLogin(@Body RequestBean request);

    @POST("oauth/alipay/app/userinfo")
    Observable<BaseResponse<ZfbInfoResultBean>> alipayuserinfo(@Body RequestBean request);

    @POST("oauth/alipay/app/bindByTicket")
    Observable<BaseResponse<TicketBindThirdPartyBean>> alipayBindByTicket(@Body RequestBean request);

    @POST("oauth/alipay/app/shanyanBindAlipay")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindAlipay(@Body RequestBean request);

    @POST("oauth/alipay/app/shanyanBindAlipayV2")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindAlipayV2(@Body RequestBean request);

    @POST("oauth/weixin/app/shanyanBindWeixin")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindWeixin(@Body RequestBean request);

    @POST("oauth/weixin/app/shanyanBindWeixinV2")
    Observable<BaseResponse<ThirdPartyLoginResult>> shanyanBindWeixinV2(@Body RequestBean request);

    /**
     * The remaining auth calls share AuthResultBean, except loginValidate, which returns a login
     * result.
     */
    @POST("oauth/agentAuth/loginValidate")
    Observable<BaseResponse<RegisterResultBean>> getLoginValidateApi(@Body RequestBean request);

    @POST("oauth/auth/removeBind")
    Observable<BaseResponse<AuthResultBean>> getUnBindAuthApi(@Body RequestBean request);

    @POST("oauth/auth/checkBind")
    Observable<BaseResponse<AuthResultBean>> getQueryBindApi(@Body RequestBean request);

    @POST("oauth/auth/authBind")
    Observable<BaseResponse<AuthResultBean>> getBindAuthApi(@Body RequestBean request);

    @POST("oauth/auth/authAutoLogin")
    Observable<BaseResponse<AuthResultBean>> getAutoTokenApi(@Body RequestBean request);
}
