/*
 * Checked exception that carries an int code alongside a message, a cause or both, with TOKEN_ERR
 * and RESPONSE_ERR as the defined codes.
 */
package com.telbevik.loginlibrary.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseException extends Exception{

    public static final  int TOKEN_ERR = -1;//版本升级或服务器登录态过期。 需要重新登录
    public static final int RESPONSE_ERR = 0; //服务器返回失败

    /**
     * ERROR_CODE has no members and runs no check of its own, so any int compiles where it is
     * applied.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ERROR_CODE{}


    private int code;

    public int getCode() {
        return code;
    }

    public BaseException(String message, @ERROR_CODE int code) {
        super(message);
        this.code = code;
    }

    public BaseException(String message, Throwable cause,@ERROR_CODE int code) {
        super(message, cause);
        this.code = code;
    }
    public BaseException(Throwable cause, @ERROR_CODE int code) {
        super(cause);
        this.code = code;
    }


}
