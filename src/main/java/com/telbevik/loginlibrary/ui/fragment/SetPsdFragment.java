/*
 * Runs the password-setting screen. The fragment builds a masked input, three rule indicators and
 * a confirm button, and leaves validation and submission to a SetPsdPresenter created in
 * onCreateView. After each edit, the text watcher asks the presenter for the state of every rule
 * and of the submit button, then pushes those states back through the ISetPsdView setters; the
 * presenter reads the typed text through getPsd. Confirming hands mTicket to the presenter. The
 * skip link, the header's right button and the back key all end in ProcessHandler.checkProcess.
 */
package com.telbevik.loginlibrary.ui.fragment;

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

import androidx.fragment.app.FragmentActivity;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;
import com.telbevik.loginlibrary.ifc.presenter.ISetPsdPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetPsdView;
import com.telbevik.loginlibrary.presenter.SetPsdPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.ProcessHandler;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PsdCheckView;

public class SetPsdFragment extends BaseFragment implements View.OnClickListener, ISetPsdView {

    /**
     * Argument key; newInstance refuses to build the fragment when the bundle holds no value under
     * it.
     */
    public static final String KEY_TICKET = "ticket";
    /**
     * Filled from the arguments in onCreateView and passed unchanged to the presenter on confirm;
     * stays null when the fragment has no arguments.
     */
    private String mTicket;
    private MCEditText etPsd;
    private TextView tvConfirm;
    private PsdCheckView ruleNoBlank;
    private PsdCheckView ruleLength;
    private PsdCheckView ruleLetterAndNum;
    /**
     * Created in onCreateView before the text watcher is attached, so the watcher can query it
     * from the first edit.
     */
    private ISetPsdPresenter mSetPsdPresenter;

    /**
     * Returns null instead of a fragment, after logging an error, when the bundle is null or has
     * nothing under KEY_TICKET, so callers must handle a null result.
     */
    public static SetPsdFragment newInstance(Bundle bundle) {
        if (bundle == null || bundle.getSerializable(KEY_TICKET) == null) {
            MCLogUtils.e("未传入ticket");
            return null;
        }
        SetPsdFragment fragment = new SetPsdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_set_psd, container, false);
        // The host activity is cast to IMCBaseView, so a host that does not implement it fails
        // here with ClassCastException.
        mSetPsdPresenter = new SetPsdPresenter(getActivity(), this, (IMCBaseView) getActivity());

        etPsd = view.findViewById(R.id.et_psd);
        etPsd.setPbShowHide(true);
        etPsd.setHintDesc("8～16位数字、字母或符号组合");
        // The cap of 16 matches the hint text, and the password input type plus the transformation
        // method keep the text masked until the show button changes it.
        etPsd.setMaxLength(16);
        etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvConfirm = view.findViewById(R.id.tv_confirm_set_psd);
        TextView tvShowPsd = view.findViewById(R.id.tv_show_psd);
        TextView tvNotSet = view.findViewById(R.id.tv_not_set);
        ruleNoBlank = view.findViewById(R.id.rule_no_blank);
        ruleNoBlank.setRuleName(getResources().getString(R.string.not_contain_blank));

        ruleLength = view.findViewById(R.id.rule_length);
        ruleLength.setRuleName(getResources().getString(R.string.length_rules));

        ruleLetterAndNum = view.findViewById(R.id.rule_letter_and_num);
        ruleLetterAndNum.setRuleName(getResources().getString(R.string.contain_letter_and_num));

        etPsd.addTextChangedListener(new MyTextWatcher());
        tvConfirm.setOnClickListener(this);
        // The confirm button starts disabled; only the watcher's afterTextChanged can enable it,
        // through the presenter's answer.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvConfirm);
        tvNotSet.setOnClickListener(this);
        // The listener gets the inner EditText because masking is set on that view, not on the
        // MCEditText wrapper.
        tvShowPsd.setOnClickListener(new OnTouchShowPsdButtonListener(tvShowPsd, etPsd.getEditText()));
        // Tapping the page background hides the keyboard and takes focus off the field.
        view.findViewById(R.id.container_set_psd).setOnClickListener(v -> {
            clearFocusFromEditText(v);
        });
        if (getArguments() != null) {
            mTicket = getArguments().getString(KEY_TICKET);
        }
        // 上报设置密码页事件
        AnalysisUtils.getInstance().analysisSetPsdPage(AnalysisConfig.CODE_SOURCE_SET_PSD, AnalysisConfig.INTERCEPT_FROM_PROCESS);

        // 获取LoginActivity的HeaderBar，设置暂不设置按钮
        FragmentActivity activity = getActivity();
        // The header's skip button is set up only when the host is LoginActivity; in any other
        // host, skipping stays possible through tv_not_set and the back key.
        if (activity instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) activity;
            loginActivity.headerBar.setShowRight(true);
            loginActivity.headerBar.setRightText("暂不设置");
            // Behaves exactly like tv_not_set: reports the ignore event, then leaves through
            // onClickBack.
            loginActivity.headerBar.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalysisUtils.getInstance().setPsdPageIgnore();
                    onClickBack();
                }
            });
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Focus is cleared before dispatch, so the keyboard is hidden whichever control was
        // tapped.
        clearFocusFromEditText(v);
        if (id == R.id.tv_confirm_set_psd) {
            //设置密码按钮
            //上报 点击设置密码事件
            AnalysisUtils.getInstance().setPsdPageConfirm(AnalysisConfig.CODE_SOURCE_SET_PSD, AnalysisConfig.INTERCEPT_FROM_PROCESS);
            // Only the ticket is passed; the presenter fetches the password itself through getPsd.
            mSetPsdPresenter.setPsd(mTicket);

        } else if (id == R.id.tv_not_set) {
            //暂不设置按钮
            AnalysisUtils.getInstance().setPsdPageIgnore();
            onClickBack();
        }
    }

    /**
     * Returns early when the fragment is detached, because the input method service comes from the
     * activity; the window token is taken from the tapped view.
     */
    private void clearFocusFromEditText(View view) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        etPsd.getEditText().clearFocus();
    }

    @Override
    public String getPsd() {
        return etPsd.getTextWithBlank();
    }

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
    public void setSubmitButtonEnable(boolean enable) {
        // Goes through MCUIUtils.checkBtnEnable with the activity, whereas setButtonClickable only
        // toggles the view's enabled flag.
        MCUIUtils.checkBtnEnable(getActivity(), enable, tvConfirm);
    }

    @Override
    public void setButtonClickable(boolean clickable) {
        tvConfirm.setEnabled(clickable);
    }

    /**
     * Does not pop the fragment itself; ProcessHandler decides the next step of the login flow
     * from the activity.
     */
    @Override
    public void onClickBack() {
        //返回流程处理类
        ProcessHandler.getInstance().checkProcess(getActivity());
    }

    /**
     * Returning true marks the back press as consumed, so the flow handler alone decides where to
     * go.
     */
    @Override
    public boolean onPressBack() {
        onClickBack();
        return true;
    }

    /**
     * An inner class, not static, so that it can reach the presenter and the fragment's setters;
     * only afterTextChanged does any work.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every rule indicator and the submit button are refreshed after every edit, including
            // deletions, so they always match the current text.
            setRuleNoBlankEnable(mSetPsdPresenter.isRuleNoBlankEnable());
            setRuleLengthEnable(mSetPsdPresenter.isRuleLengthEnable());
            setRuleLetterAndNumEnable(mSetPsdPresenter.isRuleLetterAndNumEnable());
            setSubmitButtonEnable(mSetPsdPresenter.isSetPsdButtonEnable());
        }
    }

}
