/*
 * Runs the phone-binding screen for a user signed in through a third party, where the user enters
 * a phone number and an SMS or voice code to link it. The fragment acts as a passive view. It
 * builds a BindPhonePresenter with itself and the host activity, forwards every click to it, and
 * asks it after each edit whether the code-request links and the submit button should be active.
 * The presenter calls back through the view methods to read the phone and code, start the resend
 * countdown, show or dismiss the image-check dialog and lock the button. The third-party type and
 * authorization code come from the fragment arguments.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.IBindPhonePresenter;
import com.telbevik.loginlibrary.ifc.view.IBindPhoneView;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.presenter.BindPhonePresenter;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

/**
 * 绑定手机页面
 */

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener, IBindPhoneView{

    private PhoneCodeInlineView etVerifyCode;
    private TextView mLoginButton, mGetVerifyCode, mVoiceVerify;
    private MCEditText etPhone;

    private CountDownView mCountDownView;

    public static final String KEY_THIRD_PARTY_TYPE = "type";//第三方登录类型字段
    public static final int CODE_WX = 1;//微信code
    public static final int CODE_ZFB = 2;//支付宝oauth_code
    public static final String KEY_AUTH_CODE = "authcode";//三方登录授权码key
    private int type;//1-微信,2-支付宝
    private String wechatAuthCode; //微信授权码
    private String zfbOauthCode; //支付宝oauth code

    private InputMethodManager imm;

    /**
     * Kept so hideImgVerifyCode can dismiss the dialog last built; null until showImgVerifyCode
     * runs.
     */
    private ImgVerifyCodeDialogFragment mImgVerifyCodeDialogFragment;

    /**
     * The host activity, cast in onCreateView; used to show and cancel the voice-code confirmation
     * dialog.
     */
    private IMCBaseView mMCBaseView;

    private IBindPhonePresenter mBindPhonePresenter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BindPhoneFragment, or null if the
     * third party type or auth code is missing.
     */
    public static BindPhoneFragment newInstance(Bundle bundle) {
        // Only the presence of both keys is checked, not their values; on failure callers receive
        // null and must handle it.
        if (bundle != null && bundle.containsKey(KEY_THIRD_PARTY_TYPE) && bundle.containsKey(KEY_AUTH_CODE)) {
            BindPhoneFragment fragment = new BindPhoneFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            MCLogUtils.e("未传入第三方登录类型和授权码");
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_bind_phone, container, false);

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws ClassCastException if the host activity does not implement IMCBaseView.
        mMCBaseView = (IMCBaseView) getActivity();

        // Created before the listeners below are attached, because they query it on every edit.
        mBindPhonePresenter = new BindPhonePresenter(getActivity(), this, mMCBaseView);

        /**
         * 第三方登陆相关
         */
        Bundle bundle = getArguments();
        if(bundle != null) {
            // With a type that is neither CODE_WX nor CODE_ZFB, both auth codes stay null and the
            // code-request branches in onClick send nothing.
            type = bundle.getInt(KEY_THIRD_PARTY_TYPE);
            if(type == CODE_WX) {
                wechatAuthCode = getArguments().getString(KEY_AUTH_CODE);
            } else if(type == CODE_ZFB) {
                zfbOauthCode = getArguments().getString(KEY_AUTH_CODE);
            }
        }

        mGetVerifyCode = view.findViewById(R.id.tv_get_vertify_code);
        mLoginButton = view.findViewById(R.id.bn_bind_phone);

        etPhone = view.findViewById(R.id.et_phone);
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhone.setMaxLength(Global.getMaxPhoneLength());
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);

        etVerifyCode = view.findViewById(R.id.et_vertify_code);

        mCountDownView = view.findViewById(R.id.tv_time_tips);
        mVoiceVerify = view.findViewById(R.id.tv_voice_verify);

        mCountDownView.setVisibility(View.GONE);
        // Value is in milliseconds, so the resend countdown lasts one minute.
        mCountDownView.setTotalTime(60000);
        // Tapping the countdown view resends the SMS code through the tv_time_tips branch of
        // onClick.
        mCountDownView.setOnClickListener(this);

        mCountDownView.setTextColor(Global.THEME_COLOR);

        // The bind button starts disabled until the presenter reports that both phone and code are
        // ready.
        MCUIUtils.checkBtnEnable(getActivity(), false, mLoginButton);
        mLoginButton.setOnClickListener(this);
        mGetVerifyCode.setOnClickListener(this);
        mVoiceVerify.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etPhone.formatPhoneString(s, before, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                setVerifyEnable(mBindPhonePresenter.isVerifyEnable()); //点击“获取验证码”与“语音验证码”的可用性
                setSubmitButtonEnable(mBindPhonePresenter.isLoginButtonEnable());//提交按钮、登录按钮的可用性

                /**
                 * 手机号达到最小长度后自动跳转至验证码输入框
                 */
                if (s.toString().length() >= Global.minPhoneLength) {
                    // Runs after every edit whose resulting length reaches Global.minPhoneLength,
                    // not only the first, so focus moves to the code box each time.
                    etPhone.getEditText().clearFocus();
                    etVerifyCode.getEditText().requestFocus();
                    // The keyboard is requested 200 ms later so the focus change has taken effect;
                    // new Handler() binds to the UI thread's looper that runs this watcher.
                    new Handler().postDelayed(() -> {
                        imm.showSoftInput(etVerifyCode.getEditText(), InputMethodManager.SHOW_IMPLICIT);
                    }, 200);
                }
            }
        });

        etVerifyCode.setOnInputListener(new PhoneCodeInlineView.OnInputListener() {
            @Override
            public void onSuccess(String code) {
            }

            @Override
            public void onInput() {
                // Only submit enablement depends on the code; the request-link colours are
                // refreshed from the phone watcher alone.
                setSubmitButtonEnable(mBindPhonePresenter.isLoginButtonEnable()); //提交按钮、登录按钮的可用性
            }
        });

        // Runs after the watchers are attached, so a cached number the presenter writes through
        // setPhone is formatted and re-evaluated like typed input.
        mBindPhonePresenter.checkCachedPhone();

        // Tapping the background dismisses the keyboard and drops focus from both fields.
        view.findViewById(R.id.container_bind_phone).setOnClickListener(v -> clearFocusFromEditText(v));

        AnalysisUtils.getInstance().analysisBindPhonePage();
        return view;
    }


    /**
     * 隐藏软键盘、EditText失去焦点
     */
    private void clearFocusFromEditText(View v) {
        // Any view of the window supplies the token, so the tapped view itself is passed in.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        etVerifyCode.getEditText().clearFocus();
        etPhone.getEditText().clearFocus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click first hides the keyboard and clears focus, whichever control was hit.
        clearFocusFromEditText(v);
        if(id == R.id.bn_bind_phone) {
            AnalysisUtils.getInstance().loginPageLogin(8);
            // Only the type is passed; the presenter can read the phone, code and auth codes back
            // through the getters below.
            mBindPhonePresenter.bindPhone(type);
        } else if (id == R.id.tv_get_vertify_code) { //获取短信验证码
            // The link is only recoloured when disabled, not blocked, so this check is what stops
            // a request for an invalid number.
            if(!mBindPhonePresenter.isPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(8);
            if(type == CODE_WX) {
                // The second argument is "0" in both SMS branches and "1" in the voice branch; the
                // auth code sent is the one that matches the type.
                mBindPhonePresenter.sendVerifyCode("", "0", "", wechatAuthCode);
            } else if(type == CODE_ZFB) {
                mBindPhonePresenter.sendVerifyCode("", "0", "", zfbOauthCode);
            }
        } else if (id == R.id.tv_time_tips) { //短信验证码“已发送”，点击
            if(!mBindPhonePresenter.isPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(8);
            if(type == CODE_WX) {
                mBindPhonePresenter.sendVerifyCode("", "0", "", wechatAuthCode);
            } else if(type == CODE_ZFB) {
                mBindPhonePresenter.sendVerifyCode("", "0", "", zfbOauthCode);
            }
        } else if (id == R.id.tv_voice_verify) { //获取语音验证码，先弹出确认对话框
            if(!mBindPhonePresenter.isPhoneValid()) {
                return;
            }
            // The voice code is requested only from the dialog's confirm callback, so cancelling
            // sends nothing.
            mMCBaseView.showTwoBtnCancelDialog(getResources().getString(R.string.dialog_title_voice_verify),
                    getResources().getString(R.string.dialog_content_voice_verify),
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel),
                    view -> {
                        AnalysisUtils.getInstance().loginPageGetSoundVerifyCode(8);
                        if (type == CODE_WX) {
                            mBindPhonePresenter.sendVerifyCode("", "1", "", wechatAuthCode);
                        } else if (type == CODE_ZFB) {
                            mBindPhonePresenter.sendVerifyCode("", "1", "", zfbOauthCode);
                        }
                    },
                    Global.THEME_COLOR);
        }
    }

    /**
     * 更新电话号码
     */
    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void startCountDown() {
        // Swaps the get-code link for the countdown, which stays visible and clickable for
        // resending.
        mGetVerifyCode.setVisibility(View.GONE);
        mCountDownView.setVisibility(View.VISIBLE);
        mCountDownView.startCountDown();
    }

    @Override
    public void setVerifyEnable(boolean verifyEnable) {
        // Changes colour only; both views keep their click listeners, so onClick still runs when
        // disabled.
        mVoiceVerify.setTextColor(verifyEnable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
        mGetVerifyCode.setTextColor(verifyEnable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
    }

    @Override
    public void showPhoneInvalidToast() {
        MCToastUtils.showToast("手机号格式不正确");
    }

    /**
     * 获取手机号
     */
    @Override
    public String getPhone() {
        return etPhone.getText();
    }

    /**
     * 获取用户输入的验证码
     */
    @Override
    public String getVerifyCode() {
        return etVerifyCode.getPhoneCode();
    }

    /**
     * 展示图片验证码
     */
    @Override
    public void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener listener) {
        // Built with the current phone number; shown only while a fragment manager is available,
        // though the field is set either way.
        mImgVerifyCodeDialogFragment = ImgVerifyCodeDialogFragment.getInstance(getPhone(), listener);
        if (getFragmentManager() != null) {
            mImgVerifyCodeDialogFragment.show(getFragmentManager(), "imgVerifyDialog");
        }
    }

    /**
     * 关闭图片验证码
     */
    @Override
    public void hideImgVerifyCode() {
        // Guards calls made before any dialog was built.
        if (mImgVerifyCodeDialogFragment == null) return;
        mImgVerifyCodeDialogFragment.dismiss();
    }

    @Override
    public void hideVoiceVerifyCodeDialog() {
        mMCBaseView.cancelDialog();
    }

    @Override
    public void setSubmitButtonEnable(boolean enable) {
        // Separate from setButtonClickable, which toggles only the button's enabled flag.
        MCUIUtils.checkBtnEnable(getActivity(), enable, mLoginButton);
    }

    @Override
    public void setButtonClickable(boolean clickable) {
        mLoginButton.setEnabled(clickable);
    }

    @Override
    public String getWechatAuthCode() {
        // Null unless the fragment was created with type CODE_WX.
        return wechatAuthCode;
    }

    @Override
    public String getZfbAuthCode() {
        // Null unless the fragment was created with type CODE_ZFB.
        return zfbOauthCode;
    }
}
