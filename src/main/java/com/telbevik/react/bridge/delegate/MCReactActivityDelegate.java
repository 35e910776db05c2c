/*
 * Ties a React Native activity delegate to the host of a named bundle instead of a single app-wide
 * host. getReactNativeHost looks the host up in MCRNBridgeManager by bundle name and creates one
 * through the factory when it is missing, so every lifecycle call passed to the base class uses
 * that host. onBackPressed reports back to the React instance and returns the flag set by
 * setPreventBack, which the activity uses to decide whether to run default back handling.
 */
package com.telbevik.react.bridge.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.utils.LogUtils;

/**
 * 生命周期绑定
 */
public abstract class MCReactActivityDelegate extends ReactActivityDelegate {

    /**
     * 是否拦截返回键
     */
    private boolean mPreventState = false;

    /**
     * 对应的 React Activity
     */
    private final Activity mActivity;

    /**
     * Key used for every host lookup; it is set once in the constructor.
     */
    private String mBundleName;

    /**
     * @param activity      activity
     * @param mainComponent mainComponent
     * @param bundleName    bundleName
     */
    public MCReactActivityDelegate(Activity activity, String mainComponent, String bundleName) {
        super(activity, mainComponent);
        mActivity = activity;
        mBundleName = bundleName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Checking hasInstance first avoids building a React instance just to report a back press.
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost()
                    .getReactInstanceManager()
                    .onBackPressed();
        }
        // The return value depends only on the prevent flag, so while the flag is true the
        // activity never falls back to its default finish.
        return mPreventState;
    }


    @Override
    public ReactNativeHost getReactNativeHost() {
        // A missing host is created before the lookup, so get is reached only after a host has
        // been registered under this name.
        if (!MCRNBridgeManager.getInstance().has(mBundleName)) {
            LogUtils.d("未找到" + mBundleName + "对应的RN实例，进行兜底逻辑重新创建一个RN实例");
            //按照 bundleName 创建一个 RN 实例对象
            MCRNBridgeManager.getInstance().createHostByFactory(mBundleName, false);
        }
        return MCRNBridgeManager.getInstance().get(mBundleName);
    }

    @Override
    protected Context getContext() {
        // Fails immediately if the activity is null, instead of handing a null context to the base
        // class.
        return Assertions.assertNotNull(mActivity);
    }

    @Override
    protected Activity getPlainActivity() {
        // The cast holds because getContext returns the Activity that was passed to the
        // constructor.
        return (Activity) getContext();
    }

    /**
     * 设置是否拦截返回键
     *
     * @param preventState boolean
     */
    public void setPreventBack(boolean preventState) {
        mPreventState = preventState;
    }


}
