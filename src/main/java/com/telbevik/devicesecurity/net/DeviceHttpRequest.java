/*
 * Sends JSON POST requests asynchronously through one shared OkHttp client and hands each result
 * to an HttpResponseListener by way of HttpResponseCallback. The client is built once, when the
 * class is first loaded. Its timeouts come from RequestConfig, and its log level follows the debug
 * flag of DeviceConstants.config, so that config must be set before this class is first used. Each
 * doPost call picks a base URL, appends the given path, adds fixed headers and enqueues the call.
 * Results arrive later on an OkHttp worker thread, not on the caller's thread.
 */
package com.telbevik.devicesecurity.net;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.devicesecurity.constant.DeviceConstants;
import com.telbevik.devicesecurity.utils.UserAgentUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Description: http请求封装类
 */
public class DeviceHttpRequest {

    /**
     * 设置Json格式(Post请求)
     */
    final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 初始化请求客户端
     */
   static {
        // At BODY level the interceptor logs headers and full request and response bodies; NONE
        // logs nothing.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(DeviceConstants.config.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(RequestConfig.CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(RequestConfig.READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }



    /**
     * This field has no initializer, so the value the static block above assigns to it is kept
     * even though the declaration comes after that block.
     */
    private static OkHttpClient okHttpClient;



    /**
     * post异步请求
     */

    public static void doPost(Context context, String url, String params,
                              String authorization, HttpResponseListener listener) {
        try {
        String baseUrl;
            // A non-empty base URL in the config wins over the environment. Otherwise the
            // environment picks one of the RequestConfig URLs, and the stage URL is kept when the
            // environment matches none of the three cases.
            if (null != DeviceConstants.config && !TextUtils.isEmpty(DeviceConstants.config.getBaseUrl())) {
                baseUrl = DeviceConstants.config.getBaseUrl();
            } else {
                baseUrl = RequestConfig.BASE_URL_STAGE;
                switch (DeviceConstants.config.getEnv()) {
                    case DeviceConstants.MCEnv.TEST:
                        baseUrl = RequestConfig.BASE_URL_TEST;
                        break;
                    case DeviceConstants.MCEnv.STAGE:
                        baseUrl = RequestConfig.BASE_URL_STAGE;
                        break;
                    case DeviceConstants.MCEnv.PRODUCT:
                        baseUrl = RequestConfig.BASE_URL_PRODUCT;
                        break;
                }
            }
        RequestBody body = RequestBody.create(JSON, params);

        Request request = new Request.Builder()
                .url(baseUrl + url)
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("User-Agent", UserAgentUtils.getUserAgent(context))
                .addHeader("Authorization", authorization)
                .post(body)
                .build();
        // enqueue returns at once, and success or failure reaches the caller only through the
        // listener.
        okHttpClient.newCall(request).enqueue(new HttpResponseCallback(listener));
        } catch (Exception e) {
            // Any exception while building or enqueueing the request is reported with the message
            // appended straight after "OTHER_ERROR", e.g. a message "x" becomes "OTHER_ERRORx".
            if (null != listener) {
                listener.onFailure("OTHER_ERROR" + e.getMessage());
            }
        }
    }

}
