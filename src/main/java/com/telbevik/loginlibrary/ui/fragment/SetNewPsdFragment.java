/*
 * Builds the set-new-password screen. From its arguments it reads a serialized LoginResultBean and
 * a downgrade flag, then sets up two password fields and four rule indicators and hands validation
 * to a SetNewPsdPresenter. After any edit in either field, one watcher asks the presenter for each
 * rule's state and for the submit button's state, then pushes them back through the ISetNewPsdView
 * setters. Pressing the button passes the bean's ticket to the presenter's setPsd. Two static
 * helpers check a password for whitespace and for at least two of letters, digits and symbols.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;
import com.telbevik.loginlibrary.ifc.presenter.ISetNewPsdPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetNewPsdView;
import com.telbevik.loginlibrary.presenter.SetNewPsdPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.SymbolCheckUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PsdCheckView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * desc : 设置新密码页
 */

public class SetNewPsdFragment extends BaseFragment implements View.OnClickListener, ISetNewPsdView {

    /**
     * newInstance creates the fragment only when both argument keys are present.
     */
    public static final String KEY_LOGIN_RESULT_BEAN = "bean";
    public static final String KEY_DOWNGRADE_STATUS = "isDowngrade";

    private MCEditText etFirstPsd;
    private MCEditText etSecondPsd;
    private TextView tvLogin;
    private PsdCheckView ruleNoBlank;
    private PsdCheckView ruleLength;
    private PsdCheckView ruleLetterAndNum;
    private PsdCheckView ruleTwoPsdEqually;
    private ISetNewPsdPresenter mSetPsdPresenter;
    private LoginResultBean registerResultBean;
    private boolean isDowngrade = false;

    /**
     * Logs and returns null when the bundle is null or lacks either key, so callers must check the
     * result before using it.
     */
    public static SetNewPsdFragment newInstance(Bundle bundle) {
        if (bundle != null && bundle.containsKey(KEY_LOGIN_RESULT_BEAN) && bundle.containsKey(KEY_DOWNGRADE_STATUS)) {
            SetNewPsdFragment fragment = new SetNewPsdFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            MCLogUtils.e("未传入登录结果或降级标识");
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_set_new_psd, container, false);
        // The presenter is created before the arguments are read; the host activity must implement
        // IMCBaseView or this cast fails.
        mSetPsdPresenter = new SetNewPsdPresenter(getActivity(), this, (IMCBaseView) getActivity());
        if (getArguments() != null) {
            registerResultBean = (LoginResultBean) getArguments().getSerializable(KEY_LOGIN_RESULT_BEAN);
            isDowngrade = getArguments().getBoolean(KEY_DOWNGRADE_STATUS);
        }
        etFirstPsd = view.findViewById(R.id.et_first_psd);
        // Only the first field turns on its built-in show/hide control, yet both fields get their
        // own show button further down.
        etFirstPsd.setPbShowHide(true);
        // Both fields cap input at 16 characters.
        etFirstPsd.setMaxLength(16);
        etFirstPsd.setHint(R.string.input_first_time_desc);
        etFirstPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etFirstPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        etSecondPsd = view.findViewById(R.id.et_second_psd);
        etSecondPsd.setMaxLength(16);
        etSecondPsd.setHint(R.string.input_second_time);
        etSecondPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etSecondPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextView tvShowFirstPsd = view.findViewById(R.id.tv_show_first_psd);
        TextView tvShowSecondPsd = view.findViewById(R.id.tv_show_second_psd);
        tvLogin = view.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        MCUIUtils.checkBtnEnable(getActivity(), false, tvLogin);

        ruleNoBlank = view.findViewById(R.id.rule_no_blank);
        ruleNoBlank.setRuleName(getResources().getString(R.string.not_contain_blank));
        ruleLength = view.findViewById(R.id.rule_length);
        ruleLength.setRuleName(getResources().getString(R.string.length_rules));
        ruleLetterAndNum = view.findViewById(R.id.rule_letter_and_num);
        ruleLetterAndNum.setRuleName(getResources().getString(R.string.contain_letter_and_num));
        ruleTwoPsdEqually = view.findViewById(R.id.rule_two_psd_not_equally);
        ruleTwoPsdEqually.setRuleName(getResources().getString(R.string.two_psd_is_equally));
        // Each field has its own watcher instance, but each watcher recomputes all rules, so
        // editing either field re-checks whether the two passwords match.
        etFirstPsd.addTextChangedListener(new MyTextWatcher());
        etSecondPsd.addTextChangedListener(new MyTextWatcher());

        tvShowFirstPsd.setOnClickListener(new OnTouchShowPsdButtonListener(tvShowFirstPsd, etFirstPsd.getEditText()));
        tvShowSecondPsd.setOnClickListener(new OnTouchShowPsdButtonListener(tvShowSecondPsd, etSecondPsd.getEditText()));
        view.findViewById(R.id.container_set_new_psd).setOnClickListener(v -> clearFocusFromEditText(v));
        // The page source sent to analytics depends on isDowngrade; onClick makes the same choice
        // for the confirm event.
        AnalysisUtils.getInstance().analysisSetPsdPage(AnalysisConfig.CODE_SOURCE_CHANGE_PSD, isDowngrade ? AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR : AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT);
        // The header's right item is hidden only when the host is a LoginActivity.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).headerBar.setShowRight(false);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before submitting; registerResultBean must have been read from the
        // arguments, or getTicket throws.
        if (v.getId() == R.id.tv_login) {
            AnalysisUtils.getInstance().setPsdPageConfirm(AnalysisConfig.CODE_SOURCE_CHANGE_PSD, isDowngrade ? AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT_ERROR : AnalysisConfig.LOGIN_FROM_CONFIRM_ACCOUNT);
            clearFocusFromEditText(tvLogin);
            MCLogUtils.e("==============>Ticket present: " + (registerResultBean.getTicket() != null));
            mSetPsdPresenter.setPsd(registerResultBean.getTicket());
        }
    }

