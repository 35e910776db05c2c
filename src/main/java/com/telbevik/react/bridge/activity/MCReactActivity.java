/*
 * Hosts one React Native screen whose route fields come from the launching Intent or, after
 * recreation, from the saved instance state. onCreate fills routerBean, applies an immersive
 * status bar when nativeConfig asks for full screen, and then creates a delegate bound to the
 * route's component and bundle names. Every later lifecycle, key, back, permission and result
 * callback is forwarded to that delegate. The delegate's launch options read the same routerBean,
 * so the bean must be complete before the delegate is created.
 */
package com.telbevik.react.bridge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.gyf.immersionbar.ImmersionBar;
import com.telbevik.react.bridge.bean.FullViewBean;
import com.telbevik.react.bridge.bean.MCRouterBean;
import com.telbevik.react.bridge.delegate.MCReactActivityDelegate;
import com.telbevik.react.bridge.inter.IMCCurrentRouter;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.GsonUtil;
import com.telbevik.react.bridge.utils.LogUtils;

/**
 * RN 子 Activity -> 单纯的一个子容器，
 * 使用传递 bundleName 的方式决定使用多个 reactHost(ReactInstanceManager)中的哪一个进行初始化
 */
public class MCReactActivity extends BaseActivity
        implements DefaultHardwareBackBtnHandler, PermissionAwareActivity, IMCCurrentRouter {

    /**
     * 处理生命周期和事件绑定的 delegate
     */
    private MCReactActivityDelegate mDelegate;

    /**
     * 保存和恢复 RouterBean 对象时使用的 key
     */
    private static final String MC_SAVE_INSTANCE_BEAN = "MCRouterBean";

    private static final String TAG = "MCReactActivity";

    /**
     * 管理 MCReactActivity 的路由内容
     */
    private MCRouterBean routerBean = new MCRouterBean();

    /**
     * Subclasses the delegate only to supply launch options; the component and bundle names are
     * read once at construction, so later changes to routerBean do not change which host or
     * component is used.
     */
    private MCReactActivityDelegate createMCReactActivityDelegate() {
        return new MCReactActivityDelegate(this, getCurrentRouter().getComponentName(),
                getCurrentRouter().getBundleName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // Each call builds a fresh Bundle from the current routerBean, and route fields
                // that are null are stored as null strings.
                Bundle initialProperties = new Bundle();
                initialProperties.putString("componentName", getCurrentRouter().getComponentName());
                initialProperties.putString("path", getCurrentRouter().getPath());
                initialProperties.putString("query", getCurrentRouter().getQuery());
                initialProperties.putString("viewId", getCurrentRouter().getViewId());

                LogUtils.e(TAG, "getLaunchOptions: ======>path\r\n" + getCurrentRouter().getPath()
                        + "\r\nviewId" + getCurrentRouter().getViewId());

                LogUtils.e(TAG, "getLaunchOptions: ========》同步路由信息" + AppManagerUtils.getInstance()
                        .getRoutesInfo().toString());

                // The routes info is passed as its toString text, so the React side receives a
                // string rather than a structured value.
                initialProperties.putString("routesInfo", AppManagerUtils.getInstance()
                        .getRoutesInfo().toString());
                return initialProperties;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The null check keeps a repeated onCreate on the same instance from rebuilding the route
        // or the delegate.
        if (mDelegate == null) {
            if (savedInstanceState == null) {
                routerBean.setComponentName(getIntent().getStringExtra("componentName"));
                routerBean.setPath(getIntent().getStringExtra("path"));
                routerBean.setQuery(getIntent().getStringExtra("query"));
                routerBean.setViewId(getIntent().getStringExtra("viewId"));
                routerBean.setNativeConfig(getIntent().getStringExtra("nativeConfig"));
                routerBean.setBundleName(getIntent().getStringExtra("bundleName"));
                // When the Intent has no enter_animal_type extra, the value falls back to 3, the
                // same default that MCBaseRouterBean gives the field.
                routerBean.setEnterAnimalType(
                        getIntent().getIntExtra("enter_animal_type", 3));
            } else {
                // On recreation the whole bean is replaced by the one that onSaveInstanceState
                // stored under MC_SAVE_INSTANCE_BEAN, and the Intent extras are ignored.
                routerBean = (MCRouterBean) savedInstanceState.getSerializable(MC_SAVE_INSTANCE_BEAN);
            }
            LogUtils.e(TAG, "onCreate: ----------->\r\n" + (routerBean != null ? routerBean.toString() : null));
            String nativeConfig = routerBean.getNativeConfig();
            // Full-screen styling applies only when nativeConfig is non-empty, parses to a
            // FullViewBean, and has fullScreen set; isTextBlack then chooses dark status-bar text.
            if (!TextUtils.isEmpty(nativeConfig)) {
                FullViewBean fullViewBean = GsonUtil.fromJson(nativeConfig, FullViewBean.class);
                if (fullViewBean != null && fullViewBean.fullScreen) {
                    //全屏模式
                    ImmersionBar.with(this).statusBarDarkFont(fullViewBean.isTextBlack).init();
                }
            }
            // Created only after routerBean is settled, so the constructor receives the resolved
            // component and bundle names.
            mDelegate = createMCReactActivityDelegate();
        }
        // The base onCreate runs first, so the delegate starts the React app only after the
        // activity has finished its own setup.
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored so that onCreate can restore the same route after the system recreates the
        // activity.
        outState.putSerializable(MC_SAVE_INSTANCE_BEAN, routerBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDelegate.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate sees the key first, and the base class handles it only when the delegate
        // returns false.
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the delegate returns true, because back was prevented through setPreventBack, the
        // default back handling and finish are skipped.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The base class handles the intent only when the delegate does not consume it.
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Routed through the delegate so that the listener is paired with the result callback
        // below.
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public MCRouterBean getCurrentRouter() {
        // Returns the live bean rather than a copy, so callers share state with the launch
        // options.
        return routerBean;
    }

    /**
     * 设置是否拦截返回键
     *
     * @param preventState boolean
     */
    public void setPreventBack(boolean preventState) {
        // Works only after onCreate, because mDelegate stays null until it runs.
        mDelegate.setPreventBack(preventState);
    }
}
