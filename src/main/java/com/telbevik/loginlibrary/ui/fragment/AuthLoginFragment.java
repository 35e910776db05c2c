/*
 * Links an auth account to the signed-in user. The user types an account name and a password, and
 * the link button unlocks only when both are non-blank. A tap sends them with the stored ticket
 * through ApiModel, and the reply is routed by its ret code to a captcha retry dialog, a success
 * that closes the page, an error dialog or a toast. Callers register an AuthBindListener in a
 * static map and pass the returned id in the arguments, which onCreateView uses to look the
 * listener up. Every close through onClickBack hands that listener the bind result, and the
 * keyFlag argument picks how the hosting LoginActivity header bar is set up.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbevik.android.alert.MCDialog;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.ifc.OnTouchShowPsdButtonListener;
import com.telbevik.loginlibrary.model.ApiModel;
import com.telbevik.loginlibrary.network.BaseResponse;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.dialog.PassPortHkDialog;
import com.telbevik.loginlibrary.utils.DoubleClickUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.UIUtils;
import com.telbevik.loginlibrary.widgets.MCEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.junit.Assert;

/**
 * classDesc: 账号关联页
 */

public class AuthLoginFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout containerAuthLogin;
    private MCEditText etAuthAccount, etAuthPassword;//auth账号，auth账号密码
    private TextView tvAuthLogin, tvShow;//auth账号关联按钮，密码显隐按钮
    private String authType;
    private Context context;
    /**
     * Stays null until a reply with ret 0 arrives, so every earlier close reports null.
     */
    private AuthResultBean authResult;
    private boolean isSkip = true;//是否跳过
    private ApiModel apiModel;
    private InputMethodManager imm;
    private static final String KEY_DOWNGRADE_STATUS = "isDowngrade";
    /**
     * Values of the keyFlag argument that choose the header bar setup in init.
     */
    public static final String BINDING = "binding";
    public static final String REGISTER = "register";
    public static final String IS_SKIP = "is_skip";
    /**
     * Argument key holding the id returned by setAuthBindListener.
     */
    public static final String AUTH_LISTENER = "AUTH_LISTENER";
    private AuthBindListener listener;
    /**
     * Shared by all instances, so a listener can travel through a Bundle as an int id rather than
     * as the object itself; listenerCount supplies the next id.
     */
    private static final Map<Integer, AuthBindListener> listeners = new HashMap<>();
    private static int listenerCount = 0;


    /**
     * Stores the listener under the current counter and returns that value before incrementing it,
     * so the first call returns 0 and the second returns 1. A null listener fails the assertion
     * before anything is stored.
     */
    public static int setAuthBindListener(AuthBindListener listener) {
        Assert.assertNotNull(listener);
        listeners.put(listenerCount, listener);
        return listenerCount++;
    }


    /**
     * Arguments are attached only when a bundle is given; with none, onCreateView leaves authType
     * null, isSkip true and listener null.
     */
    public static AuthLoginFragment newInstance(Bundle bundle) {
        AuthLoginFragment fragment = new AuthLoginFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, the API call and the LoginActivity checks, all of which run after
        // attach.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fetched before any view is built because clearFocusFromEditText relies on it;
        // requireNonNull throws if the fragment has no activity.
        imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getArguments() != null) {
            getArguments().getBoolean(AuthLoginFragment.KEY_DOWNGRADE_STATUS);
            authType = getArguments().getString("keyFlag");
            isSkip = getArguments().getBoolean(IS_SKIP);
            // A missing id falls back to -1, which the counter starting at 0 does not produce, so
            // the lookup yields null and closing reports to no one.
            listener = listeners.get(getArguments().getInt(AUTH_LISTENER, -1));
        }
        View view = inflater.inflate(R.layout.mc_login_activity_auth_login, container, false);
        // Order matters: views must be found before listeners attach to them, and init then
        // disables the button that setListener wired.
        findViewByID(view);
        setListener();
        init();
        return view;
    }

    private void findViewByID(View view) {
        containerAuthLogin = view.findViewById(R.id.containerAuthLogin);//父布局
        etAuthAccount = view.findViewById(R.id.etAuthAccount);//auth账号
        etAuthAccount.setHintDesc((getResources().getString(R.string.login_by_auth_enter)));
        etAuthAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        etAuthAccount.setFocusable(true);
        etAuthAccount.setFocusableInTouchMode(true);
        etAuthPassword = view.findViewById(R.id.etAuthPassword);
        etAuthPassword.setPbShowHide(true);
        etAuthPassword.setHintDesc((getResources().getString(R.string.login_by_input_password)));//auth账号密码
        etAuthPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Masks the typed password; tvShow's listener is given this same inner EditText.
        etAuthPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        tvAuthLogin = view.findViewById(R.id.tvAuthLogin);//关联按钮
        tvShow = view.findViewById(R.id.tvShow);//密码显隐按钮
    }

    private void setListener() {
        // Tapping outside the fields hides the keyboard and drops focus from both fields.
        containerAuthLogin.setOnClickListener(view -> clearFocusFromEditText(view));
        // Both watchers re-check the two fields after each edit, so the button follows their
        // combined state.
        etAuthAccount.addTextChangedListener(new MyPhoneTextWatcher());
        etAuthPassword.addTextChangedListener(new MyTextWatcher());
        tvShow.setOnClickListener(new OnTouchShowPsdButtonListener(tvShow, etAuthPassword.getEditText()));
        tvAuthLogin.setOnClickListener(this);

    }

    private void init() {
        apiModel = ApiModel.Companion.getInstance();
        // Starts disabled because both fields start empty; the watchers enable it later.
        MCUIUtils.checkBtnEnable(getActivity(), false, tvAuthLogin);
        // BINDING hides the right header action and shows a back arrow, REGISTER shows a skip
        // action, and any other or missing type leaves the header unchanged.
        if (!TextUtils.isEmpty(authType) && authType.equals(BINDING)) {
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).headerBar.setShowRight(false);
                ((LoginActivity) context).headerBar.setLeftImage(R.drawable.passport_img_back);
            }
        } else if (!TextUtils.isEmpty(authType) && authType.equals(REGISTER)) {
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).headerBar.setShowRight(true);
                ((LoginActivity) context).headerBar.setRightText("跳过");
                ((LoginActivity) context).headerBar.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipping asks for confirmation: the gray button closes through
                        // onClickBack, so the listener receives null when nothing was bound, and
                        // the green button's handler does nothing.
                        MCDialog.newBuilder(context)
                                .message("不绑定auth账号可能导致部分功能无法使用，可以登录后到个人中心-设置中绑定")
                                .button(UIUtils.grayButton(context)
                                        .text("仍要登录")
                                        .onClickListener(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                onClickBack();
                                            }
                                        }))
                                .button(UIUtils.greenButton(context)
                                        .text("返回绑定")
                                        .onClickListener(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                return;
                                            }
                                        }))
                                .show();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Dismisses the keyboard before any validation toast appears.
        clearFocusFromEditText(view);
        //auth账号关联按钮
        if (viewId == R.id.tvAuthLogin && DoubleClickUtils.isFastClick()) {
            // Fields are checked after trimming, so input of only spaces is refused with a toast
            // and no request is sent.
            if (TextUtils.isEmpty(etAuthAccount.getText().trim())) {
                MCToastUtils.showToast("用户名不能为空");
                return;
            }
            if (TextUtils.isEmpty(etAuthPassword.getText().trim())) {
                MCToastUtils.showToast("密码不能为空");
                return;
            }
            // The first attempt sends a null captcha token. A non-null one is only supplied on
            // retry from PassPortHkDialog after ret 10130.
            bindAuth(null);

        }
    }

    /**
     * auth绑定账号
     */
    private void bindAuth(String captchaToken) {
        // The stored ticket is sent along with the account and password as typed, untrimmed; each
        // reply, including one from a captcha retry, goes to handleAuthBind.
        String ticket = MCSharedPreferencesUtil.getString("ticket");
        apiModel.bindAuth(context, ticket, captchaToken, etAuthAccount.getText(), etAuthPassword.getText(),
                response -> handleAuthBind(response));
    }

    private void handleAuthBind(BaseResponse<AuthResultBean> response) {
        // Ret 10130 asks for a captcha token and retries without closing the page. Only ret 0
        // closes it; after a failure the page stays for another try.
        if (response != null && response.getRet() == 10130) {
            new PassPortHkDialog(context, token -> bindAuth(token)).show();
            return;
        } else if (response != null && response.getRet() == 0) {
            //如果是auth账号关联
            MCToastUtils.showToast("auth绑定成功");
            // Only this branch sets authResult and closes the page, reporting authResult to the
            // listener.
            authResult = response.getData();
            onClickBack();
        } else if (response != null && response.getRet() == 20000) {
            // Ret 20000 shows the error text in a dialog the user must acknowledge instead of a
            // passing toast; appending an empty string turns a null error into the text null.
            MCDialog.newBuilder(context)
                    .message(response.getError() + "")
                    .button(UIUtils.grayButton(context)
                            .text("知道了")
                            .onClickListener((dialog, which) -> {})).show();
        } else if (response != null && !TextUtils.isEmpty(response.getError())) {
            // Other codes show the server's error if it has one; a null response or an empty error
            // falls to the generic message.
            MCToastUtils.showToast(response.getError());
        } else {
            MCToastUtils.showToast("服务开小差了，请稍后再试");
        }
    }

    /**
     * 清除editText的焦点
     */
    private void clearFocusFromEditText(View v) {
        //隐藏键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Both fields lose focus whichever view was tapped.
        etAuthAccount.getEditText().clearFocus();
        etAuthPassword.getEditText().clearFocus();
    }

    /**
     * Sets the enabled state directly, unlike setSubmitButtonEnable, which goes through MCUIUtils.
     */
    public void setButtonClickable(boolean clickable) {
        tvAuthLogin.setEnabled(clickable);
    }

    private void setSubmitButtonEnable(boolean canSubmit) {
        MCUIUtils.checkBtnEnable(getActivity(), canSubmit, tvAuthLogin);
    }

    /**
     * True only when both trimmed texts are non-empty; for example, account "a" with password "  "
     * gives false.
     */
    public boolean isLoginButtonEnable() {
        return etAuthAccount.getText().trim().length() > 0
                && etAuthPassword.getText().trim().length() > 0;
    }

    @Override
    public boolean onPressBack() {
        onClickBack();
        return true;
    }

    @Override
    public void onClickBack() {
        // Runs on every exit path, so the listener is called on each close with authResult, which
        // is null unless a bind succeeded.
        if (listener != null) {
            listener.bindCallback(authResult);
        }
        super.onClickBack();
    }

    /**
     * Watcher for the account field; its afterTextChanged runs the parent's check and then runs
     * the same check again.
     */
    class MyPhoneTextWatcher extends MyTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            setSubmitButtonEnable(isLoginButtonEnable());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts, so the check sees the field's final text.
            setSubmitButtonEnable(isLoginButtonEnable());
        }
    }

    /**
     * Receives the bind result when the page closes; the result is null if no bind succeeded.
     */
    public interface AuthBindListener {
        void bindCallback(AuthResultBean result);
    }
}
