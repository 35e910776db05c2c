/*
 * Runs the steps that follow a login result, one step per checkProcess call. The Builder collects
 * step codes, a result bean and a login type, and build() makes the result the shared instance
 * that getInstance() returns. Each call removes the first step code and then opens LoginActivity,
 * opens BindThirdActivity, or saves and notifies the result through LoginUtils. When no steps
 * remain, it clears the shared instance before saving.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.util.Log;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.ui.activity.BindThirdActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

import java.util.ArrayList;

/**
 * 登录结果返回后的流程处理
 */
public class ProcessHandler {
    private static final String TAG = "ProcessHandler";
    private ArrayList<Integer> mProcessList;
    private LoginResultBean mLoginResultBean;
    private static ProcessHandler sInstance;
    /**
     * -1 means unset, and the Builder defaults to it. A handler built without
     * setInterceptLoginType is therefore treated as uninitialized by checkProcess and never runs a
     * step.
     */
    private int mInterceptLoginType = -1;

    private ProcessHandler(int[] processList, int interceptLoginType, LoginResultBean resultBean) {
        mProcessList = convert(processList);
        this.mInterceptLoginType = interceptLoginType;
        mLoginResultBean = resultBean;
    }

    /**
     * 获取当前流程控制的实例
     */
    public static ProcessHandler getInstance() {
        // Returns null, after logging, when build() has not run or reset() has cleared the
        // instance.
        if (sInstance == null) {
            Log.e(TAG, "getInstance: 需要先使用 builder 类进行初始化");
        }
        return sInstance;
    }

    /**
     * 重置流程处理实例
     */
    public static void reset() {
        sInstance = null;
    }

    /**
     * 检查流程
     */
    public void checkProcess(Context context) {
        if (context == null) {
            Log.e(TAG, "checkProcess: 上下文对象为空");
            return;
        }
        // An unset list, bean or type is logged, but the current values are still passed on to be
        // saved and notified.
        if (mProcessList == null || mLoginResultBean == null || mInterceptLoginType == -1) {
            MCLogUtils.e("ProcessHandler 未初始化！");
            LoginUtils.saveAndNotifyLoginInfo(mLoginResultBean, mInterceptLoginType);
            return;
        }
        if (mProcessList.isEmpty()) {
            reset();
            LoginUtils.saveAndNotifyLoginInfo(mLoginResultBean,
                                              mInterceptLoginType);
            return;
        }

        // Removing the head advances the flow by exactly one step per call. For example, steps {1,
        // 3} open LoginActivity on the first call and handle step 3 on the next call.
        int processCode = mProcessList.remove(0);
        switch (processCode) {
            case 1: //跳转到登录页继续流程
                LoginActivity.show(context,
                                   5,
                                   new PageParams().add("ticket", mLoginResultBean.getTicket()),
                                   false);
                break;
            case 3: // 调转到第三方绑定
                // Binding runs only when login type 17 is supported. Otherwise the step is skipped
                // by recursing into the next code, or into save-and-notify if no codes remain.
                if (Global.isSupportLoginType(17)) {
                    BindThirdActivity.newInstance(context, mLoginResultBean.getTicket());
                }else{
                    checkProcess(context);
                }
                break;
            // An unrecognised code saves and notifies at once, leaving any later codes unprocessed
            // and the shared instance in place.
            default:
                LoginUtils.saveAndNotifyLoginInfo(mLoginResultBean,
                                                  mInterceptLoginType);
                break;
        }
    }

    public ProcessHandler updateLoginType(int loginType) {
        mInterceptLoginType = loginType;
        return this;
    }

    /**
     * int 数组转换为 ArrayList
     */
    private ArrayList<Integer> convert(int[] processArr) {
        // A null or empty array gives an empty list, so the first checkProcess call saves and
        // notifies straight away.
        ArrayList<Integer> processList = new ArrayList<>();
        if (processArr != null && processArr.length > 0) {
            for (int processCode : processArr) {
                processList.add(processCode);
            }
        }
        return processList;
    }

    /**
     * 创建实例的构造类
     */
    static class Builder {
        private int[] mProcessList;
        private int mInterceptLoginType = -1;
        private LoginResultBean mLoginResultBean;

        /**
         * 流程类型集合
         */
        public Builder setProcessList(int[] processList) {
            mProcessList = processList;
            return this;
        }

        public Builder setInterceptLoginType(int interceptLoginType) {
            mInterceptLoginType = interceptLoginType;
            return this;
        }

        public Builder setLoginResultBean(LoginResultBean bean) {
            mLoginResultBean = bean;
            return this;
        }

        /**
         * 构建流程
         */
        public ProcessHandler build() {
            // Each build replaces the previous shared instance together with its remaining steps.
            sInstance = new ProcessHandler(mProcessList, mInterceptLoginType, mLoginResultBean);
            return sInstance;
        }
    }
}
