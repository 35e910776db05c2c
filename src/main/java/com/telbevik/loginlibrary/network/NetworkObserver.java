/*
 * Wraps Retrofit observables so that network failures arrive as ordinary BaseResponse values
 * instead of stream errors. A thrown exception is logged and replaced by an ErrorResponse, whose
 * code getErrorCode picks from the exception type, and the work is subscribed on the IO scheduler.
 * The on variant then passes every response through BaseResponseErrorFunction. That function shows
 * a toast on the main thread for failures and hands the response on unchanged.
 */
package com.telbevik.loginlibrary.network;

import android.text.TextUtils;
import android.util.Log;

import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

public class NetworkObserver {
    private String TAG = NetworkObserver.class.getSimpleName();
    /**
     * Code for an unknown host; getErrorCode uses 900 to 907 for the other I/O failures.
     */
    private static final int HTTP_ERR = 888;
    private static final int OTHER_ERR = 889;

    /**
     * 接口异常时的Response异常处理
     * @param observable 真实数据接口
     */
    public static <T> Observable<BaseResponse<T>> onErrorResolve(Observable<BaseResponse<T>> observable) {
        // onErrorReturn ends the stream with the substitute response, so subscribers never get
        // onError for these failures.
        return observable.onErrorReturn(throwable -> {
            MCLogUtils.e("Network-ERR", "error " + throwable.getMessage());
            Log.e("xxx", "fff", throwable);
            return new ErrorResponse<>(getErrorCode(throwable), throwable.getMessage());
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The order matters. ConnectException, NoRouteToHostException and SocketException are all
     * IOException subclasses, so they are checked before IOException. A ConnectException gives
     * 906, while a plain IOException falls through to 905.
     */
    private static int getErrorCode(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return HTTP_ERR;
        }else if (throwable instanceof ConnectTimeoutException) {
            return 900;
        }else if(throwable instanceof SocketTimeoutException){
            return 901;
        }else if (throwable instanceof NoRouteToHostException) {
            return 902;
        } else if (throwable instanceof SSLException) {
            return 903;
        }else if(throwable instanceof InterruptedException){
            return 904;
        }else if(throwable instanceof ConnectException){
            return 906;
        } else if(throwable instanceof SocketException){
            return 907;
        } else if(throwable instanceof IOException){
            return 905;
        }else {
            return OTHER_ERR;
        }
    }

    /**
     * 接口异常 + code error 统一处理,
     * @param observable 真实数据接口
     */
    public static <T> Observable<BaseResponse<T>> on(Observable<BaseResponse<T>> observable) {
        // Does the same conversion as onErrorResolve, then map runs the error handling on every
        // item, real or substituted.
        return observable.onErrorReturn(throwable -> {
            MCLogUtils.e("Network-ERR", "error " + throwable.getMessage());
            Log.e("xxx", "fff", throwable);
            return new ErrorResponse<>(getErrorCode(throwable),throwable.getMessage());
        })
                .subscribeOn(Schedulers.io())
                .map(new BaseResponseErrorFunction<>());
    }

    private static class BaseResponseErrorFunction<T> implements Function<BaseResponse<T>, BaseResponse<T>> {
        @Override
        public BaseResponse<T> apply(final BaseResponse<T> tBaseResponse) throws Exception {
            // Any nonzero code enters this branch, including 888 and 889.
            if (tBaseResponse.getRet()!= 0 || tBaseResponse.getRet()== HTTP_ERR||tBaseResponse.getRet()==OTHER_ERR) {
                final String[] errMag = {tBaseResponse.getError()};
                // A message that mentions 403 also triggers getAppInitApi, before any toast is
                // shown.
                if(!TextUtils.isEmpty(errMag[0])&&errMag[0].contains("403")){
                    MCApiServiceUtils.getAppInitApi(null);
                }
                // map runs on the IO thread, so the toast is posted to the Android main thread
                // through a one-item observable.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    // The network codes from getErrorCode (888, 889 and 900 to 907) get the
                    // connectivity toast with the code appended.
                    if (tBaseResponse.getRet()== HTTP_ERR||tBaseResponse.getRet()==OTHER_ERR
                            ||tBaseResponse.getRet()==900||tBaseResponse.getRet()==901
                            ||tBaseResponse.getRet()==902||tBaseResponse.getRet()==903
                            ||tBaseResponse.getRet()==904||tBaseResponse.getRet()==905
                            ||tBaseResponse.getRet()==906||tBaseResponse.getRet()==907) {
                        MCToastUtils.showToast("请保证网络畅通，稍后再试（" + tBaseResponse.getRet() + "）");
                    } else if (!TextUtils.isEmpty(errMag[0]) && (errMag[0].contains("500") || errMag[0].contains("403"))) {
                        MCToastUtils.showToast("服务开小差了，请稍后再试（" + tBaseResponse.getRet() + "）");
                    } else if (tBaseResponse.getRet() == 10130 || tBaseResponse.getRet() == 10140) {
                        MCLogUtils.e("触发了滑块验证（" + tBaseResponse.getRet() + "）");
                    } else if (tBaseResponse.getRet() == 2057) {
                        MCLogUtils.e("密码输入错误十次（" + tBaseResponse.getRet() + "）");
                    } else if(errMag[0]!=null){
                        if (tBaseResponse.getRet() != 100) {
                            MCToastUtils.showToast(errMag[0]);
                        }
                    }
                    MCLogUtils.e("发生错误了======》" + errMag[0] + "ret" + tBaseResponse.getRet());
                });
            }
            // Returned unchanged, so the caller still sees the nonzero code and can react to it.
            return tBaseResponse;
        }
    }

    /**
     * Carries only the code and message of a caught throwable, so getData returns null.
     */
    private static class ErrorResponse<T> extends BaseResponse<T>{

        private ErrorResponse(int error_code, String error) {
            super(error_code, error);
        }
    }
}
