/*
 * Handles phone-and-password login. login disables the button, shows loading and sends the
 * credentials. onLoginSuccess restores the view, records analytics and branches on the result
 * code. Success continues the login, and verification-type codes open LoginActivity page 13.
 * Slider codes open a dialog that retries with its token. Code 2057 offers a dialog that requests
 * the phone's status with auth type 3.
 */
package com.telbevik.loginlibrary.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ILoginBasePresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.IPsdLoginView;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.dialog.PassPortHkDialog;
import com.telbevik.loginlibrary.ui.dialog.PassPortPassWordErrorDialog;
import com.telbevik.loginlibrary.utils.InterceptUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.OneLoginUtils;

import java.util.HashSet;

public class PsdLoginPresenter implements ILoginBasePresenter {
    private static final String TAG = "PsdLoginPresenter";
    /**
     * Static and refilled by every constructor; HashSet ignores the repeats, so it holds these
     * three codes.
     */
    private static HashSet<Integer> sErrCodeSet = new HashSet<>();
    public static final int ERRCODE_WEAK_PWD = 2048; //弱密码
    public static final int ERRCODE_CROSS_PROVINCE_LOGIN = 10004; //跨省登录
    public static final int ERRCODE_NOT_COMMON_USE = 2052; //不是常用设备
    /**
     * Not in sErrCodeSet, but its own branch handles it the same way.
     */
    public static final int ERRCODE_VERIFICATION_CODE = 11000;
    private Context mContext;
    private IPsdLoginView mPsdLoginView;
    private IMCBaseView mMCBaseView;
    private boolean isDowngrade;

    public PsdLoginPresenter(Context context, IPsdLoginView psdLoginView, IMCBaseView mcBaseView, boolean isDowngrade) {
        sErrCodeSet.add(ERRCODE_WEAK_PWD);
        sErrCodeSet.add(ERRCODE_CROSS_PROVINCE_LOGIN);
        sErrCodeSet.add(ERRCODE_NOT_COMMON_USE);

        mContext = context;
        this.mPsdLoginView = psdLoginView;
        this.mMCBaseView = mcBaseView;
        this.isDowngrade = isDowngrade;
    }

    public void checkCachedPhone() {
        String cachedPhone = MCSharedPreferencesUtil.getString(mContext, "phone", "");
        if (!TextUtils.isEmpty(cachedPhone)) {
            mPsdLoginView.setPhone(cachedPhone);
        }
    }

    @Override
    public void login() {
        mPsdLoginView.setButtonClickable(false);
        mMCBaseView.showLoading();
        // The first attempt carries an empty slider token.
        MCApiServiceUtils.loginByPwd(mPsdLoginView.getPhone(), mPsdLoginView.getPsd(), "", this::onLoginSuccess);
    }

    @Override
    public void onLoginSuccess(BaseResponse<RegisterResultBean> response) {
        mPsdLoginView.setButtonClickable(true);
        mMCBaseView.hideLoading();
        // The analytics source depends on isDowngrade, and it is recorded for every reply, null
        // included.
        AnalysisUtils.getInstance().analysisResultPageLoginRequest(response,isDowngrade ? AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR : AnalysisConfig.LOGIN_FROM_PSD);
        if (response != null && response.getRet() == 0) {
            InterceptUtils.loginIntercept(mContext, response.getData(), 4);
        }else if(response != null && response.getRet() == ERRCODE_VERIFICATION_CODE){
            PageParams params = new PageParams()
                    .add("phone", mPsdLoginView.getPhone())
                    .add("errCode", response.getRet());
            LoginActivity.show(mContext, 13, params, false);
        }else if(response != null && sErrCodeSet.contains(response.getRet())) {
            PageParams params = new PageParams()
                    .add("phone", mPsdLoginView.getPhone())
                    .add("errCode", response.getRet());
            LoginActivity.show(mContext, 13, params, false);
        }else if(response != null && (response.getRet() == 10130||response.getRet() == 10140)){
            // Slider replies are recorded a second time, with source 6, before the dialog opens.
            AnalysisUtils.getInstance().analysisResultPageLoginRequest(response,6);
            // The retry uses this method as its callback again, so a second slider code opens
            // another dialog.
            PassPortHkDialog dialog = new PassPortHkDialog(mContext, token -> MCApiServiceUtils.loginByPwd(mPsdLoginView.getPhone(), mPsdLoginView.getPsd(), token, this::onLoginSuccess));
            dialog.show();
        }else if(response != null && response.getRet() == 2057){
            //密码输入错误十次
            PassPortPassWordErrorDialog dialog = new PassPortPassWordErrorDialog(mContext,() -> {
                //获取验证码
                OneLoginReqBean bean = new OneLoginReqBean();
                // Runs only when the user confirms the dialog; auth type 3 and the phone go to
                // requestPhoneStatus.
                bean.setAuthType(3);
                bean.setPhoneNum(mPsdLoginView.getPhone());
                OneLoginUtils.requestPhoneStatus(mContext, bean);

            });
            dialog.show();
        }
    }

    @Override
    public boolean isLoginButtonEnable() {
        // The password needs at least one non-whitespace character, while the phone length is
        // checked untrimmed.
        return mPsdLoginView.getPhone().length() >= Global.minPhoneLength && mPsdLoginView.getPsd().trim().length() >= 1;
    }
}
