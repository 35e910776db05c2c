/*
 * Hosts the login library's screens as fragments swapped into one container, chosen by an integer
 * fragment type. The static show methods pack the type, a useLastLogin flag and a params Bundle
 * into an intent. onCreate, and onNewIntent when an existing instance is reused, both pass that
 * intent to initFragment, which sets up the header bar and picks the fragment. The static
 * sInstance lets other code finish this screen or toggle its loading dialog. The back key and the
 * header's back button are handed to whichever fragment is current.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.global.McGlobal;
import com.telbevik.loginlibrary.ui.fragment.AuthLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.AuthManagerFragment;
import com.telbevik.loginlibrary.ui.fragment.BaseFragment;
import com.telbevik.loginlibrary.ui.fragment.BindPhoneFragment;
import com.telbevik.loginlibrary.ui.fragment.ChangePsdFragment;
import com.telbevik.loginlibrary.ui.fragment.ForgetPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.PsdLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.SetNewPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.SetPsdFragment;
import com.telbevik.loginlibrary.ui.fragment.ShanYanEntranceFragment;
import com.telbevik.loginlibrary.ui.fragment.SmsLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.SmsVerifyFragment;
import com.telbevik.loginlibrary.ui.fragment.WeChatLoginFragment;
import com.telbevik.loginlibrary.ui.fragment.ZfbLoginFragment;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCDialogUtils;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.widgets.HeaderBar;

public class LoginActivity extends MCBaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set in init and cleared in onDestroy; every static helper below checks it for null, so each
     * one does nothing when no instance is alive.
     */
    public static LoginActivity sInstance;
    public HeaderBar headerBar;
    private int fragmentContentId;
    /**
     * onSaveInstanceState stores true under this key, so a recreated instance sees it in onCreate
     * and finishes instead of restoring its screen.
     */
    private static final String KEY_AUTO_DESTROY = "auto_destroy";
    /**
     * Holds the last fragmentType routed by initFragment; it is reset to 0 in onDestroy.
     */
    private int curLoginType;
    /**
     * 用于FragmentTransaction返回栈的标志
     */
    private String keyFlag;

    /**
     * @param context       上下文
     * @param fragmentType  fragment类型
     * @param pageParams    其他参数
     */
    public static void show(Context context, int fragmentType, PageParams pageParams) {
        // This overload defaults useLastLogin to true, while initFragment reads a missing extra as
        // false.
        show(context, fragmentType, pageParams, true);
    }

    /**
     * @param context        上下文
     * @param fragmentType   fragment类型
     * @param pageParams     其他参数
     * @param useLastLogin   作为 useLastLogin 参数传入
     */
    public static void show(Context context, int fragmentType, PageParams pageParams, boolean useLastLogin) {
        // A null global context is only reported through the callback; the launch still goes
        // ahead.
        if (Global.getContext() == null && MCAuth.callback != null) {
            MCAuth.callback.call(new RuntimeException("Global.getContext() == null execute LoginActivity.show"));
        }
        Intent intent = new Intent();
        intent.putExtra("fragmentType", fragmentType);
        intent.putExtra("useLastLogin", useLastLogin);
        // A null pageParams puts a null extra, so getBundleExtra returns null and the fragment
        // factories receive null.
        intent.putExtra("params", pageParams == null ? null : pageParams.build());
        intent.setClass(context, LoginActivity.class);
        // In task-clear mode, SINGLE_TOP|CLEAR_TOP reuses an existing instance and delivers the
        // intent to onNewIntent. Otherwise NEW_TASK lets a non-Activity context start the screen.
        if (McGlobal.isAppTaskClear()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity() {
        // The isFinishing check stops a second finish() on an instance that is already closing.
        if (sInstance != null && !sInstance.isFinishing()) {
            sInstance.finish();
        }
    }

    public static void showLoadingToast() {
        if (sInstance != null) {
            // showLoading commits a dialog fragment, so it only runs when
            // MCDialogUtils.isValidContext accepts the instance.
            if (MCDialogUtils.isValidContext(sInstance)) {
                sInstance.showLoading();
            }
        }
    }

    public static void hideLoadingToast() {
        if (sInstance != null) {
            // No context check is needed here, because hideLoading returns when no dialog was ever
            // created.
            sInstance.hideLoading();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MCLogUtils.e("重建了 LoginActivity！！！");
        setContentView(R.layout.mc_login_activity_login);
        // finish() only schedules the close, so the rest of onCreate still runs.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_AUTO_DESTROY, false)) {
            finish();
        }
        // Agreement state is cleared on every creation; initFragment clears it again for any type
        // other than -1.
        Global.IS_AGREED = false;
        init();
        initFragment(getIntent());
    }


    private void init() {
        // Assigned before the views are looked up, so the static helpers can reach this instance
        // from then on.
        sInstance = LoginActivity.this;
        findViewByID();

        // A white status bar with the light-status-bar flag gives dark icons; the flag exists from
        // API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The header's back arrow defers to the current fragment's onClickBack; it does nothing
        // while the container is empty.
        headerBar.getLeftView().setOnClickListener(v -> {
            if (getCurrentFragment() != null) {
                getCurrentFragment().onClickBack();
            }
        });

        // The init API result is only logged, and only when the list is non-empty.
        MCApiServiceUtils.getAppInitApi(list -> {
            if (list != null) {
                if (list.size() > 0) {
                    MCLogUtils.i("list:" + list);
                }
            }
        });
    }

    private void findViewByID() {
        // showFragment and getCurrentFragment both use this id, so it must be set before
        // initFragment runs.
        fragmentContentId = R.id.fl_container;
        headerBar = findViewById(R.id.headerBar);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to a reused instance are routed again, replacing the shown fragment.
        initFragment(intent);
    }

    @Override
    protected void onDestroy() {
        curLoginType = 0;
        sInstance = null;
        super.onDestroy();
    }

    private void initFragment(Intent intent) {
        // The back arrow is hidden during forced login. The right button opens MCWebViewActivity
        // with isQAUrl=true, which makes that activity extend its user agent.
        headerBar.setIsShowBack(!Global.isForceLogin);
        headerBar.setShowRight(Global.QA_ENTRANCE_VISIBLE);
        headerBar.setRightText(this.getString(R.string.qa_entrance));
        headerBar.setOnClickRightListener(view -> {
            AnalysisUtils.getInstance().loginPageQA();
            Intent qaIntent = new Intent();
            qaIntent.putExtra("url", Global.QA_URL);
            qaIntent.putExtra("isQAUrl", true);
            qaIntent.setClass(LoginActivity.this, MCWebViewActivity.class);
            startActivity(qaIntent);
        });
        // A missing extra defaults to 1. For example, an intent with no fragmentType goes to case
        // 1 and shows WeChatLoginFragment.
        int loginType = intent.getIntExtra("fragmentType", 1);
        // Type -1 leaves Global.IS_AGREED unchanged; every other type resets it.
        if (loginType != -1) {
            Global.IS_AGREED = false;
        }
        setCurLoginType(loginType);
        boolean isLastLogin = intent.getBooleanExtra("useLastLogin", false);
        boolean isDowngrade = intent.getBooleanExtra("isDowngrade", false);
        Bundle bundle = intent.getBundleExtra("params");
        // keyFlag is re-read on each routing and set to null when there are no params, so a flag
        // from an earlier intent never carries over.
        if (bundle != null) {
            keyFlag = bundle.getString("keyFlag");
        } else {
            keyFlag = null;
        }
        // Types 7 and 11 share BindPhoneFragment. Cases 6, 1 and 16 ignore the bundle. Any
        // unmatched type falls to default.
        switch (loginType) {
            case 7:
            case 11:
                showFragment(BindPhoneFragment.newInstance(bundle));
                break;
            case 2: //闪验登陆入口
                showFragment(ShanYanEntranceFragment.newInstance(bundle));
                break;
            case 13: //短信验证码输入
                showFragment(SmsVerifyFragment.newInstance(bundle));
                break;
            case 12: //忘记密码
                showFragment(ForgetPsdFragment.newInstance(bundle));
                break;
            case 14: //设置新密码
                showFragment(SetNewPsdFragment.newInstance(bundle));
                break;
            case 6: //修改登陆密码
                showFragment(ChangePsdFragment.newInstance());
                break;
            case 5: //设置登陆密码
                showFragment(SetPsdFragment.newInstance(bundle));
                break;
            case 4: //登录密码登录
                showFragment(PsdLoginFragment.newInstance(bundle));
                break;
            case 8: //手机号验证码登录
                showFragment(SmsLoginFragment.newInstance(bundle));
                break;
            case 1: //微信登陆
                showFragment(WeChatLoginFragment.newInstance());
                break;
            case 16: //支付宝登陆
                showFragment(ZfbLoginFragment.newInstance());
                break;
            case 122: //授权登录
                showFragment(AuthLoginFragment.newInstance(bundle));
                break;
            case 123: //认证管理
                showFragment(AuthManagerFragment.newInstance(bundle));
                break;
            default:
                // With null, showFragment commits an empty transaction, so the current fragment
                // stays on screen.
                showFragment(null);
                break;
        }
    }

    private void showFragment(final BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace runs only for a fragment not yet added. Only keyFlag "Identify" puts the
        // replacement on the back stack so it can be popped; any other replace drops the previous
        // fragment.
        if (fragment != null) {
            if (!fragment.isAdded()) {
                transaction.replace(fragmentContentId, fragment);
                if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals("Identify")) {
                    transaction.addToBackStack(keyFlag);
                }
            }
            transaction.show(fragment);
        }
        // commitAllowingStateLoss still commits after onSaveInstanceState, where commit() would
        // throw. Nothing is committed while the activity is finishing.
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Marks the saved state so that onCreate finishes the recreated instance.
        outState.putBoolean(KEY_AUTO_DESTROY, true);
        super.onSaveInstanceState(outState);
    }

    public BaseFragment getCurrentFragment() {
        // The cast requires every fragment placed in the container to be a BaseFragment. The
        // result is null when the container is empty.
        return (BaseFragment) getSupportFragmentManager().findFragmentById(fragmentContentId);
    }

    public int getCurLoginType() {
        return curLoginType;
    }

    public void setCurLoginType(int curLoginType) {
        this.curLoginType = curLoginType;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment's onPressBack result decides whether the back key is consumed; the default
        // handling runs only when no fragment is present.
        if (keyCode == KeyEvent.KEYCODE_BACK && getCurrentFragment() != null) {
            return getCurrentFragment().onPressBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
