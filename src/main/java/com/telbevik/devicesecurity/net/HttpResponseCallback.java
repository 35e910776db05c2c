/*
 * Adapts OkHttp's callback to HttpResponseListener and turns each outcome into one string: the
 * body on success, or a prefixed error on network failure, non-2xx status or read error. A null
 * listener makes every outcome silent.
 */
package com.telbevik.devicesecurity.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @Description: 网络返回结果
 */
public class HttpResponseCallback implements Callback {

   public HttpResponseListener mListener;

    public HttpResponseCallback(HttpResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (null != mListener) {
            // Failures such as no connection or a timeout arrive here with the prefix
            // "NETWORK_ERROR: ".
            mListener.onFailure("NETWORK_ERROR: " + e.getMessage());
        }
    }
    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Only 2xx responses have their body read; any other response is closed unread and
            // reports just its code, e.g. "APP_ERROR: 404".
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes the response.
                String res = response.body().string();
                if (null != mListener) {
                    mListener.onSuccess(res);
                }
            } else {
                response.close();
                if (null != mListener) {
                    mListener.onFailure("APP_ERROR: " + response.code());
                }
            }
        } catch (Exception e) {
            if (null != mListener) {
                // Covers failures while reading the body and also exceptions thrown by the
                // listener's own onSuccess, which then lead to an onFailure call as well.
                mListener.onFailure("OTHER_ERROR: " + e.getMessage());
            }
        }
    }

}
