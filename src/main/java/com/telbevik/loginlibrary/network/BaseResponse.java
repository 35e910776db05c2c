/*
 * Holds one server reply: an integer result code read through getRet, an error message and a typed
 * payload. The constructor sets only the code and the message.
 */
package com.telbevik.loginlibrary.network;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    private int error_code;
    private String error;
    private T data;



    public BaseResponse(int error_code, String error) {
        this.error_code = error_code;
        this.error = error;
    }

    public int getRet() {
        return error_code;
    }



    public String getError() {
        return error;
    }



    public T getData() {
        return data;
    }

}
