/*
 * Generic callback that receives a BaseResponse whose payload type is T.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.network.BaseResponse;

public interface MCBaseCallback<T> {
    void onSuccess(BaseResponse<T> response);
}
