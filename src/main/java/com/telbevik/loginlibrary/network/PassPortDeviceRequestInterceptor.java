/*
 * Adds the current Device-Token header to each outgoing OkHttp request. When no network is
 * available it logs the URL but still sends the request. On a failure it retries once with the
 * request as it arrived.
 */
package com.telbevik.loginlibrary.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.mall.hook.PrivacyHook;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PassPortDeviceRequestInterceptor implements Interceptor{

    private static final String Tag = PassPortDeviceRequestInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain)  throws IOException {
        Request original = chain.request();
        if (!isNetworkAvailable(Global.getContext())) {
            Log.e(Tag , original.url().toString());
        }
        Headers.Builder headerBuilder = original.headers().newBuilder();
        String deviceToken = Global.DEVICE_TOKEN;
        // set replaces any Device-Token already on the request; an empty or null token leaves the
        // headers as they were.
        if (!TextUtils.isEmpty(deviceToken)){
            headerBuilder.set("Device-Token",deviceToken);
        }

        Request request = original.newBuilder()
                .headers(headerBuilder.build())
                .build();
        // If the retry throws as well, that exception reaches the caller.
        try {
            return chain.proceed(request);
        }catch( Exception e ) {
            // 失败时改用原始请求重试
            return chain.proceed(chain.request());
        }
    }


    /**
     * Returns false for a null context, for no active network info, or for a network that is not
     * available.
     */
    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = PrivacyHook.getActiveNetworkInfo(connectivityManager);
            if (networkInfo != null) {
                boolean isAvailable = networkInfo.isAvailable();
                if (isAvailable) {
                    Log.v(Tag  , "当前的网络连接可用");
                    return true;
                } else {
                    Log.v(Tag  , "当前的网络连接不可用");
                    return false;
                }
            } else {
                // Reached when there is no active network info.
                Log.v(Tag, "上下文对象不能为空");
                return false;
            }
        }
        return false;
    }

}