    /**
     * Returns early when the fragment is detached, because the input method service is fetched
     * from the activity on each call.
     */
    private void clearFocusFromEditText(View focusView) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        etFirstPsd.getEditText().clearFocus();
        etSecondPsd.getEditText().clearFocus();
    }

    @Override
    public String getPsd() {
        return etFirstPsd.getTextWithBlank();
    }

    @Override
    public String getSecondPsd() {
        return etSecondPsd.getTextWithBlank();
    }

    /**
     * The four rule setters only pass a flag to the matching PsdCheckView; the presenter decides
     * each value.
     */
    @Override
    public void setRuleNoBlankEnable(boolean enable) {
        ruleNoBlank.setEnable(enable);
    }

    @Override
    public void setRuleLengthEnable(boolean enable) {
        ruleLength.setEnable(enable);
    }

    @Override
    public void setRuleLetterAndNumEnable(boolean enable) {
        ruleLetterAndNum.setEnable(enable);
    }

    @Override
    public void setRuleTwoPsdEquallyEnable(boolean enable) {
        ruleTwoPsdEqually.setEnable(enable);
    }

    @Override
    public void setSubmitButtonEnable(boolean isButtonEnable) {
        MCUIUtils.checkBtnEnable(getActivity(), isButtonEnable, tvLogin);
    }

    @Override
    public void setButtonClickable(boolean isButtonClick) {
        tvLogin.setEnabled(isButtonClick);
    }

    /**
     * Only afterTextChanged does work: in one pass it pulls the four rule states and then the
     * button state from the presenter.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editableText) {
            setRuleNoBlankEnable(mSetPsdPresenter.isRuleNoBlankEnable());
            setRuleLengthEnable(mSetPsdPresenter.isRuleLengthEnable());
            setRuleLetterAndNumEnable(mSetPsdPresenter.isRuleLetterAndNumEnable());
            setRuleTwoPsdEquallyEnable(mSetPsdPresenter.isRuleTwoPsdEquallyEnable());
            setSubmitButtonEnable(mSetPsdPresenter.isSetPsdButtonEnable());
        }
    }

    /**
     * 判断密码中是否含空格
     */
    public static boolean containSpace(CharSequence input) {
        // Empty input returns false at once; null input is not checked and throws.
        if (input.length() == 0) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;
        // Any whitespace character anywhere in the input counts. For example, "ab c" returns true
        // and "abc" returns false. The pattern is compiled again on every call.
        String regStr = "\\s+";
        pattern = Pattern.compile(regStr);
        matcher = pattern.matcher(input);
        return matcher.find();
    }

    /**
     * 输入的密码是否至少包含字母、数字、符号中的两类
     *
     * @param password 密码
     * @return true 符合要求 false 不符合要求
     */
    public static boolean containLetterNumSymbol(String password) {
        // Returns true when the trimmed password has at least two of the three classes counted by
        // SymbolCheckUtils. For example, letters plus digits pass and letters alone fail. The trim
        // means leading and trailing whitespace are never counted, and a null password throws.
        if ((SymbolCheckUtils.getLetterNum(password.trim()) > 0 && SymbolCheckUtils.getNumNum(password.trim()) > 0) ||
                (SymbolCheckUtils.getLetterNum(password.trim()) > 0 && SymbolCheckUtils.getSymbolNum(password.trim()) > 0) ||
                (SymbolCheckUtils.getNumNum(password.trim()) > 0 && SymbolCheckUtils.getSymbolNum(password.trim()) > 0)) {
            return true;
        }
        return false;
    }

}
