/*
 * An OkHttp interceptor that sets each request's User-Agent header to a value fetched once from
 * Util.getUserAgent and then reused.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the device's user agent with every upload.
 */
class UserAgentInterceptor implements Interceptor {

    private final Application application;
    private String userAgent;

    UserAgentInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Computed on the first request rather than at construction, so the Application is only
        // queried once an upload starts.
        if (userAgent == null) {
            userAgent = Util.getUserAgent(application);
        }
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}
