/*
 * Shows a React Native component inside a native Fragment. The factory methods build an
 * MCRouterBean holding the component name, path, query, view id and bundle name. They register it
 * with AppManagerUtils and hand it to the new fragment. onAttach creates the ReactRootView, and
 * onActivityCreated starts the component in it with the route values as initial props. Pause,
 * resume and show/hide callbacks forward to the bundle's ReactInstanceManager and emit appear,
 * disappear and destroy events through MCEventEmitter. A flag written in onSaveInstanceState stops
 * a restored fragment from starting the component again or sending pause and resume work.
 */
package com.telbevik.react.bridge.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.bean.MCRouterBean;
import com.telbevik.react.bridge.inter.IMCOnActivityResult;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.MCEventEmitter;
import com.telbevik.react.bridge.utils.MCViewIdUtils;

public class MCReactFragment extends Fragment implements DefaultHardwareBackBtnHandler, IMCOnActivityResult {

    private static final String TAG = MCReactFragment.class.getSimpleName();

    /**
     * Created in onAttach, then returned by onCreateView, started in onActivityCreated and
     * unmounted in onDestroy, so onAttach must run first.
     */
    private ReactRootView mReactRootView;
    /**
     * Starts as an empty bean. The bean is not written to the saved state, so a fragment the
     * framework restores keeps this empty one, and isRecreate keeps it from being started.
     */
    private MCRouterBean mcRouterBean = new MCRouterBean();
    private static final String KEY_RECREATE_FLAG = "isRecreate";
    /**
     * Set by the factory, or from getActivity() in onCreateView when still null; handed to
     * onHostPause and onHostResume.
     */
    private Activity mActivity;
    /**
     * 页面被重新创建时为 true，此时不重新 startReactApplication，
     * 也不处理 onPause()/onResume() 中的事件
     */
    private boolean isRecreate = false;

    public void setMcRouterBean(MCRouterBean mcRouterBean) {
        this.mcRouterBean = mcRouterBean;
    }

    private void setmActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Resolves the bundle name, then looks up its bridge. For example, a null or empty name with a
     * last shown RN page of bundle "A" looks up "A". It returns null when there is no last page,
     * or when no bridge is registered for the name.
     */
    private ReactInstanceManager getReactInstanceManager(String bundleName) {
        //未指定 bundleName 时，使用上一个显示的 RN 页面的 bundleName
        if (TextUtils.isEmpty(bundleName)) {
            if (AppManagerUtils.getInstance().lastDisplayedRNPage() == null) {
                LogUtils.e(TAG, "未指定要打开页面的 bundleName 且未找到上一个 RN 页面的 bundleName");
                return null;
            }
            bundleName = AppManagerUtils.getInstance().lastDisplayedRNPage().getBundleName();
        }

        if (MCRNBridgeManager.getInstance().get(bundleName) == null) {
            return null;
        }
        return MCRNBridgeManager.getInstance().get(bundleName).getReactInstanceManager();
    }

    /**
     * Uses query "{}" and a null bundle name, so getReactInstanceManager falls back to the last
     * displayed RN page.
     */
    public static MCReactFragment newInstance(Activity activity, final String componentName,
                                              final String path) {
        return newInstance(activity, componentName, path, "{}", null);
    }

    public static MCReactFragment newInstance(Activity activity, final String componentName,
                                              final String path, final String bundleName) {
        return newInstance(activity, componentName, path, "{}", bundleName);
    }

    /**
     * Gives the page a new viewId from MCViewIdUtils.getUuid().
     */
    public static MCReactFragment newInstance(Activity activity, final String componentName,
                                              final String path, final String query, final String bundleName) {
        return newInstance(activity, componentName, path, query, MCViewIdUtils.getUuid(), bundleName);
    }


    public static MCReactFragment newInstance(Activity activity, final String componentName,
                                              final String path, final String query, final String viewId, final String bundleName) {
        MCReactFragment fragment = new MCReactFragment();

        MCRouterBean mcRouterBean = new MCRouterBean();
        mcRouterBean.setComponentName(componentName);
        mcRouterBean.setPath(path);
        mcRouterBean.setQuery(query);
        LogUtils.e(TAG,"newInstance: ========>放到站信息"+ viewId);
        mcRouterBean.setViewId(viewId);
        mcRouterBean.setBundleName(bundleName);
        fragment.setMcRouterBean(mcRouterBean);
        fragment.setmActivity(activity);

        // The route is registered with the activity here at creation time, before any lifecycle
        // callback of the fragment runs.
        AppManagerUtils.getInstance().addSubViews(activity, mcRouterBean);
        return fragment;
    }


