/*
 * Shows the WeChat login page: a rounded green login button plus any cached user avatar and
 * nickname. A WechatLoginPresenter is built with this fragment as its view; it supplies the cached
 * profile through setUserHead and setUserName and performs authorization and login. A button tap
 * must pass the fast-click guard, the agreement check and the installed-app check, in that order,
 * before the presenter is asked to authorize.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.IThirdLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IThirdLoginView;
import com.telbevik.loginlibrary.presenter.WechatLoginPresenter;
import com.telbevik.loginlibrary.utils.DoubleClickUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.UIUtils;

public class WeChatLoginFragment extends BaseFragment implements View.OnClickListener, IThirdLoginView {
    private ImageView userHead;
    private TextView userName;
    private Context context;
    private IThirdLoginPresenter mThirdLoginPresenter;

    public static WeChatLoginFragment newInstance() {
        return new WeChatLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.mc_login_activity_we_chat_login, container, false);
        // Assigned before initLoginBtn and setUserHead, which both use it.
        context = getActivity();
        mThirdLoginPresenter = new WechatLoginPresenter(getActivity(), this);
        initLoginBtn(layout);
        userHead = layout.findViewById(R.id.user_head);
        userName = layout.findViewById(R.id.user_name);
        // Runs after the avatar and name views are found, so the presenter can fill them from the
        // cache right away.
        mThirdLoginPresenter.loadCacheUserInfo();
        AnalysisUtils.getInstance().loginPageScan(AnalysisConfig.LOGIN_FROM_WX);
        return layout;
    }

    private void initLoginBtn(View layout) {
        RelativeLayout loginBtn = layout.findViewById(R.id.re_wx_login);
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_bg_green);
        // The corner radius is converted from dp to pixels. The background is set even when the
        // drawable is null, which leaves the button without one.
        if (shape != null)
            shape.setCornerRadius(UIUtils.dip2px(Global.btnCornerRadius));
        loginBtn.setBackground(shape);
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void setUserHead(String headImgUrl) {
        // Rounds the avatar corners with a 6-pixel radius before Glide places it in the view.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        Glide.with(context).load(headImgUrl).apply(options).into(userHead);
    }

    @Override
    public void setUserHead(Bitmap bitmap) {
        userHead.setImageBitmap(bitmap);
    }

    @Override
    public void setUserName(String nickname) {
        userName.setText(nickname);
    }

    @Override
    public void onClick(View view) {
        if (!DoubleClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.re_wx_login) {
            // Logs 1 when the agreement is accepted and 2 when it is not, before the result is
            // acted on.
            AnalysisUtils.getInstance().loginPageLogin(AnalysisConfig.LOGIN_FROM_WX, Global.IS_AGREED ? 1 : 2);
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            // The presenter decides whether the client app is present; if it is not, a failure is
            // logged and a toast is shown.
            boolean isAvailable = mThirdLoginPresenter.isThirdPartyAppInstalled();
            if (!isAvailable) {
                AnalysisUtils.getInstance().analysisResultPageThirdPartyAuth("您还未安装微信客户端", AnalysisConfig.LOGIN_FROM_WX, AnalysisConfig.RESULT_TYPE_WX_FAILED);
                MCToastUtils.showToast("您还未安装微信，请使用其他登录方式");
                return;
            }
            mThirdLoginPresenter.requireAuthAndLogin();
        }
    }
}
