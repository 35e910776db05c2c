/*
 * WeChat login page logic. loadCacheUserInfo shows the avatar and nickname saved by an earlier
 * login, and requireAuthAndLogin passes the WeChat authorization code to the server login. A
 * successful reply with no ticket but with an oauth code caches the profile and starts binding.
 * Any other successful reply goes to the login intercept. A failed reply is only logged for
 * analysis.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.ifc.presenter.IThirdLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IThirdLoginView;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.LoginUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;

/**
 * 描述：微信登录：授权拿到 code 后登录；未绑定手机号时进入绑定流程
 */
public class WechatLoginPresenter implements IThirdLoginPresenter {
    private final Activity mContext;
    private final IThirdLoginView mView;

    public WechatLoginPresenter(Activity context, IThirdLoginView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void loadCacheUserInfo() {
        // These keys match the ones written in requireAuthAndLogin. An empty value leaves the
        // view's default in place.
        String head = MCSharedPreferencesUtil.getString(mContext, "WXHeadImgUrl");
        String nickname = MCSharedPreferencesUtil.getString(mContext, "WXNickname");
        if (!TextUtils.isEmpty(head)) {
            mView.setUserHead(head);
        }
        if (!TextUtils.isEmpty(nickname)) {
            mView.setUserName(nickname);
        }
    }

    @Override
    public boolean isThirdPartyAppInstalled() {
        return LoginUtils.isWeixinAvilible(mContext);
    }

    @Override
    public void requireAuthAndLogin() {
        LoginUtils.loginByWx(code -> MCApiServiceUtils.loginByWeChat(code, response -> {
            AnalysisUtils.getInstance().analysisResultPageLoginRequest(response, AnalysisConfig.LOGIN_FROM_WX);
            if (response != null && response.getRet() == 0) {
                // For example, an empty ticket with an oauth_code present goes to bindOneLogin. A
                // present ticket goes to the intercept even when an oauth_code is also set.
                if (TextUtils.isEmpty(response.getData().getTicket()) && !TextUtils.isEmpty(response.getData().getOauth_code())) {
                    // 缓存微信头像与昵称，下次打开微信登录页时展示
                    MCApiServiceUtils.getWeChatInfo(response.getData().getOauth_code(), info -> {
                        if (info != null && info.getRet() == 0 && info.getData() != null) {
                            MCSharedPreferencesUtil.putString("WXHeadImgUrl", info.getData().getHeadimgurl());
                            MCSharedPreferencesUtil.putString("WXNickname", info.getData().getNickname());
                        }
                    });
                    // Starts without waiting for the profile request, whose result only shows on a
                    // later visit.
                    MCAuth.getInstance().bindOneLogin(mContext, 1, response.getData().getOauth_code());
                } else {
                    InterceptUtils.loginIntercept(mContext, response.getData(), 1);
                }
            }
        }));
    }
}
