/*
 * Opens pages for JavaScript and native callers. push starts either a mapped native Activity or
 * MCReactActivity, which carries the component, path, data, view id, config and bundle name. The
 * launch runs from the top page tracked by AppManagerUtils, or from the Application with a new
 * task when none is tracked. The shorter push overloads check the component name and path, fill in
 * empty data or a generated view id, and fall through to the six-argument form. Back navigation,
 * goBackTo, goToRoot and quit all delegate to AppManagerUtils.
 */
package com.telbevik.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.react.bridge.bean.FullViewBean;
import com.telbevik.react.bridge.bean.StackBean;
import com.telbevik.react.bridge.global.Global;
import com.telbevik.react.bridge.utils.AppManagerUtils;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.MCViewIdUtils;

/**
 * RN 路由工具类
 */
public class MCRNRouter {

    private static final String TAG = MCRNRouter.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MCRNRouter sInstance;

    public static MCRNRouter getInstance() {
        if (sInstance == null) {
            synchronized (MCRNRouter.class) {
                if (sInstance == null) {
                    sInstance = new MCRNRouter();
                }
            }
        }
        return sInstance;
    }

    /**
     * 检查 componentName path 是否为空
     */
    private boolean checkNecessary(String componentName, String path) {
        if (TextUtils.isEmpty(componentName)) {
            Log.e(TAG, "push: ----------> componentName can not be null");
            return true;
        }
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "push: ----------> path can not be null");
            return true;
        }
        return false;
    }

    /**
     * 必填参数 componentName  path
     *
     * @param componentName componentName
     * @param path          path
     */
    public void push(String componentName, String path) {
        // Each overload repeats this check on the same values. The six-argument form checks only
        // path, so direct callers must pass a non-null componentName.
        if (checkNecessary(componentName, path)) return;
        push(componentName, path, "");
    }

    /**
     * 必填参数 componentName  path  data
     *
     * @param componentName componentName
     * @param path          path
     * @param data          data
     */
    public void push(String componentName, String path, String data) {
        if (checkNecessary(componentName, path)) return;
        push(componentName, path, data, null);
    }

    /**
     * 必填参数 componentName  path  data  nativeConfig
     *
     * @param componentName componentName
     * @param path          path
     * @param data          data
     * @param nativeConfig  nativeConfig JSON 字符串
     */
    public void push(String componentName, String path, String data, String nativeConfig) {
        if (checkNecessary(componentName, path)) return;
        // A fresh id is generated per push and becomes the RN page's viewId extra.
        String id = MCViewIdUtils.getUuid();
        push(componentName, path, data, id, nativeConfig, null);
    }

    /**
     * @param componentName componentName，为 "Native" 时跳转原生页面
     * @param path          path
     * @param data          data
     * @param id            组件唯一 id
     * @param nativeConfig  nativeConfig JSON 字符串，其中 animation 为 false 时不使用进场动画
     * @param bundleName    bundleName，为空时使用上一个展示的 RN 页面的 bundleName
     */
    public void push(String componentName, String path, String data, String id, String nativeConfig, String bundleName) {
        if (TextUtils.isEmpty(path)) return;

        // Animation defaults to on, and only a parsed nativeConfig can turn it off through its
        // animation field. Malformed JSON makes Gson throw here, before the try block further
        // down.
        boolean hasAnim = true;

        if (!TextUtils.isEmpty(nativeConfig)) {
            FullViewBean config = new Gson().fromJson(nativeConfig, FullViewBean.class);
            hasAnim = config.animation;
        }
        StackBean lastActivity = AppManagerUtils.getInstance().peek();
        // The top tracked page supplies the launching context, so the new Activity can get a
        // custom transition. When no page is tracked, the Application is used.
        Context context = (lastActivity == null) ? MCRNBridgeManager.getInstance().getApplication() : lastActivity.getActivity();

        if (componentName.equals("Native")) {
            // path is the key into the table passed to MCRNBridgeManager.initApplication. Native
            // pages get the payload in the "MCData" extra, whereas RN pages get it as "query".
            Class router = Global.getMappingTable().get(path);
            //检查 map配置中是否存在该界面的配置
            boolean hasRouter = router != null && !TextUtils.isEmpty(router.getName());
            if (!hasRouter) {
                Log.e(TAG, "push: -------> 请检查Application中的映射表");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("MCData", data);
            intent.putExtra("nativeConfig", nativeConfig);
            // When launching from an Activity, the enter animation is current_to_left if hasAnim
            // is set and activity_stay otherwise; the outgoing page always uses activity_stay.
            intent.setClass(context, router);
            //当前activity中跳转
            if (context instanceof Activity) {
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(hasAnim ? R.anim.current_to_left : R.anim.activity_stay, R.anim.activity_stay);
            } else {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an Activity, and no
                // transition override is applied in that case.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } else {
            try {
                //如果当前没有设置 bundleName ，为了以防万一寻找到 RN 页面的最后一个 bundleName 并赋值
                if (TextUtils.isEmpty(bundleName) && AppManagerUtils.getInstance().lastDisplayedRNPage() != null) {
                    bundleName = AppManagerUtils.getInstance().lastDisplayedRNPage().getBundleName();
                }
                //如果最后一个bundleName 也没有，停止动作
                if (TextUtils.isEmpty(bundleName)) {
                    LogUtils.e("bundleName未设置，且未找到上一个展示的RN页面");
                    return;
                }
                // These extras carry what MCReactActivity is given to show the component; data
                // travels under "query".
                Intent intent = new Intent();
                intent.setClass(context, MCReactActivity.class);
                intent.putExtra("componentName", componentName);
                intent.putExtra("path", path);
                intent.putExtra("query", data);
                intent.putExtra("viewId", id);
                intent.putExtra("nativeConfig", nativeConfig);
                intent.putExtra("bundleName", bundleName);
                //当前activity中跳转
                if (context instanceof Activity) {
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(hasAnim ? R.anim.current_to_left : R.anim.activity_stay, R.anim.activity_stay);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                // Any exception while building or starting the RN page is logged and swallowed, so
                // the caller receives no error.
                Log.e(TAG, "push: error----->" + e.toString());
            }
        }
    }

    /**
     * 页面替换
     *
     * @param componentName componentName
     * @param path          path
     * @param data          data
     * @param id            id
     * @param nativeConfig  nativeConfig
     * @param bundleName    bundleName
     */
    public void replace(String componentName, String path, String data, String id, String nativeConfig, String bundleName) {
        // The new page is started before go(-1) runs. If push returns early, for example on an
        // empty path, go(-1) still runs.
        push(componentName, path, data, id, nativeConfig, bundleName);
        go(-1);
    }

    /**
     * Same as go(-1), but passes a result and options on to AppManagerUtils.
     */
    public void goBack(String result, String options) {
        go(-1, result, options);
    }

    public void go(int level) {
        go(level, null, null);
    }

    public void go(int level, String result, String options) {
        AppManagerUtils.getInstance().go(level, result, options);
    }

    public void goBackTo(String path) {
        goBackTo(path, null, null);
    }

    public void goBackTo(String path, String result, String options) {
        AppManagerUtils.getInstance().goBackTo(path, result, options);
    }

    public void goToRoot(String options) {
        AppManagerUtils.getInstance().goToRoot(options);
    }

    public void quit() {
        AppManagerUtils.getInstance().exitApp();
    }

}
