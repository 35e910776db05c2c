/*
 * Routes one-login requests to LoginActivity pages. requestPhoneStatus opens page 2 with the
 * request under "bean". requestPermission goes straight to the fallback, which picks a page from
 * the request's auth type.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.fragment.BindPhoneFragment;

public class OneLoginUtils {

    private static final String TAG = "OneLoginUtils";


    public static void requestPhoneStatus(Context context, final OneLoginReqBean request) {

        LoginActivity.show(context, 2, new PageParams()
                .add("bean", request), false);
    }

    public static void requestPermission(Context context, OneLoginReqBean request) {


            handleShanYanPageFailed(context, request);
    }

    static void handleShanYanPageFailed(Context context, OneLoginReqBean request) {

        shanyanPageFailed(context, request);
    }


    /**
     * authType 1 falls back to LoginUtils.downgradeLogin; 2 opens page 7 when the type equals
     * BindPhoneFragment.CODE_WX and page 11 otherwise, passing the auth code and type; 3 opens
     * page 12 with the phone number. Any other authType does nothing, so for example authType 2
     * with a WeChat type lands on page 7.
     */
    private static void shanyanPageFailed(Context context, OneLoginReqBean request) {

        if (request.getAuthType() == 1) {
            LoginUtils.downgradeLogin(context);
        } else if (request.getAuthType() == 2) {
            LoginActivity.show(context,
                    request.getType() == BindPhoneFragment.CODE_WX ? 7 : 11,
                    new PageParams()
                            .add("authcode", request.getOauth_code())
                            .add("type", request.getType()),
                    false);

        } else if (request.getAuthType() == 3) {
            LoginActivity.show(context, 12, new PageParams()
                    .add("phone", request.getPhoneNum()), false);
        }

    }
}
