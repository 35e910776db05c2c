/*
 * Runs the forgot-password screen, where the user enters a phone number and an SMS or voice code.
 * Taps and text changes go to a ForgetPsdPresenter, which reads the inputs and drives the widgets
 * back through the ISmsLoginView methods here. onCreateView must create the presenter before
 * initViews and before any setText. The phone field's watcher asks the presenter for enable states
 * on every change, including the programmatic text set from the arguments. The image-captcha
 * dialog and the shared two-button dialog are shown and hidden at the presenter's request.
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
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ISmsLoginPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsLoginView;
import com.telbevik.loginlibrary.presenter.ForgetPsdPresenter;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

public class ForgetPsdFragment extends BaseFragment implements View.OnClickListener, ISmsLoginView {
    public static final String KEY_PHONE = "phone";
    private TextView mGetVerifyCode;
    private PhoneCodeInlineView etVerifyCode;
    private CountDownView mCountDownView;
    private ISmsLoginPresenter mForgetPsdPresenter;
    private MCEditText etPhoneNum;
    private TextView tvVoiceVerify;
    private TextView tvBottomNext;
    private ImgVerifyCodeDialogFragment mImgVerifyCodeDialogFragment;
    private IMCBaseView mBaseView;
    private InputMethodManager imm;

    /**
     * The caller passes a Bundle that may hold a prefilled number under KEY_PHONE; with null or no
     * key, onCreateView falls back to the presenter's cached-phone check.
     */
    public static ForgetPsdFragment newInstance(Bundle bundle) {
        ForgetPsdFragment fragment = new ForgetPsdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity must implement IMCBaseView, otherwise this cast throws
        // ClassCastException; it supplies the dialogs used for voice verification.
        mBaseView = (IMCBaseView) getActivity();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mForgetPsdPresenter = new ForgetPsdPresenter(getActivity(), this, mBaseView);
        View view = inflater.inflate(R.layout.mc_login_activity_find_psd, container, false);
        String phone = null;
        if (getArguments() != null) {
            phone = getArguments().getString(KEY_PHONE);
        }

        // Views must exist before the phone is filled in, because setText on etPhoneNum fires the
        // watcher registered in initViews.
        initViews(view);
        if (TextUtils.isEmpty(phone)) {
            // An empty or absent argument counts the same as null, so the presenter is asked to
            // check for a cached phone instead.
            mForgetPsdPresenter.checkCachedPhone();
        } else {
            etPhoneNum.setText(phone);
        }

        // Each change to the code boxes re-evaluates whether the next button may be enabled;
        // onSuccess is left empty, so a completed code does not submit by itself.
        etVerifyCode.setOnInputListener(new PhoneCodeInlineView.OnInputListener() {
            @Override
            public void onInput() {
                setSubmitButtonEnable(mForgetPsdPresenter.isLoginButtonEnable());
            }

            @Override
            public void onSuccess(String number) {

            }
        });

        // Tapping the screen background hides the keyboard and removes focus from both inputs.
        view.findViewById(R.id.container_forget_psd).setOnClickListener(v -> clearFocusFromEditText(v));
        AnalysisUtils.getInstance().analysisConfirmAccountFailPage();
        return view;
    }

    /**
     * Uses the window token of whichever view was tapped, so it works from the background and from
     * any button.
     */
    private void clearFocusFromEditText(View v) {
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        etVerifyCode.getEditText().clearFocus();
        etPhoneNum.getEditText().clearFocus();
    }

    private void initViews(View view) {
        mGetVerifyCode = view.findViewById(R.id.tv_get_vertify_code);
        mCountDownView = view.findViewById(R.id.tv_time_tips);

        mGetVerifyCode.setOnClickListener(ForgetPsdFragment.this);
        mCountDownView.setVisibility(View.GONE);
        // The countdown length is set to 60000 (60 * 1000); the countdown stays hidden until
        // startCountDown swaps it in for the get-code label.
        mCountDownView.setTotalTime(60 * 1000);
        mCountDownView.setOnClickListener(ForgetPsdFragment.this);
        mCountDownView.setTextColor(Global.THEME_COLOR);
        tvBottomNext = view.findViewById(R.id.tv_bottom_next);
        tvVoiceVerify = view.findViewById(R.id.tv_voice_verify);
        tvVoiceVerify.setOnClickListener(this);
        tvBottomNext.setOnClickListener(this);
        // The next button starts disabled; only setSubmitButtonEnable or setButtonClickable change
        // it afterwards.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvBottomNext);
        etPhoneNum = view.findViewById(R.id.et_phone_num);
        etPhoneNum.setHintDesc("请输入手机号");
        etPhoneNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhoneNum.setMaxLength(Global.getMaxPhoneLength());
        etPhoneNum.setFocusable(true);
        etPhoneNum.setFocusableInTouchMode(true);
        etVerifyCode = view.findViewById(R.id.et_vertify_code);
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the number as it is typed; before is the count of replaced characters,
                // which tells the formatter whether text was deleted.
                etPhoneNum.formatPhoneString(s, before, false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                setVerifyEnable(mForgetPsdPresenter.isVerifyEnable());
                setSubmitButtonEnable(mForgetPsdPresenter.isLoginButtonEnable());
                // Once the text reaches Global.minPhoneLength, focus jumps to the code input. This
                // runs on every later edit too, so editing a full-length number moves focus again.
                if (s.toString().length() >= Global.minPhoneLength) {
                    etPhoneNum.getEditText().clearFocus();
                    etVerifyCode.getEditText().requestFocus();
                    Handler handler = new Handler();
                    // The keyboard for the code field is requested 200 ms later rather than at
                    // once; a new Handler is created on each qualifying change.
                    handler.postDelayed(() -> imm.showSoftInput(etVerifyCode.getEditText(), InputMethodManager.SHOW_IMPLICIT), 200);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Focus is cleared and the keyboard hidden for every tap, before the id is checked.
        clearFocusFromEditText(v);
        if (id == R.id.tv_get_vertify_code) {
            if (checkPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR);
            // The get-code label and the countdown (after it has run) send the same request with
            // "0", while the voice path sends "1".
            mForgetPsdPresenter.sendVerifyCode("", "0", "", "");
        } else if (id == R.id.tv_time_tips) {
            if (checkPhoneValid()) {
                return;
            }
            AnalysisUtils.getInstance().loginPageGetVerifyCode(AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR);
            mForgetPsdPresenter.sendVerifyCode("", "0", "", "");
        } else if (id == R.id.tv_bottom_next) {
            AnalysisUtils.getInstance().loginPageLogin(AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR);
            mForgetPsdPresenter.login();
        } else if (id == R.id.tv_voice_verify) {
            if (checkPhoneValid()) {
                return;
            }
            // Voice verification needs a confirmed dialog first; only the confirm callback logs
            // the event and sends the request.
            mBaseView.showTwoBtnCancelDialog(
                    getResources().getString(R.string.dialog_title_voice_verify),
                    getResources().getString(R.string.dialog_content_voice_verify),
                    getResources().getString(R.string.confirm), getResources().getString(R.string.cancel),
                    view -> {
                        AnalysisUtils.getInstance().loginPageGetSoundVerifyCode(AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR);
                        mForgetPsdPresenter.sendVerifyCode("", "1", "", "");
                    }, Global.THEME_COLOR);
        }
    }

    /**
     * Returns true when the number is too short, after showing a toast. Callers return early on
     * true, so no code request is sent. For example, with minPhoneLength 11, a 10-character entry
     * shows the toast and returns true.
     */
    private boolean checkPhoneValid() {
        if (etPhoneNum.getText().length() < Global.minPhoneLength) {
            MCToastUtils.showToast("手机号格式不正确");
            return true;
        }
        return false;
    }

    @Override
    public void setPhone(String phone) {
        etPhoneNum.setText(phone);
    }

    @Override
    public void startCountDown() {
        // Swaps the get-code label for the countdown view, which from then on also acts as the
        // resend button through onClick.
        mGetVerifyCode.setVisibility(View.GONE);
        mCountDownView.setVisibility(View.VISIBLE);
        mCountDownView.startCountDown();
    }

    @Override
    public void setVerifyEnable(boolean verifyEnable) {
        // Both code links share one state, the theme colour when enabled and the placeholder
        // colour otherwise; only their colour changes, not their clickability.
        tvVoiceVerify.setTextColor(verifyEnable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
        mGetVerifyCode.setTextColor(verifyEnable ? Global.THEME_COLOR : getResources().getColor(R.color.phone_code_placeholder));
    }

    @Override
    public void showPhoneInvalidToast() {
        MCToastUtils.showToast("手机号格式不正确");
    }

    @Override
    public String getPhone() {
        return etPhoneNum.getText();
    }

    @Override
    public String getVerifyCode() {
        return etVerifyCode.getPhoneCode();
    }

    @Override
    public void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener listener) {
        // A new dialog is built on each request and kept so that hideImgVerifyCode dismisses the
        // most recent one.
        mImgVerifyCodeDialogFragment = ImgVerifyCodeDialogFragment.getInstance(getPhone(), listener);
        // When the fragment has no FragmentManager, the dialog is built but not shown.
        if (getFragmentManager() != null) {
            mImgVerifyCodeDialogFragment.show(getFragmentManager(), "imgVerifyDialog");
        }
    }

    @Override
    public void hideImgVerifyCode() {
        // Does nothing if no captcha dialog was ever requested.
        if (mImgVerifyCodeDialogFragment == null) {
            return;
        }
        mImgVerifyCodeDialogFragment.dismiss();
    }

    @Override
    public void hideVoiceVerifyCodeDialog() {
        mBaseView.cancelDialog();
    }

    @Override
    public void setButtonClickable(boolean enable) {
        // Toggles the view's enabled flag directly, unlike setSubmitButtonEnable, which goes
        // through MCUIUtils.checkBtnEnable.
        tvBottomNext.setEnabled(enable);
    }

    @Override
    public void setSubmitButtonEnable(boolean isLoginButtonEnable) {
        MCUIUtils.checkBtnEnable(getActivity(), isLoginButtonEnable, tvBottomNext);
    }

}
