/*
 * Builds the Retrofit ApiService instances used for network calls. One NetProvider, created lazily
 * under a class lock, owns a single OkHttpClient and a Retrofit built on it for Global.BASE_URL.
 * That client has 30-second timeouts, logging and the Device-Token interceptor. creatApiService
 * caches the service and rebuilds Retrofit once the URL in use no longer matches Global.BASE_URL.
 * createApiService instead builds a fresh client and service on every call, with a timeout the
 * caller chooses.
 */
package com.telbevik.loginlibrary.network;

import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.req.api.ApiService;
import com.telbevik.loginlibrary.utils.MCLogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetProvider {

    /**
     * Cached service returned by creatApiService, and null until its first call.
     */
    private ApiService apiService = null;
    private static NetProvider sInstance;

    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;

    /**
     * Only getInstance calls this, once, so the shared client is built here; 30 * 1000 ms gives
     * connect, write and read each a 30-second limit.
     */
    private NetProvider(){

        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(MCLogUtils::e).setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .addInterceptor(new PassPortDeviceRequestInterceptor())
                    .build();
        }
    }


    public static NetProvider getInstance(){
        // Locks on the class for every call, so racing threads still create only one instance.
        synchronized (NetProvider.class){
            if(sInstance == null){
                sInstance = new NetProvider();
            }
            return sInstance;
        }
    }

    private Retrofit getRetrofit() {

        // Built lazily with whatever Global.BASE_URL holds at that moment; creatApiService clears
        // mRetrofit first so this picks up a changed URL.
        if (mRetrofit == null) {

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Global.BASE_URL)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Returns the same ApiService on every call until Global.BASE_URL changes (setMode or
     * setPassPortBaseURL), which builds a new one on the new URL.
     */
    public ApiService creatApiService() {
        // apiService is tested first, so on the first call the still-null mRetrofit is never
        // dereferenced.
        if(apiService == null || !mRetrofit.baseUrl().toString().equals(Global.BASE_URL)){
            mRetrofit = null;
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * 使用指定超时时间（毫秒）新建一个不带 Device-Token 拦截器的 ApiService
     */
    public ApiService createApiService(int timeoutMillis) {
        // Every call builds a new client and a new Retrofit, and neither is cached.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpLoggingInterceptor(MCLogUtils::e).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Global.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

}