    @Override
    public void didReceiveDataFromRN(String result) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creating the view here means onCreateView only has to return it.
        mReactRootView = new ReactRootView(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Any state bundle this fragment saves carries true, so a fragment rebuilt from it sets
        // isRecreate in onCreateView and onActivityCreated.
        outState.putBoolean(KEY_RECREATE_FLAG, true);
        super.onSaveInstanceState(outState);
    }


    @Override
    public ReactRootView onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //避免因内部调用getActivity为空指针
        if (mActivity == null) {
            mActivity = getActivity();
        }
        if (savedInstanceState != null) {
            //页面重新创建标识（被回收复用复用时，不重新 startReactApplication）
            isRecreate = savedInstanceState.getBoolean(KEY_RECREATE_FLAG);
        }
        return mReactRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With a null bundle (first creation), isRecreate keeps the value it already has.
        if (savedInstanceState != null) {
            //页面重新创建标识（被回收复用复用时，不重新 startReactApplication）
            isRecreate = savedInstanceState.getBoolean(KEY_RECREATE_FLAG);
        }

        // A restored fragment returns here, so the root view made in onAttach has no component
        // started in it.
        if (isRecreate) {
            return;
        }

        // Initial props for the JS component: every route field as a string, plus the current
        // routes info turned into text.
        Bundle bundle = new Bundle();
        bundle.putString("componentName", mcRouterBean.getComponentName());
        bundle.putString("path", mcRouterBean.getPath());
        bundle.putString("query", mcRouterBean.getQuery());
        bundle.putString("viewId", mcRouterBean.getViewId());
        bundle.putString("bundleName", mcRouterBean.getBundleName());
        LogUtils.e(TAG, "onActivityCreated: ======>viewid"+mcRouterBean.getViewId());
        bundle.putString("routesInfo", AppManagerUtils.getInstance().getRoutesInfo().toString());

        // With no bridge for the bundle, and no last page to fall back on, nothing is started and
        // the view stays empty.
        if (getReactInstanceManager(mcRouterBean.getBundleName()) == null) {
            LogUtils.e("未找到局部视图对应的 ReactInstanceManager");
            return;
        }

        mReactRootView.startReactApplication(getReactInstanceManager(mcRouterBean.getBundleName()), mcRouterBean.getComponentName(), bundle);
    }

    /**
     * Fragment show and hide transactions do not call onPause or onResume, so visibility events
     * are sent from here. Unlike those methods, this one does not check isRecreate.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //展示
            if (MCEventEmitter.getInstance() != null) {
                MCEventEmitter.getInstance().emitComponentDidAppear(mcRouterBean.getViewId(),mcRouterBean.getBundleName());
            } else {
                Log.e("ERROR","onResume: 没有实例化 MCEventEmitter");
            }
        } else {
            //隐藏

            if (MCEventEmitter.getInstance() != null) {
                MCEventEmitter.getInstance().emitComponentDidDisappear(mcRouterBean.getViewId(),mcRouterBean.getBundleName());
            } else {
                Log.e("ERROR","onPause: 没有实例化 MCEventEmitter");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The destroy event goes out with the page's viewId, path and bundle name before the
        // component is unmounted.
        MCEventEmitter.getInstance().emitComponentDidDestroy(mcRouterBean.getViewId(),mcRouterBean.getPath(),mcRouterBean.getBundleName());
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A restored fragment sends neither the host pause nor the disappear event.
        if (isRecreate) {
            return;
        }

        if (getReactInstanceManager(mcRouterBean.getBundleName()) != null) {
            getReactInstanceManager(mcRouterBean.getBundleName()).onHostPause(mActivity);
        }
        MCEventEmitter.getInstance().emitComponentDidDisappear(mcRouterBean.getViewId(),mcRouterBean.getBundleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRecreate) {
            return;
        }

        if (getReactInstanceManager(mcRouterBean.getBundleName()) != null) {
            // This fragment is passed as the back-button handler. Its invokeDefaultOnBackPressed
            // is empty, so a fallback to the default back action does nothing here.
            getReactInstanceManager(mcRouterBean.getBundleName()).onHostResume(mActivity, this);
        }
        MCEventEmitter.getInstance().emitComponentDidAppear(mcRouterBean.getViewId(),mcRouterBean.getBundleName());
    }

    @Override
    public void invokeDefaultOnBackPressed() {

    }


}
