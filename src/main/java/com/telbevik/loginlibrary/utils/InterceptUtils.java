/*
 * Entry points run after a login, registration or third-party login succeeds. They hand the
 * server's list of follow-up steps to a ProcessHandler built for that result and login type, and
 * ProcessHandler.checkProcess then walks through those steps. Forgot-password results skip the
 * step list and open LoginActivity page 14 directly, with the result bean attached.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.BindResultBean;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

/**
 * 拦截处理集合类
 */
public class InterceptUtils {

    private static final String TAG = "InterceptUtils";

    // 检验协议是否勾选
    private static void checkAgreeStatus(Context context) {
    }

    /**
     * 登录成功，开始校验是否有拦截
     *
     * @param context
     * @param loginResultBean 登录成功后返回结果
     */
    public static void loginIntercept(Context context, RegisterResultBean loginResultBean, int type) {
        MCLogUtils.e(TAG, "onClick: =========>成功了");
        // The phone is stored only when it is non-empty, so a result without a phone keeps the
        // number saved earlier.
        if (!TextUtils.isEmpty(loginResultBean.getPhone())) {
            MCSharedPreferencesUtil.putString("phone", loginResultBean.getPhone());
        }
        checkAgreeStatus(context);
        // Builder order: the step list from the result, then the login type, then the bean.
        // checkProcess starts the flow with the caller's Context.
        new ProcessHandler.Builder().setProcessList(loginResultBean.getProcess())
                .setInterceptLoginType(type)
                .setLoginResultBean(loginResultBean)
                .build()
                .checkProcess(context);
    }

    /**
     * 忘记密码校验
     *
     * @param context
     */
    public static void forgetPsdIntercept(Context context, RegisterResultBean resultBean, boolean isDowngrade) {
        checkAgreeStatus(context);
        // The result bean and the isDowngrade flag travel to page 14 as named PageParams entries,
        // "bean" and "isDowngrade".
        LoginActivity.show(context, 14, new PageParams()
                .add("bean", resultBean)
                .add("isDowngrade", isDowngrade),false);
    }

    /**
     * 第三方登录成功后校验拦截流程
     * @param context
     * @param loginResultBean
     */
    public static void thirdPartyBindPhoneIntercept(Context context, LoginResultBean loginResultBean, int type) {
        checkAgreeStatus(context);
        BindResultBean bindResultBean = new BindResultBean();
        bindResultBean.setTicket(loginResultBean.getTicket());
        // Same step check as loginIntercept but fed a LoginResultBean, and no phone is saved here.
        new ProcessHandler.Builder().setProcessList(loginResultBean.getProcess())
                .setInterceptLoginType(type)
                .setLoginResultBean(loginResultBean)
                .build()
                .checkProcess(context);
    }
}
