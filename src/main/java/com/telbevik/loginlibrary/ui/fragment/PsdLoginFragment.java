/*
 * Builds the password-login screen: onCreateView configures the phone and password fields and
 * gives a PsdLoginPresenter this fragment as its view. Through the IPsdLoginView methods the
 * presenter reads the phone and password and toggles the login button. After every edit, watchers
 * on both fields ask the presenter whether login may be enabled; the phone watcher also reformats
 * the input and moves focus to the password once the phone reaches the minimum length. Clicks go
 * to SMS login, to a debounced login that first requires the agreement flag, or to a
 * forgot-password flow chosen from the saved priority list.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.IPsdLoginView;
import com.telbevik.loginlibrary.presenter.PsdLoginPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.OneLoginUtils;
import com.telbevik.loginlibrary.utils.PriorityUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.mall.hook.PrivacyHook;

import java.util.List;
import java.util.Objects;

/**
 * desc :   密码登录页面
 */

public class PsdLoginFragment extends BaseFragment implements View.OnClickListener, IPsdLoginView {

    /**
     * Argument key for a phone number to prefill; it is also the PageParams key used when this
     * screen opens the SMS-login or forgot-password page.
     */
    public static final String KEY_PHONE = "phone";
    public static final String KEY_DOWNGRADE_STATUS = "isDowngrade";//是否可以降级
    private static final String TAG = "PsdLoginFragment";
    private MCEditText etPhone;
    private MCEditText etPsd;
    private TextView tvLogin;
    private PsdLoginPresenter mPresenter;
    private IMCBaseView mMCBaseView;
    private InputMethodManager imm;
    private String phone = "";
    /**
     * Time of the last accepted login click in milliseconds; because it starts at 0, the first
     * click always passes the 1500 ms debounce in onClick.
     */
    private long lastLoginClickTime = 0;

