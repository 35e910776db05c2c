/*
 * Runs a change-password form with two masked password fields, four rule indicators and a confirm
 * button, and leaves validation and submission to a ChangePsdPresenter. After any edit in either
 * field, a watcher asks the presenter for the state of each rule and whether submitting is
 * allowed, then pushes those answers into the indicators and the button. Confirm passes the
 * presenter a ticket read from shared preferences, and the presenter reads both entries back
 * through getPsd and getSecondPsd.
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

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;
import com.telbevik.loginlibrary.ifc.presenter.ISetNewPsdPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetNewPsdView;
import com.telbevik.loginlibrary.presenter.ChangePsdPresenter;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PsdCheckView;

/**
 * 修改密码Fragment
 */
public class ChangePsdFragment extends BaseFragment implements View.OnClickListener, ISetNewPsdView {

    private MCEditText etOldPsd, etNewPsd;
    private PsdCheckView ruleNoBlank, ruleLength, ruleLetterAndNum, ruleTwoPsdEqually;
    private TextView tvConfirm;

    private ISetNewPsdPresenter mSetPsdPresenter;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ChangePsdFragment.
     */
    public static ChangePsdFragment newInstance() {
        return new ChangePsdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_change_psd, container, false);

        // Throws ClassCastException if the host activity does not implement IMCBaseView.
        mSetPsdPresenter = new ChangePsdPresenter(getActivity(), this, (IMCBaseView) getActivity());

        etOldPsd = view.findViewById(R.id.et_old_psd);
        // Both password fields are capped at 16 characters, the longest the password rules allow.
        etOldPsd.setMaxLength(16);
        etOldPsd.setHint(R.string.input_first_time);
        etOldPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etOldPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        etNewPsd = view.findViewById(R.id.et_new_psd);
        etNewPsd.setMaxLength(16);
        etNewPsd.setHint(R.string.input_second_time);
        etNewPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPsd.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvConfirm = view.findViewById(R.id.tv_confirm_update_psd);
        TextView tvShowOldPsd = view.findViewById(R.id.tv_show_old_psd);
        TextView tvShowNewPsd = view.findViewById(R.id.tv_show_new_psd);

        // Each indicator is labelled here from string resources; its on/off state is set later
        // from the presenter's answers.
        ruleNoBlank = view.findViewById(R.id.rule_no_blank);
        ruleNoBlank.setRuleName(getResources().getString(R.string.not_contain_blank));
        ruleLength = view.findViewById(R.id.rule_length);
        ruleLength.setRuleName(getResources().getString(R.string.length_rules));
        ruleLetterAndNum = view.findViewById(R.id.rule_letter_and_num);
        ruleLetterAndNum.setRuleName(getResources().getString(R.string.contain_letter_and_num));
        ruleTwoPsdEqually = view.findViewById(R.id.rule_two_psd_not_equally);
        ruleTwoPsdEqually.setRuleName(getResources().getString(R.string.two_psd_is_equally));

        // Both fields re-evaluate all four rules, since one rule compares the two entries and must
        // update when either changes.
        etOldPsd.addTextChangedListener(new MyTextWatcher());
        etNewPsd.addTextChangedListener(new MyTextWatcher());

        tvConfirm.setOnClickListener(this);
        // Confirm starts disabled until the presenter reports that every requirement is met.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvConfirm);

        // Each show-password button gets its own field's inner EditText, so the two fields toggle
        // independently.
        tvShowOldPsd.setOnClickListener(new OnTouchShowPsdButtonListener(tvShowOldPsd, etOldPsd.getEditText()));
        tvShowNewPsd.setOnClickListener(new OnTouchShowPsdButtonListener(tvShowNewPsd, etNewPsd.getEditText()));

        // Tapping the background hides the keyboard and clears focus from both fields.
        view.findViewById(R.id.container_change_psd).setOnClickListener(v -> clearFocusFromEditText(v));

        AnalysisUtils.getInstance().analysisSetPsdPage(AnalysisConfig.CODE_SOURCE_CHANGE_PSD, -1);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_confirm_update_psd) {
            AnalysisUtils.getInstance().setPsdPageConfirm(AnalysisConfig.CODE_SOURCE_CHANGE_PSD, -1);
            clearFocusFromEditText(tvConfirm);
            // The ticket is read at tap time, not at creation, so a value stored while the screen
            // is open is used.
            String ticket = MCSharedPreferencesUtil.getString(getActivity(), "ticket");
            mSetPsdPresenter.setPsd(ticket);
        }
    }

    private void clearFocusFromEditText(View v) {
        // getActivity returns null once the fragment is detached; returning early avoids a
        // NullPointerException on the system-service lookup.
        if(getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        etOldPsd.getEditText().clearFocus();
        etNewPsd.getEditText().clearFocus();
    }

    /**
     * 获得第一个密码
     */
    @Override
    public String getPsd() {
        return etOldPsd.getTextWithBlank();
    }

    /**
     * 获得第二个密码
     */
    @Override
    public String getSecondPsd() {
        return etNewPsd.getTextWithBlank();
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
    public void setRuleTwoPsdEquallyEnable(boolean enable) {
        ruleTwoPsdEqually.setEnable(enable);
    }

    @Override
    public void setSubmitButtonEnable(boolean enable) {
        MCUIUtils.checkBtnEnable(getActivity(), enable, tvConfirm);
    }

    @Override
    public void setButtonClickable(boolean clickable) {
        // Unlike setSubmitButtonEnable, this toggles only the enabled flag and does not go through
        // MCUIUtils.
        tvConfirm.setEnabled(clickable);
    }

    /**
     * Non-static inner class, so each instance reaches the fragment's presenter and setters
     * directly.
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
            // The four rule indicators are updated before the submit state, each from a separate
            // presenter query on the current text of both fields.
            setRuleNoBlankEnable(mSetPsdPresenter.isRuleNoBlankEnable());
            setRuleLengthEnable(mSetPsdPresenter.isRuleLengthEnable());
            setRuleLetterAndNumEnable(mSetPsdPresenter.isRuleLetterAndNumEnable());
            setRuleTwoPsdEquallyEnable(mSetPsdPresenter.isRuleTwoPsdEquallyEnable());
            setSubmitButtonEnable(mSetPsdPresenter.isSetPsdButtonEnable());
        }
    }
}
