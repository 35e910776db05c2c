/*
 * Shows a non-cancelable loading dialog in an otherwise empty activity while the one-key login
 * flow requests permissions. newInstance stores the caller's context statically, closes the SDK's
 * auth screen, and starts this activity in a new task with the request bean. onCreate logs a page
 * analytics event and, after 300 ms, asks OneLoginUtils for permissions using the stored context
 * and the bean. onCreate records the live instance statically and onDestroy clears it, so
 * finishEmpty can close it from elsewhere.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.utils.OneLoginUtils;

public class EmptyActivity extends Activity {

    private static final String TAG = "EmptyActivity";
    /**
     * Set by newInstance and used by the delayed permission request in place of this activity.
     */
    private static Context mContext;
    private static EmptyActivity sInstance;
    private OneLoginReqBean bean;
    private Handler handler = new Handler();
    private ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        sInstance = this;
        AnalysisUtils.getInstance().analysisShanYanPage();
        bean = (OneLoginReqBean)getIntent().getSerializableExtra("bean");
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("加载中");
        dialog.setCancelable(false);
        dialog.show();
        // 延迟请求一键登录所需权限
        handler.postDelayed(() -> OneLoginUtils.requestPermission(mContext, bean),300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before the activity goes away so the dialog is not left attached to a
        // destroyed window.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        sInstance = null;
    }

    public static void newInstance(Context context, OneLoginReqBean bean){
        if(null == context){
            Log.e(TAG, "newInstance: 上下文对象为空");
            return;
        }
        mContext = context;
        OneKeyLoginManager.getInstance().finishAuthActivity();
        Intent intent = new Intent();
        intent.putExtra("bean",bean);
        intent.setClass(mContext, EmptyActivity.class);
        // Required when starting an activity from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void finishEmpty(){
        // sInstance is null when no instance is alive, and the isFinishing check avoids finishing
        // the same activity twice.
        if(null != sInstance && !sInstance.isFinishing()){
            sInstance.finish();
        }
    }

}