    /**
     * Arguments are set only for a non-null bundle; with null, onCreateView leaves phone empty and
     * isDowngrade false.
     */
    public static PsdLoginFragment newInstance(Bundle bundle) {
        PsdLoginFragment fragment = new PsdLoginFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity must implement IMCBaseView or this cast throws ClassCastException;
        // requireNonNull below throws if the fragment is not attached.
        mMCBaseView = (IMCBaseView) getActivity();
        boolean isDowngrade = false;
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getArguments() != null) {
            phone = (String) getArguments().get(KEY_PHONE);
            isDowngrade = getArguments().getBoolean(KEY_DOWNGRADE_STATUS);
        }
        // The presenter must exist before any watcher is attached, because both watchers call
        // mPresenter on every text change, including the setText further down.
        mPresenter = new PsdLoginPresenter(getActivity(), this, mMCBaseView, isDowngrade);
        View view = inflater.inflate(R.layout.mc_login_activity_psd_login, container, false);
        etPhone = view.findViewById(R.id.et_phone);
        etPhone.setHintDesc("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPhone.setMaxLength(Global.getMaxPhoneLength());
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPsd = view.findViewById(R.id.et_psd);
        etPsd.setPbShowHide(true);
        etPsd.setHintDesc("请输入密码");
        // The password is capped at 16 characters; the phone cap comes from
        // Global.getMaxPhoneLength().
        etPsd.setMaxLength(16);
        etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView tvSmsLogin = view.findViewById(R.id.tvSmsLogin);
        // The SMS-login link is shown only when login type 8 is supported, the same type that
        // LoginActivity.show receives when the link is clicked.
        tvSmsLogin.setVisibility(Global.isSupportLoginType(8) ? View.VISIBLE : View.GONE);
        tvLogin = view.findViewById(R.id.tv_psd_login);
        TextView tvShow = view.findViewById(R.id.tvShow);
        TextView tvForgetPsd = view.findViewById(R.id.tv_forget_psd);
        tvSmsLogin.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // The button starts disabled and is re-enabled only by the watchers through
        // setSubmitButtonEnable.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvLogin);
        tvForgetPsd.setOnClickListener(this);
        tvShow.setOnClickListener(new OnTouchShowPsdButtonListener(tvShow, etPsd.getEditText()));
        etPhone.getEditText().onTextContextMenuItem(android.R.id.paste);
        // The phone watcher is attached before the prefill below, so setting the phone also
        // formats it, updates the button and may move focus to the password.
        etPhone.addTextChangedListener(new MyPhoneTextWatcher());
        // With no phone passed in, the presenter is asked to check for a cached phone instead.
        if (TextUtils.isEmpty(phone)) {
            mPresenter.checkCachedPhone();
        } else {
            etPhone.setText(phone);
        }
        etPsd.addTextChangedListener(new MyTextWatcher());
        // Tapping the background hides the keyboard and drops focus from both fields.
        view.findViewById(R.id.container_psd_login).setOnClickListener(v -> clearFocusFromEditText(v));
        AnalysisUtils.getInstance().loginPageScan(AnalysisConfig.LOGIN_FROM_PSD);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every click first hides the keyboard and clears field focus, then dispatches on the view
        // id.
        int id = v.getId();
        clearFocusFromEditText(v);
        if (id == R.id.tvSmsLogin) {
            AnalysisUtils.getInstance().loginPageSmsLogin();
            LoginActivity.show(getActivity(), 8, new PageParams().add(PsdLoginFragment.KEY_PHONE, etPhone.getTextWithBlank()), false);
        } else if (id == R.id.tv_psd_login) {
            // The analytics event is sent even when agreement is missing, with 1 for agreed and 2
            // for not agreed.
            AnalysisUtils.getInstance().loginPageLogin(AnalysisConfig.LOGIN_FROM_PSD, Global.IS_AGREED ? 1 : 2);
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            // A click within 1500 ms of the last accepted one is ignored. For example, after a
            // click accepted at time t, a click at t+1000 is dropped and one at t+1600 runs login.
            // The timestamp updates only when login actually runs.
            if (System.currentTimeMillis() - lastLoginClickTime > 1500) {
                mPresenter.login();
                lastLoginClickTime = System.currentTimeMillis();
            }
        } else if (id == R.id.tv_forget_psd) {
            // A null or empty priority list and a list containing 2 both request phone status with
            // auth type 3; a non-empty list without 2 opens login page 12 instead.
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            if (priorityList != null && priorityList.size() > 0) {
                if (priorityList.contains(2)) {
                    AnalysisUtils.getInstance().loginPageForgetPsd();
                    OneLoginReqBean loginReqBean = new OneLoginReqBean();
                    loginReqBean.setAuthType(3);
                    loginReqBean.setPhoneNum(etPhone.getTextWithBlank());
                    OneLoginUtils.requestPhoneStatus(getActivity(), loginReqBean);
                } else {
                    LoginActivity.show(getActivity(), 12, new PageParams().add(PsdLoginFragment.KEY_PHONE, etPhone.getTextWithBlank()), false);
                }
            } else {
                AnalysisUtils.getInstance().loginPageForgetPsd();
                OneLoginReqBean loginReqBean = new OneLoginReqBean();
                loginReqBean.setAuthType(3);
                loginReqBean.setPhoneNum(etPhone.getTextWithBlank());
                OneLoginUtils.requestPhoneStatus(getActivity(), loginReqBean);
            }
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token; imm is assigned in
     * onCreateView, so this must not run before the view exists.
     */
    private void clearFocusFromEditText(View focusView) {
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        etPsd.getEditText().clearFocus();
        etPhone.getEditText().clearFocus();
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    /**
     * getPhone and getPsd use getText(), while the navigation in onClick passes
     * getTextWithBlank().
     */
    @Override
    public String getPhone() {
        return etPhone.getText();
    }

    @Override
    public String getPsd() {
        return etPsd.getText();
    }

    /**
     * Goes through MCUIUtils.checkBtnEnable, whereas setButtonClickable below only toggles the
     * view's enabled state.
     */
    @Override
    public void setSubmitButtonEnable(boolean isButtonEnable) {
        MCUIUtils.checkBtnEnable(getActivity(), isButtonEnable, tvLogin);
    }

    @Override
    public void setButtonClickable(boolean isButtonClick) {
        tvLogin.setEnabled(isButtonClick);
    }

    /**
     * 对剪贴板内容进行检测
     */
    private String getClipContent() {
        final String[] text = {""};
        try {
            ClipboardManager clipboard = (ClipboardManager) tvLogin.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip() && PrivacyHook.getPrimaryClip(clipboard) != null && PrivacyHook.getPrimaryClip(clipboard).getItemCount() > 0) {
                text[0] = PrivacyHook.getPrimaryClip(clipboard).getItemAt(0).getText().toString();
                MCLogUtils.e(Global.TAG, "getFromClipboard text=" + text[0]);
            }
        } catch (Exception e) {
            MCLogUtils.d(Global.TAG, "getFromClipboard error");
            e.printStackTrace();
        }
        return text[0];
    }

    /**
     * Logs each callback and, after every edit, asks the presenter whether both fields now allow
     * login.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i(TAG, " ->PSD beforeTextChanged");

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, " ->PSD onTextChanged");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, " ->PSD afterTextChanged");
            setSubmitButtonEnable(mPresenter.isLoginButtonEnable());
        }
    }

    /**
     * Keeps the parent's button check but replaces onTextChanged, so phone edits are reformatted
     * instead of logged.
     */
    class MyPhoneTextWatcher extends MyTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etPhone.formatPhoneString(s, before, false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // The length is measured on the whole editable text. Only an exact match with
            // Global.minPhoneLength moves focus, so longer or shorter input keeps focus in the
            // phone field.
            if (s.toString().length() == Global.minPhoneLength) {
                etPhone.getEditText().clearFocus();
                etPsd.getEditText().requestFocus();
                // The keyboard for the password field is requested 200 ms later, through a Handler
                // on the current thread's looper, after the focus change above.
                new Handler().postDelayed(() -> imm.showSoftInput(etPsd.getEditText(), InputMethodManager.SHOW_IMPLICIT), 200);
            }
        }
    }

}
