/*
 * Wraps the account-binding network calls behind a lazily created singleton. Each method calls
 * MCApiServiceUtils with an anonymous MCBaseCallback and turns the response into toasts, a dialog,
 * a page launch or a call to the caller's CallBackStatus. autoTokenAuth passes its callback
 * through unchanged. The bind, check and unbind calls first stop with a toast when the ticket is
 * empty. Obtain the object through getInstance, since the constructor is private.
 */
package com.telbevik.loginlibrary.model

import android.content.Context
import android.text.TextUtils
import com.telbevik.android.alert.MCDialog
import com.telbevik.loginlibrary.bean.AuthResultBean
import com.telbevik.loginlibrary.bean.PageParams
import com.telbevik.loginlibrary.global.Global
import com.telbevik.loginlibrary.ifc.InterfaceImpl
import com.telbevik.loginlibrary.ifc.MCBaseCallback
import com.telbevik.loginlibrary.network.BaseResponse
import com.telbevik.loginlibrary.ui.activity.LoginActivity
import com.telbevik.loginlibrary.utils.MCApiServiceUtils
import com.telbevik.loginlibrary.utils.MCSignUtils
import com.telbevik.loginlibrary.utils.MCToastUtils
import com.telbevik.loginlibrary.utils.UIUtils

class ApiModel private constructor() {
    fun autoTokenAuth(ticket: String, callback: MCBaseCallback<AuthResultBean>) {
        MCApiServiceUtils.autoTokenAuth(ticket, callback)
    }

    /**
     * An empty ticket ends the call with a toast, and callBack is never invoked. Otherwise the
     * response goes to callBack unfiltered, whether it is null, a success or an error, so the
     * caller must check ret itself.
     */
    fun bindAuth(context: Context, ticket: String, captcha_token: String?, username: String, password: String, callBack: InterfaceImpl.CallBackStatus) {
        if (TextUtils.isEmpty(ticket)) {
            MCToastUtils.showToast("ticket不能为空，请先登录！")
            return
        }

        // The app id from MCSignUtils is sent only with a captcha token; for example, a null or
        // empty captcha_token sends "" in its place.
        MCApiServiceUtils.bindAuth(if (TextUtils.isEmpty(captcha_token)) {
            ""
        } else {
            MCSignUtils.getDxAppId()
        }, captcha_token, ticket, username, password, object : MCBaseCallback<AuthResultBean> {
            override fun onSuccess(response: BaseResponse<AuthResultBean>?) {
                callBack.callBackStatus(response)
            }
        }
        )

    }

    /**
     * Nothing is returned to the caller. The result is a page launch or a message to the user.
     */
    fun checkBindAuth(context: Context, ticket: String) {
        if (TextUtils.isEmpty(ticket)) {
            MCToastUtils.showToast("ticket不能为空，请先登录！")
            return
        }
        MCApiServiceUtils.checkBindAuth(ticket, object : MCBaseCallback<AuthResultBean> {
            override fun onSuccess(response: BaseResponse<AuthResultBean>?) {
                // A success needs both ret 0 and non-null data; a success with no data falls
                // through to the generic toast.
                if (response !== null && response.ret == 0) {
                    if (response.data !== null) {
                        val is_bind = response.data!!.is_bind
                        val email = response.data!!.email
                        // is_bind: "1" 已绑定，进入解绑页面；"0" 未绑定，进入注册页面
                        if (!TextUtils.isEmpty(is_bind) && is_bind == "1") {
                            // Bound accounts ("1") open LoginActivity in unbind mode with the
                            // bound email, using request code 123.
                            LoginActivity.show(context, 123, PageParams().add("keyFlag", "un_bind").add("un_bind_name", email), false)
                        } else if (!TextUtils.isEmpty(is_bind) && is_bind == "0") {
                            // Unbound accounts ("0") open registration with is_skip false, using
                            // the global context and request code 122 rather than the passed
                            // context and code 123.
                            LoginActivity.show(Global.getContext(), 122, PageParams().add("keyFlag", "register").add("is_skip", false), false)
                        } else {
                            MCToastUtils.showToast("服务开小差了，请稍后再试")
                        }
                    } else {
                        MCToastUtils.showToast("服务开小差了，请稍后再试")
                    }
                } else if (response != null && response.ret == 20000) {
                    MCDialog.newBuilder(context)
                            .message("" + response.error)
                            .button(UIUtils.grayButton(context)
                                    .text("知道了")
                                    .onClickListener { _, _ -> })
                            .show()
                } else if (response != null && !TextUtils.isEmpty(response.error)) {
                    MCToastUtils.showToast(response.error)
                } else {
                    MCToastUtils.showToast("服务开小差了，请稍后再试")
                }
            }
        }
        )
    }

    /**
     * Only ret 0 reaches callBack, after a success toast; every failure is shown to the user and
     * the caller hears nothing.
     */
    fun unBindAuth(context: Context, ticket: String, callBack: InterfaceImpl.CallBackStatus) {
        if (TextUtils.isEmpty(ticket)) {
            MCToastUtils.showToast("ticket不能为空，请先登录！")
            return
        }
        MCApiServiceUtils.unBindAuth(ticket, object : MCBaseCallback<AuthResultBean> {
            override fun onSuccess(response: BaseResponse<AuthResultBean>?) {
                if (response !== null && response.ret == 0) {
                    MCToastUtils.showToast("Auth 账号解绑成功")
                    callBack.callBackStatus(response)
                } else if (response != null && response.ret == 20000) {
                    MCDialog.newBuilder(context)
                            .message("" + response.error)
                            .button(
                                    UIUtils.grayButton(context)
                                            .text("知道了")
                                            .onClickListener { _, _ -> }
                            )
                            .show()
                } else if (response != null && !TextUtils.isEmpty(response.error)) {
                    MCToastUtils.showToast(response.error)
                } else {
                    MCToastUtils.showToast("服务开小差了，请稍后再试")
                }
            }
        }
        )
    }

    companion object {
        @Volatile
        private var instance: ApiModel? = null
        private fun setInstance(model: ApiModel) {
            this.instance = model
        }

        /**
         * Double-checked locking on the class object: the volatile field lets the unlocked first
         * read see a fully built instance, and the second check inside the lock stops two threads
         * from each creating one. The return type stays nullable, so callers must still handle
         * null.
         */
        fun getInstance(): ApiModel? {
            if (instance == null) {
                synchronized(ApiModel::class.java) {
                    if (instance == null) {
                        instance = ApiModel()
                    }
                }
            }
            return instance
        }
    }
}
