/*
 * Groups two nested callback interfaces: one receives a list of Integer values, the other an
 * authorization response wrapped in BaseResponse.
 */
package com.telbevik.loginlibrary.ifc;

import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.network.BaseResponse;

import java.util.List;

public class InterfaceImpl {
    /**
     * appInit 返回的登录方式顺序
     */
    public interface CallBackPriorityListener {
        void getCallBackPriorityListener(List<Integer> list);
    }

    public interface CallBackStatus {
        void callBackStatus(BaseResponse<AuthResultBean> response);
    }
}
