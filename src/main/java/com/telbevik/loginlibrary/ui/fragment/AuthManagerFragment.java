/*
 * Shows the name of the auth account already bound and offers to unbind it. Arguments from
 * newInstance supply that name and a keyFlag which, when it equals UN_BIND, gives the hosting
 * LoginActivity header a back arrow and no right action. Tapping the unbind row opens a
 * confirmation dialog. Confirming sends the stored ticket through ApiModel, and once a response
 * arrives the page closes through BaseFragment.onClickBack, whatever the response holds.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbevik.android.alert.MCDialog;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.model.ApiModel;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.utils.DoubleClickUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.UIUtils;

/**
 * classDesc: 账号解绑页
 */

public class AuthManagerFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout unBindLayout;
    private TextView rightTv;
    private String keyFlag;
    private String unBindName;//已绑定的账号名
    private Context context;
    private ApiModel apiModel;
    /**
     * keyFlag value that triggers the header setup in init.
     */
    public static final String UN_BIND = "un_bind";
    /**
     * Argument key for the bound account name shown in rightTv.
     */
    public static final String UN_BIND_NAME = "un_bind_name";

    public static AuthManagerFragment newInstance(Bundle bundle) {
        AuthManagerFragment fragment = new AuthManagerFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialog, the unbind call and the LoginActivity check.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_activity_auth_manager, container, false);
        // Views must be found before setListener and init use them.
        findViewByID(view);
        setListener();
        init();
        return view;
    }

    private void findViewByID(View view) {
        rightTv = view.findViewById(R.id.rightTv);//已绑定的账号名
        unBindLayout = view.findViewById(R.id.unBindLayout);//解绑布局
    }

    private void setListener() {
        unBindLayout.setOnClickListener(this);
    }

    private void init() {
        apiModel = ApiModel.Companion.getInstance();
        // Arguments are read here, not in onCreateView; without them keyFlag and unBindName stay
        // null, the header is left as is, and appending an empty string shows the text null.
        if (getArguments() != null) {
            keyFlag = getArguments().getString("keyFlag");
            unBindName = getArguments().getString(UN_BIND_NAME);
        }
        if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals(UN_BIND)) {
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).headerBar.setShowRight(false);
                ((LoginActivity) context).headerBar.setLeftImage(R.drawable.passport_img_back);
            }
        }
        //绑定的账号名
        rightTv.setText(unBindName + "");
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The dialog opens only when DoubleClickUtils.isFastClick() returns true for this tap.
        if (viewId == R.id.unBindLayout && DoubleClickUtils.isFastClick()) {
            // The gray button's handler does nothing; only the green button starts the unbind.
            MCDialog.newBuilder(context)
                    .message("解绑后会导致您部分功能无法正常使用，是否确认解绑定？")
                    .button(UIUtils.grayButton(context)
                            .text("否")
                            .onClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            }))
                    .button(UIUtils.greenButton(context)
                            .text("是")
                            .onClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //解绑账号
                                    String ticket = MCSharedPreferencesUtil.getString("ticket");
                                    // The callback ignores the response's content, so success and
                                    // failure alike close the page and finish the activity.
                                    apiModel.unBindAuth(context, ticket, response -> onClickBack());
                                }
                            })).show();

        }
    }

    @Override
    public void onClickBack() {
        // Delegates unchanged, so closing finishes the activity through BaseFragment.
        super.onClickBack();
    }
}
