/*
 * Runs the SMS verification step of login. It reads the phone, error code, title and page flag
 * from its arguments, shows the phone masked, and hands user actions to a SmsVerifyPresenter that
 * is built with this fragment as its view. The presenter reads the phone, error code, typed code
 * and login type back through the getters. It drives the screen through startCountDown, the
 * image-code dialog methods and hideVoiceVerifyCodeDialog. When the page flag is "Identify", the
 * host LoginActivity header shows a back arrow while this page is shown and is restored when it is
 * left.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ifc.presenter.ISmsVerifyPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISmsVerifyView;
import com.telbevik.loginlibrary.presenter.SmsVerifyPresenter;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.DoubleClickUtils;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.PhoneCode;

public class SmsVerifyFragment extends BaseFragment implements ISmsVerifyView {

    private static final String TAG = "SmsVerifyFragment";

    /**
     * Argument keys read in initView; the page flag uses the literal key "keyFlag" instead of a
     * constant.
     */
    public static final String KEY_PHONE = "phone";
    public static final String KEY_ERRCODE = "errCode";
    public static final String KEY_TITLE = "title";

    private PhoneCode mPhoneCode;
    private CountDownView mCountDownView;
    private TextView tvMaskPhone;
    private TextView tvVoiceVerify;
    private String phone;
    private int errCode;

    /**
     * Created in initView, so it stays null until onCreateView has run; onResume checks for that.
     */
    private ISmsVerifyPresenter mPresenter;
    /**
     * Kept so hideImgVerifyCode can dismiss the dialog that showImgVerifyCode opened most
     * recently.
     */
    private ImgVerifyCodeDialogFragment mImgVerifyCodeDialogFragment;
    /**
     * The host activity cast to IMCBaseView; an activity that does not implement it makes initView
     * throw ClassCastException.
     */
    private IMCBaseView mMCBaseView;
    private TextView tv_risk_tip;
    private String titleDesc;
    /**
     * Only the value "Identify" changes behaviour: it changes the header setup and the back
     * navigation, and getLoginType returns it.
     */
    private String pageFlag;

    public static SmsVerifyFragment newInstance(Bundle args) {
        SmsVerifyFragment fragment = new SmsVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_fragment_sms_verify, container, false);
        // Views must be looked up before initView, which writes text into them and attaches
        // listeners.
        findViewByID(view);
        initView();

        return view;
    }

    /**
     * Makes the automatic code request in onResume happen on the first resume only, not each time
     * the fragment comes back to the foreground.
     */
    private boolean firstEnter = true;

    @Override
    public void onResume() {
        super.onResume();
        if(firstEnter){
            firstEnter = false;
            if(mPresenter != null){
                // Same call as a countdown tap; the voice-verify path passes "1" instead of "0".
                mPresenter.checkNeedImgCode("0");
            }
        }
    }

    private void findViewByID(View view) {
        tv_risk_tip = view.findViewById(R.id.tv_risk_tip);
        mCountDownView = view.findViewById(R.id.cdv_sms_verify);
        mPhoneCode = view.findViewById(R.id.pc_sms_verify);
        tvMaskPhone = view.findViewById(R.id.tv_mask_phone);
        tvVoiceVerify = view.findViewById(R.id.tv_voice_verify);
    }

    private void initView() {
        mMCBaseView = (IMCBaseView) getActivity();
        mPresenter = new SmsVerifyPresenter(getActivity(), this, mMCBaseView);
        if (getArguments() != null) {
            phone = getArguments().getString(KEY_PHONE);
            if (!TextUtils.isEmpty(phone)) {
                tvMaskPhone.setText(getMaskPhone(phone));
            }
            // getInt returns 0 when the key is absent.
            errCode = getArguments().getInt(KEY_ERRCODE);
            titleDesc = getArguments().getString(KEY_TITLE);
            pageFlag = getArguments().getString("keyFlag");
            if (!TextUtils.isEmpty(titleDesc)) {
                tv_risk_tip.setText(titleDesc);
            }
            // Hides the right header action and shows a back image; onClickBack reverses both.
            if (!TextUtils.isEmpty(pageFlag) && pageFlag.equals("Identify")) {
                FragmentActivity activity = getActivity();
                if (activity instanceof LoginActivity) {
                    LoginActivity loginActivity = (LoginActivity) activity;
                    loginActivity.headerBar.setShowRight(false);
                    loginActivity.headerBar.setLeftImage(R.drawable.passport_img_back);
                }
            }
            // Sends an analytics event for this page with the error code; this happens only when
            // arguments were supplied.
            AnalysisUtils.getInstance().analysisSmsVerifyPage(errCode);
        }
        mCountDownView.setOnCountDownStateChangedListener(new CountDownView.OnCountDownStateChangedListener() {
            @Override
            public void onInit() {
                mCountDownView.setTextColor(Global.THEME_COLOR);
            }

            @Override
            public void onCountDown(long timeSecond) {
                // getResources throws once the fragment is detached, so ticks that arrive after
                // detaching skip the colour change.
                if (getContext() != null) {
                    mCountDownView.setTextColor(getResources().getColor(R.color.color_second));
                }
            }

            @Override
            public void onFinish() {
                mCountDownView.setTextColor(Global.THEME_COLOR);
            }
        });
        // %s is filled by the countdown view; the count runs for 60000 ms, which is 60 s.
        mCountDownView.setStringFormat("重新获取（%ss）");
        mCountDownView.setHightlightRange(0, 0);
        mCountDownView.setTotalTime(60000);
        mCountDownView.setOnClickListener(view -> {
            // The click goes ahead only when isFastClick returns true.
            if (DoubleClickUtils.isFastClick()) {
                mPresenter.checkNeedImgCode("0");
            }
        });
        mPhoneCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSuccess(String code) {
                // Fires when the code widget reports success; the presenter reads the code through
                // getVerifyCode.
                mPresenter.login();
            }

            @Override
            public void onInput() {
            }
        });
        // Asks for confirmation first; only the confirm button requests the code, with "1".
        tvVoiceVerify.setOnClickListener(view -> mMCBaseView.showTwoBtnCancelDialog(
                getResources().getString(R.string.dialog_title_voice_verify),
                getResources().getString(R.string.dialog_content_voice_verify),
                getResources().getString(R.string.confirm),
                getResources().getString(R.string.cancel),
                button -> mPresenter.checkNeedImgCode("1"),
                Global.THEME_COLOR));
    }

    private String getMaskPhone(String phone) {
        // Keeps the first three and last four characters, so "13812345678" becomes "138 ****
        // 5678".
        return phone.substring(0, 3) + " **** " + phone.substring(phone.length() - 4);
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public int getErrCode() {
        return errCode;
    }

    @Override
    public String getVerifyCode() {
        return mPhoneCode.getPhoneCode();
    }

    @Override
    public void startCountDown() {
        mCountDownView.startCountDown();
    }

    @Override
    public void showImgVerifyCode(ImgVerifyCodeDialogFragment.OnClickSubmitListener onClickSubmitListener) {
        // A new dialog is created on each call and replaces the stored reference. It is shown only
        // when a fragment manager is available.
        mImgVerifyCodeDialogFragment = ImgVerifyCodeDialogFragment.getInstance(getPhone(), onClickSubmitListener);
        if (getFragmentManager() != null) {
            mImgVerifyCodeDialogFragment.show(getFragmentManager(), "imgVerifyDialog");
        }
    }

    @Override
    public void hideImgVerifyCode() {
        // Returns without doing anything if no image-code dialog has been shown yet.
        if (mImgVerifyCodeDialogFragment == null) {
            return;
        }
        mImgVerifyCodeDialogFragment.dismiss();
    }

    @Override
    public void hideVoiceVerifyCodeDialog() {
        mMCBaseView.cancelDialog();
    }

    @Override
    public void onClickBack() {
        // In "Identify" mode, back pops this page off the back stack and restores the close image
        // and right action that initView changed. Otherwise BaseFragment handles back.
        if (!TextUtils.isEmpty(pageFlag) && pageFlag.equals("Identify")) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
                FragmentActivity activity = getActivity();
                if (activity instanceof LoginActivity) {
                    LoginActivity loginActivity = (LoginActivity) activity;
                    loginActivity.headerBar.setShowRight(true);
                    loginActivity.headerBar.setLeftImage(R.drawable.passport_img_close);
                }
            }
        } else {
            super.onClickBack();
        }
    }

    @Override
    public boolean onPressBack() {
        onClickBack();
        // Always reports true, because onClickBack has already handled the press.
        return true;
    }

    @Override
    public String getLoginType() {
        return pageFlag;
    }
}
