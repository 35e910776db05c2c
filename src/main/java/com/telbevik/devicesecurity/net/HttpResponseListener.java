/*
 * Receives a request's outcome as one string: the response body or an error message.
 */
package com.telbevik.devicesecurity.net;

public interface HttpResponseListener {

    /**
     * 成功
     * @param result
     */
    public void onSuccess(String result);

    /**
     * 失败
     */
    public void onFailure(String error);

}
