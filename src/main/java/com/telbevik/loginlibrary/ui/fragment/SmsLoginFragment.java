/*
 * Runs the SMS-code login screen. The fragment wires a phone field, an inline code input, send and
 * resend controls, a voice-code link and a password-login link to a SmsLoginPresenter. The
 * presenter reads input through getPhone and getVerifyCode and drives the view back through the
 * ISmsLoginView callbacks: countdown, button states and the image-code dialog. init runs from
 * onCreateView and must come first, because it creates the presenter and the input method manager
 * that every listener and clearFocusFromEditText use. The phone comes from the arguments, or, when
 * that is empty, from the presenter's cached-phone lookup through setPhone.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ISmsLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.presenter.SmsLoginPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.PriorityUtils;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

import java.util.List;
import java.util.Objects;

public class SmsLoginFragment extends BaseFragment implements View.OnClickListener, ISmsLoginView {

    public static final String KEY_PHONE = "phone";
    /**
     * Argument key read in init, defaulting to false, and passed only to the presenter's
     * constructor.
     */
    public static final String KEY_DOWNGRADE_STATUS = "isDowngrade";
    private TextView tvGetVerifyCode;               //获取验证码按钮
    private CountDownView mCountDownView;           //验证码倒计时
    private TextView tvLogin;                       //登录按钮
    private MCEditText etPhone;                     //手机号码输入框
    private PhoneCodeInlineView etVerifyCode;       //验证码输入框
    /**
     * The host activity cast to IMCBaseView; used to show and cancel the voice-code confirmation
     * dialog.
     */
    private IMCBaseView mMCBaseView;
    private ISmsLoginPresenter mSmsLoginPresenter;  //Presenter
    private TextView getIdentifyCode;               //获取验证码按钮
    private TextView tvVoiceVerify;                 //语音验证

    private InputMethodManager imm;

    /**
     * Kept so that hideImgVerifyCode can dismiss the last dialog shown; null until
     * showImgVerifyCode first runs.
     */
    private ImgVerifyCodeDialogFragment mImgVerifyCodeDialogFragment;

    /**
     * Unlike the other entry fragments, accepts a null bundle; the screen then has no preset phone
     * and is not in downgrade mode.
     */
    public static SmsLoginFragment newInstance(Bundle bundle) {
        SmsLoginFragment smsLoginFragment = new SmsLoginFragment();
        if (bundle != null) {
            smsLoginFragment.setArguments(bundle);
        }
        return smsLoginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_sms_login, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        mMCBaseView = (IMCBaseView) getActivity();
        findViewByID(view);
        // requireNonNull throws NullPointerException if init runs while the fragment is detached.
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);

        String presetPhone = null;
        boolean isDowngrade = false;
        if (getArguments() != null) {
            // Read with get and cast, so a value under this key that is not a String throws
            // ClassCastException.
            presetPhone = (String) getArguments().get(KEY_PHONE);
            isDowngrade = getArguments().getBoolean(KEY_DOWNGRADE_STATUS, false);
        }

        mSmsLoginPresenter = new SmsLoginPresenter(getActivity(), this, mMCBaseView, isDowngrade);
        TextView tvLoginWithPsd = view.findViewById(R.id.tv_login_with_psd);
        List<Integer> prioritySaveList = PriorityUtils.getPrioritySaveList();

        // A non-empty saved priority list decides the password-login link by whether it contains
        // 4; only when the list is null or empty does Global.isSupportLoginType(4) decide.
        if (prioritySaveList != null && prioritySaveList.size() > 0) {
            tvLoginWithPsd.setVisibility(prioritySaveList.contains(4) ? View.VISIBLE : View.GONE);

        } else {
            tvLoginWithPsd.setVisibility(Global.isSupportLoginType(4) ? View.VISIBLE : View.GONE);

        }

        tvLogin = view.findViewById(R.id.tv_login);
        tvGetVerifyCode = view.findViewById(R.id.tv_get_vertify_code);
        mCountDownView = view.findViewById(R.id.tv_time_tips);
        tvVoiceVerify = view.findViewById(R.id.tv_voice_verify);
        etPhone = view.findViewById(R.id.et_phone);
        etPhone.setHintDesc("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhone.setMaxLength(Global.getMaxPhoneLength());
        //设置手机号框可获取焦点
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etVerifyCode = view.findViewById(R.id.et_vertify_code);

        tvVoiceVerify.setOnClickListener(this);
        tvLoginWithPsd.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // getIdentifyCode starts disabled and is switched on only by the phone watcher below.
        setIdentifyView(false, getIdentifyCode);
        MCUIUtils.checkBtnEnable(getActivity(), false, tvLogin);
        tvGetVerifyCode.setOnClickListener(this);
        mCountDownView.setVisibility(View.GONE);
        // 60 * 1000 = 60 000 ms, a 60-second countdown; the view stays hidden until
        // startCountDown.
        mCountDownView.setTotalTime(60 * 1000);
        mCountDownView.setOnClickListener(this);
        mCountDownView.setTextColor(Global.THEME_COLOR);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                etPhone.formatPhoneString(chars, before, false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables getIdentifyCode once the field's text length reaches
                // Global.minPhoneLength; null, empty or shorter text disables it again, so
                // deleting digits re-disables it.
                if (s == null || TextUtils.isEmpty(s.toString()) || s.toString().length() < Global.minPhoneLength) {
                    setIdentifyView(false, getIdentifyCode);
                } else {
                    setIdentifyView(true, getIdentifyCode);
                }
            }
        });

        // An empty or missing preset lets the presenter restore a cached number through setPhone;
        // otherwise the preset is written in, which also runs the watcher above.
        if (TextUtils.isEmpty(presetPhone)) {
            mSmsLoginPresenter.checkCachedPhone();
        } else {
            etPhone.setText(presetPhone);
        }
        etVerifyCode.setOnInputListener(new PhoneCodeInlineView.OnInputListener() {
            @Override
            public void onSuccess(String code) {
            }

            @Override
            public void onInput() {
                // Each input re-evaluates the login button through the presenter; onSuccess does
                // nothing, so a completed code does not log in by itself.
                setSubmitButtonEnable(mSmsLoginPresenter.isLoginButtonEnable());
            }
        });

        view.findViewById(R.id.container_sms_login).setOnClickListener(v -> {
            clearFocusFromEditText(v);
        });

        // 页面扫描量统计上报
        AnalysisUtils.getInstance().loginPageScan(AnalysisConfig.LOGIN_FROM_SMS);

        setListener();
    }

    private void findViewByID(View view) {
        getIdentifyCode = view.findViewById(R.id.getIdentifyCode);
    }

    private void setIdentifyView(boolean isEnable, TextView view) {
        MCUIUtils.checkBtnEnable(getActivity(), isEnable, view);
    }

    private void setListener() {

        /*
         * 获取验证码
         * */
        getIdentifyCode.setOnClickListener((view) -> {
            // The agreement flag is checked before the phone, so an unchecked agreement blocks
            // this path even with a valid number.
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            // Returns without any message of its own; any feedback for a bad number is left to the
            // presenter.
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }


            // Opens LoginActivity with code 13 and passes the number in the getText form, together
            // with a title and keyFlag, instead of sending a code from this screen.
            LoginActivity.show(getActivity(), 13, new PageParams()
                    .add(KEY_PHONE, etPhone.getText())
                    .add("title", "输入短信验证码")
                    .add("keyFlag", "Identify"), false);
        });
    }

    private void setVerifyCodeRequestFocus(Editable s) {
        if (s.toString().length() == 13) {
            etPhone.getEditText().clearFocus();
            etVerifyCode.getEditText().requestFocus();
            new Handler().postDelayed(() -> {
                imm.showSoftInput(etVerifyCode.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        clearFocusFromEditText(v);
        // The click is reported before the agreement check, with 1 when agreed and 2 otherwise, so
        // blocked clicks are counted as well.
        if (id == R.id.tv_login) {
            //登录按钮逻辑
            // 登录按钮点击事件上报
            AnalysisUtils.getInstance()
                    .loginPageLogin(AnalysisConfig.LOGIN_FROM_SMS, Global.IS_AGREED ? 1 : 2);

            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }

            mSmsLoginPresenter.login();

        } else if (id == R.id.tv_get_vertify_code) {
            AnalysisUtils.getInstance().loginPageGetVerifyCode(AnalysisConfig.LOGIN_FROM_SMS);
            //获取验证码逻辑
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            // All three send paths pass empty first, third and fourth arguments; the second is "0"
            // here and in the countdown resend, and "1" only in the voice-dialog callback.
            mSmsLoginPresenter.sendVerifyCode("", "0", "", "");

        } else if (id == R.id.tv_time_tips) {
            //倒计时文字
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            // Unlike tv_get_vertify_code, this resend path reports the event only after the phone
            // passes validation.
            AnalysisUtils.getInstance().loginPageGetVerifyCode(AnalysisConfig.LOGIN_FROM_SMS);
            mSmsLoginPresenter.sendVerifyCode("", "0", "", "");

        } else if (id == R.id.tv_login_with_psd) {
            //跳转密码登录页面
            AnalysisUtils.getInstance().loginPagePsdLogin();
            // Passes the number through getTextWithBlank, whereas the getIdentifyCode path passes
            // getText.
            LoginActivity.show(getActivity(), 4, new PageParams()
                    .add(KEY_PHONE, etPhone.getTextWithBlank()), false);

        } else if (id == R.id.tv_voice_verify) {
            //语音验证逻辑
            if (!mSmsLoginPresenter.isPhoneValid()) {
                return;
            }
            // The voice request is sent only from the dialog's confirm callback; cancelling sends
            // nothing, and hideVoiceVerifyCodeDialog closes the dialog through cancelDialog.
            mMCBaseView.showTwoBtnCancelDialog(getResources().getString(R.string.dialog_title_voice_verify),
                    getResources().getString(R.string.dialog_content_voice_verify),
                    getResources().getString(R.string.confirm),
                    getResources().getString(R.string.cancel),
                    view -> {
                        AnalysisUtils.getInstance().loginPageGetSoundVerifyCode(AnalysisConfig.LOGIN_FROM_SMS);
                        mSmsLoginPresenter.sendVerifyCode("", "1", "", "");
                    }, Global.THEME_COLOR);
        }
    }

    private void clearFocusFromEditText(View view) {
        // Relies on imm set in init; clears focus from both inputs, so tapping any control hides
        // the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        etVerifyCode.getEditText().clearFocus();
        etPhone.getEditText().clearFocus();
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void startCountDown() {
        // Swaps the send button for the countdown; the countdown view handles its own 60-second
        // timing, and tapping it runs the resend branch of onClick.
        tvGetVerifyCode.setVisibility(View.GONE);
        mCountDownView.setVisibility(View.VISIBLE);
        mCountDownView.startCountDown();
    }

    @Override
    public void setVerifyEnable(boolean enable) {
        // Both code controls share one state, using the theme colour when enabled and
        // phone_code_placeholder when disabled.
        tvVoiceVerify.setTextColor(enable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
        tvVoiceVerify.setEnabled(enable);
        tvGetVerifyCode.setTextColor(enable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
        tvGetVerifyCode.setEnabled(enable);
    }

    @Override
    public void setSubmitButtonEnable(boolean enable) {
        MCUIUtils.checkBtnEnable(getActivity(), enable, tvLogin);
    }

    @Override
    public void setButtonClickable(boolean clickable) {
        // Only toggles the view's enabled flag, unlike setSubmitButtonEnable, which goes through
        // MCUIUtils with the activity.
        tvLogin.setEnabled(clickable);
    }

    @Override
    public void showPhoneInvalidToast() {
        MCToastUtils.showToast("手机号格式不正确");
    }

    @Override
    public String getPhone() {
        return etPhone.getText();
    }

    @Override
    public String getVerifyCode() {
        return etVerifyCode.getPhoneCode();
    }

    @Override
    public void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener onClickSubmitListener) {
        // Each call builds a new dialog and replaces the stored one; when there is no fragment
        // manager, the dialog is created but never shown.
        mImgVerifyCodeDialogFragment = ImgVerifyCodeDialogFragment.getInstance(getPhone(), onClickSubmitListener);
        if (getFragmentManager() != null) {
            mImgVerifyCodeDialogFragment.show(getFragmentManager(),"imgVerifyDialog");
        }
    }

    @Override
    public void hideImgVerifyCode() {
        // Guards the case where no image-code dialog has been created yet.
        if (mImgVerifyCodeDialogFragment == null) {
            return;
        }
        mImgVerifyCodeDialogFragment.dismiss();
    }

    @Override
    public void hideVoiceVerifyCodeDialog() {
        mMCBaseView.cancelDialog();
    }

}
