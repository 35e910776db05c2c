/*
 * Runs the entry screen for a one-step login flow. It reports a page view, adapts its label and
 * button text to the authType of the OneLoginReqBean argument, and 300 ms after building its view
 * calls OneLoginUtils.requestPermission with that bean and the context saved in onAttach. If
 * either of those is missing when the delayed task runs, it only logs an error.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.OneLoginUtils;

public class ShanYanEntranceFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreateView; stays null when there are no arguments, and the
     * delayed task then only logs.
     */
    private OneLoginReqBean bean;

    public static final String KEY_ONE_LOGIN_REQ_BEAN = "bean";

    /**
     * Saved in onAttach because the delayed task needs a context that may not be reachable through
     * getActivity when it fires.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 带参创建实例
     * @param bundle 包含OneLoginReqBean
     * @return 闪验入口fragment
     */
    public static ShanYanEntranceFragment newInstance(Bundle bundle) {
        // Returns null, after logging, when the bundle or its OneLoginReqBean is missing; callers
        // must handle the null.
        if (bundle == null || bundle.getSerializable(KEY_ONE_LOGIN_REQ_BEAN) == null) {
            MCLogUtils.e("未传入闪验流程控制对象 OneLoginReqBean");
            return null;
        }
        ShanYanEntranceFragment fragment = new ShanYanEntranceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * delayed task runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_fragment_shanyan_entrance, container, false);

        AnalysisUtils.getInstance().analysisShanYanPage();

        //页面标签
        TextView tvLabel = view.findViewById(R.id.tv_label);
        //按钮文字
        TextView tvLogin = view.findViewById(R.id.tv_login);

        if (getArguments() != null) {
            //获取传入的对象
            bean = (OneLoginReqBean) getArguments().getSerializable(KEY_ONE_LOGIN_REQ_BEAN);

            //authType 为 2 时，页面标签和按钮文字都改为绑定手机号
            if (bean != null && bean.getAuthType() == 2) {
                tvLabel.setText("绑定手机号");
                tvLogin.setText("绑定手机号");
            } else if (bean != null && bean.getAuthType() == 3) { //authType 为 3 时，清空标签，按钮文字改为确认账号
                tvLabel.setText("");
                tvLogin.setText("确认账号");
            }
        }

        // Runs 300 ms after the view is created.
        handler.postDelayed(() -> {
            if(bean != null && context != null) {
                OneLoginUtils.requestPermission(context, bean);
            } else {
                MCLogUtils.e("传入的 Bean 为空");
            }
        }, 300);

        return view;
    }
}
