/*
 * Builds a row of alternative login icons (wx, mobile, zfb) plus an "other login method" label.
 * loadView chooses which icons to show from currentPage, which comes from the currentPage XML
 * attribute or the three-argument constructor. It uses PriorityUtils' saved priority list and
 * falls back to Global.isSupportLoginType when that list is null or empty. A click is first
 * filtered by MCUIUtils.isFastClick, then records an analytics event keyed by currentPage, then
 * opens LoginActivity or starts MCAuth login. The single-argument constructor does not call
 * loadView, so that instance has no children and no listeners.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.ConfigUtils;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCUIUtils;
import com.telbevik.loginlibrary.utils.PriorityUtils;

import java.util.List;

public class OtherLoginView extends RelativeLayout implements View.OnClickListener {
    private final String TAG = OtherLoginView.class.getSimpleName();
    private Context context;
    /**
     * -1 means no known page: loadView takes its final else branch, and the analytics switches
     * record nothing.
     */
    private int currentPage = -1;
    //1-短信验证码页面; 2-微信登录页面; 3-账密登录页面; 4-闪验页面;5-支付宝登录
    private static final int smsPage = 1;
    /**
     * The page ids run 1 to 5, and the currentPage attribute must carry one of these values for a
     * page branch to apply.
     */
    private static final int wxPage = smsPage + 1;
    private static final int psdPage = smsPage + 2;
    private static final int shanYanPage = smsPage + 3;
    private static final int zfbPage = smsPage + 4;

    public OtherLoginView(Context context) {
        super(context);
        this.context = context;
    }

    public OtherLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // currentPage is read before loadView because every branch in loadView depends on it; the
        // TypedArray is recycled only afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OtherLoginView);
        currentPage = typedArray.getInteger(R.styleable.OtherLoginView_currentPage, -1);
        MCLogUtils.e(TAG, "OtherLoginView: =====>currentpage" + currentPage);
        loadView();
        typedArray.recycle();
    }

    public OtherLoginView(Context context, AttributeSet attrs, int currentPage) {
        super(context, attrs);
        this.context = context;
        this.currentPage = currentPage;
        MCLogUtils.e(TAG, "OtherLoginView: =====>currentpage" + currentPage);
        loadView();
    }

    /**
     * 加载View布局
     */
    private void loadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.mc_login_item_other_login_method, this);
        ImageView imgWx = view.findViewById(R.id.img_wx);
        ImageView imgMobile = view.findViewById(R.id.img_mobile);
        ImageView imgZfb = view.findViewById(R.id.img_zfb);
        TextView tvOtherLoginMethod = view.findViewById(R.id.tv_other_login_method);

        //根据不同的登录方式的 Activity 配置不同的展示
        if (currentPage == wxPage) {
            imgWx.setVisibility(GONE);
            //根据元素顺序展示
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            if (priorityList != null && priorityList.size() > 0) {
                if (priorityList.contains(4) || priorityList.contains(8) || priorityList.contains(2)) {
                    showOrhideView(imgMobile, true);
                } else {
                    showOrhideView(imgMobile, false);
                }
                if (priorityList.contains(16)) {
                    showOrhideView(imgZfb, true);
                } else {
                    showOrhideView(imgZfb, false);
                }
            } else {
                //默认兜底适配
                showOrhideView(imgMobile, Global.isSupportLoginType(14));
                showOrhideView(imgZfb, Global.isSupportLoginType(16));
            }
        } else if (currentPage == zfbPage) {
            //支付宝界面
            imgZfb.setVisibility(GONE);
            //根据元素顺序展示
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            if (priorityList != null && priorityList.size() > 0) {
                if (priorityList.contains(1)) {
                    showOrhideView(imgWx, true);
                } else {
                    showOrhideView(imgWx, false);
                }
                if (priorityList.contains(4)  || priorityList.contains(8)) {
                    showOrhideView(imgMobile, true);
                } else {
                    showOrhideView(imgMobile, false);
                }
            } else {  //默认兜底适配
                showOrhideView(imgWx, Global.isSupportLoginType(1));
                showOrhideView(imgMobile, Global.isSupportLoginType(12));
            }
        } else if (currentPage == shanYanPage) {
            //闪验界面
            imgMobile.setVisibility(GONE);
            //根据元素顺序展示
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            if (priorityList != null && priorityList.size() > 0) {
                //判断当前页面是否存在该登录方式
                if (priorityList.contains(1)) {
                    showOrhideView(imgWx, true);
                } else {
                    showOrhideView(imgWx, false);
                }
                //判断当前页面是否存在该登录方式
                if (priorityList.contains(16)) {
                    showOrhideView(imgZfb, true);
                } else {
                    showOrhideView(imgZfb, false);
                }
            } else {
                //默认兜底适配
                showOrhideView(imgWx, Global.isSupportLoginType(1));
                showOrhideView(imgZfb, Global.isSupportLoginType(16));
            }
        } else if (currentPage == psdPage) {
            //用户名+密码界面
            //根据元素顺序展示
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            if (priorityList != null && priorityList.size() > 0) {
                //判断当前页面是否存在该登录方式
                if (priorityList.contains(2)) {
                    showOrhideView(imgMobile, true);
                } else {
                    showOrhideView(imgMobile, false);
                }
                if (priorityList.contains(1)) {
                    showOrhideView(imgWx, true);
                } else {
                    showOrhideView(imgWx, false);
                }
                if (priorityList.contains(16)) {
                    showOrhideView(imgZfb, true);
                } else {
                    showOrhideView(imgZfb, false);
                }
            } else {
                //默认兜底适配
                showOrhideView(imgMobile, Global.isSupportLoginType(2));
                showOrhideView(imgWx, Global.isSupportLoginType(1));
                showOrhideView(imgZfb, Global.isSupportLoginType(16));
            }
        } else if (currentPage == smsPage) {
            //短信验证码界面
                //根据元素顺序展示
                List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
                if (priorityList != null && priorityList.size() > 0) {
                    //判断当前页面是否存在该登录方式
                    if (priorityList.contains(2)) {
                        showOrhideView(imgMobile, true);
                    } else {
                        showOrhideView(imgMobile, false);
                    }
                    if (priorityList.contains(1)) {
                        showOrhideView(imgWx, true);
                    } else {
                        showOrhideView(imgWx, false);
                    }
                    if (priorityList.contains(16)) {
                        showOrhideView(imgZfb, true);
                    } else {
                        showOrhideView(imgZfb, false);
                    }
                } else {
                    //默认兜底适配
                    showOrhideView(imgMobile, Global.isSupportLoginType(2));
                    showOrhideView(imgWx, Global.isSupportLoginType(1));
                    showOrhideView(imgZfb, Global.isSupportLoginType(16));
                }
        }else{
            imgMobile.setVisibility(GONE);
            //根据元素顺序展示
            List<Integer> priorityList = PriorityUtils.getPrioritySaveList();
            if (priorityList != null && priorityList.size() > 0) {
                //判断当前页面是否存在该登录方式
                if (priorityList.contains(1)) {
                    showOrhideView(imgWx, true);
                } else {
                    showOrhideView(imgWx, false);
                }
                if (priorityList.contains(16)) {
                    showOrhideView(imgZfb, true);
                } else {
                    showOrhideView(imgZfb, false);
                }
            } else {
                //默认兜底适配
                showOrhideView(imgWx, Global.isSupportLoginType(1));
                showOrhideView(imgZfb, Global.isSupportLoginType(16));
            }
        }

        //如果展示则显示“其他登录方式”
        if (imgWx.getVisibility() == GONE && imgMobile.getVisibility() == GONE && imgZfb.getVisibility() == GONE) {
            tvOtherLoginMethod.setVisibility(GONE);
        } else {
            tvOtherLoginMethod.setVisibility(VISIBLE);
        }

        imgWx.setOnClickListener(this);
        imgZfb.setOnClickListener(this);
        imgMobile.setOnClickListener(this);
    }

    /**
     * GONE rather than INVISIBLE lets hidden icons collapse out of the row and lets the label
     * check in loadView detect them.
     */
    private void showOrhideView(View view, boolean show) {
         MCLogUtils.e( "是否展示"+view.getId()+show);
        if (show){
            view.setVisibility(VISIBLE);
        }else{
            view.setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // A tap that isFastClick reports as too quick after an earlier one is dropped before any
        // event or navigation happens.
        if (MCUIUtils.isFastClick()) {
            return;
        }

        MCLogUtils.e(TAG, "onClick: " + context.toString());
        if (v.getId() == R.id.img_wx) {
            analysisWxLogin();
            // After LoginActivity is opened with type 1, ConfigUtils.finishShanYanAuth runs; the
            // zfb branch does the same with type 16.
            LoginActivity.show(context, 1, null, false);
            ConfigUtils.finishShanYanAuth();
        } else if (v.getId() == R.id.img_zfb) {
            analysisZfbLogin();
            LoginActivity.show(context, 16, null, false);
            ConfigUtils.finishShanYanAuth();
        } else if (v.getId() == R.id.img_mobile) {
            analysisShanYanLogin();
            // If type 2 is supported, MCAuth logs in directly with the shared
            // MCAuth.mLoginListener; otherwise LoginActivity opens with the downgrade type from
            // PriorityUtils.
            if (Global.isSupportLoginType(2)) {
                // 闪验一键登录
                MCLogUtils.e(TAG, "onClick: ==========>闪验登录");
                MCAuth.getInstance().login(context, 2, MCAuth.mLoginListener, false);
            } else {
                MCLogUtils.e(TAG, "onClick: ==========>验证码登录");
                int downgradeLoginType = PriorityUtils.getDowngradeLoginType();
                LoginActivity.show(context, downgradeLoginType, null, false);
            }
        }
    }

    /**
     * No case covers wxPage, where the wx icon is hidden, so an unknown page sends no event.
     */
    private void analysisWxLogin() {
        switch (currentPage) {
            case smsPage:
                AnalysisUtils.getInstance().loginPageWxLogin(AnalysisConfig.LOGIN_FROM_SMS);
                break;
            case psdPage:
                AnalysisUtils.getInstance().loginPageWxLogin(AnalysisConfig.LOGIN_FROM_PSD);
                break;
            case shanYanPage:
                AnalysisUtils.getInstance().loginPageWxLogin(AnalysisConfig.LOGIN_FROM_SHANYAN);
                break;
            case zfbPage:
                AnalysisUtils.getInstance().loginPageWxLogin(AnalysisConfig.LOGIN_FROM_ZFB);
                break;
            default:
                break;
        }
    }

    /**
     * No case covers zfbPage, where the zfb icon is hidden.
     */
    private void analysisZfbLogin() {
        switch (currentPage) {
            case smsPage:
                AnalysisUtils.getInstance().loginPageZfbLogin(AnalysisConfig.LOGIN_FROM_SMS);
                break;
            case wxPage:
                AnalysisUtils.getInstance().loginPageZfbLogin(AnalysisConfig.LOGIN_FROM_WX);
                break;
            case psdPage:
                AnalysisUtils.getInstance().loginPageZfbLogin(AnalysisConfig.LOGIN_FROM_PSD);
                break;
            case shanYanPage:
                AnalysisUtils.getInstance().loginPageZfbLogin(AnalysisConfig.LOGIN_FROM_SHANYAN);
                break;
            default:
                break;

        }
    }

    /**
     * Records a tap on the mobile icon; no case covers shanYanPage, where that icon is hidden.
     */
    private void analysisShanYanLogin() {
        switch (currentPage) {
            case smsPage:
                AnalysisUtils.getInstance().loginPageTelLogin(AnalysisConfig.LOGIN_FROM_SMS);
                break;
            case wxPage:
                AnalysisUtils.getInstance().loginPageTelLogin(AnalysisConfig.LOGIN_FROM_WX);
                break;
            case psdPage:
                AnalysisUtils.getInstance().loginPageTelLogin(AnalysisConfig.LOGIN_FROM_PSD);
                break;
            case zfbPage:
                AnalysisUtils.getInstance().loginPageTelLogin(AnalysisConfig.LOGIN_FROM_ZFB);
                break;
            default:
                break;
        }
    }
}
