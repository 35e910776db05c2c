/*
 * Keeps a process-wide mirror of the activity back stack so React Native and native pages can be
 * navigated as one route stack. init registers lifecycle callbacks that drive the stack. Each
 * created activity is wrapped by an adapter into a StackBean and pushed. Resume and pause emit
 * appear and disappear events through MCEventEmitter, and destroy emits a destroy event and then
 * removes the entry. Navigation calls (go, goBackTo, goToRoot) and queries (peek,
 * lastDisplayedRNPage, getRoutesInfo) work on getActualStack, a filtered copy without finishing or
 * destroyed entries, while lookup, removal and exitApp scan mStackBean itself. init must run
 * before activities are created, or earlier ones are never pushed.
 */
package com.telbevik.react.bridge.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.react.bridge.adapter.MCNativeStackAdapter;
import com.telbevik.react.bridge.adapter.MCReactStackAdapter;
import com.telbevik.react.bridge.adapter.RouteStackAdapter;
import com.telbevik.react.bridge.bean.FullViewBean;
import com.telbevik.react.bridge.bean.MCBaseRouterBean;
import com.telbevik.react.bridge.bean.MCRouterBean;
import com.telbevik.react.bridge.bean.StackBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * RN+Android页面路由回退管理类
 * 模拟路由栈进行跳转
 */
public class AppManagerUtils {

    private final String TAG = "AppManagerUtils";

    /**
     * Bottom-to-top record of pages, pushed in activity creation order; it can still hold entries
     * that are finishing, which getActualStack filters out.
     */
    public Stack<StackBean> mStackBean = new Stack<>();
    private volatile static AppManagerUtils sInstance;

    /**
     * Lazily builds the shared instance with double-checked locking; the volatile field makes the
     * fully constructed object visible to other threads.
     */
    public static AppManagerUtils getInstance() {
        if (sInstance == null) {
            synchronized (AppManagerUtils.class) {
                if (sInstance == null) {
                    sInstance = new AppManagerUtils();
                }
            }
        }
        return sInstance;
    }

    public AppManagerUtils() {
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // MCReactActivity pages are wrapped together with their current router so the
                // entry carries RN route data; any other activity gets a native adapter.
                RouteStackAdapter adapter = null;
                if (activity instanceof MCReactActivity) {
                    adapter = new MCReactStackAdapter(activity, ((MCReactActivity) activity).getCurrentRouter());
                } else {
                    adapter = new MCNativeStackAdapter(activity);
                }
                addToStack(adapter.getStackBean());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                StackBean stackBean = findStackBeanFromActivity(activity);
                if (stackBean == null) {
                    return;
                }
                // The first resume while the flag is set only clears it, so no appear event is
                // emitted for that showing; every later resume emits one.
                if (stackBean.initAppear) {
                    stackBean.initAppear = false;
                } else {
                    MCEventEmitter.getInstance().emitComponentDidAppear(stackBean.getViewId(), stackBean.getBundleName());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StackBean stackBean = findStackBeanFromActivity(activity);
                if (stackBean == null) {
                    return;
                }
                MCEventEmitter.getInstance().emitComponentDidDisappear(stackBean.getViewId(), stackBean.getBundleName());
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StackBean stackBean = findStackBeanFromActivity(activity);
                if (stackBean == null) {
                    return;
                }
                // The destroy event is built from the bean found above, and only then is the entry
                // dropped from mStackBean.
                MCEventEmitter.getInstance().emitComponentDidDestroy(stackBean.getViewId(), stackBean.getPath(), stackBean.getBundleName());
                removeFromStack(activity);
            }
        });
    }

    /**
     * 获取过滤掉Finishing和Destroyed状态的Activity
     */
    private ArrayList<StackBean> getActualStack() {
        // Returns a fresh list in bottom-to-top order, so callers can index it without touching
        // mStackBean; an empty stack gives an empty list.
        ArrayList<StackBean> arrayList = new ArrayList<StackBean>();
        for (int i = 0 ; i < mStackBean.size() ; i ++ ) {
            StackBean stackBean = mStackBean.get(i);
            if (!stackBean.isFinishing() && !stackBean.isDestroyed()) {
                arrayList.add(stackBean);
            }
        }
        return arrayList;
    }

    private void addToStack(StackBean stackBean) {
        LogUtils.e(TAG, "addToStack: =========>入栈" + stackBean.toString());
        // Pushing before postRouteInfo means the snapshot sent with code 1 already includes the
        // new entry, unless it reports finishing or destroyed.
        mStackBean.push(stackBean);
        com.mc.rnqualitylibrary.upload.ReceiverManager.postRouteInfo(stackBean.getActivity(), getActualStack(), 1, stackBean);
    }

    private void removeFromStack(Activity activity) {
        if (activity != null) {
            // Scans from the top and stops at the first identity match, so only the most recent
            // entry for this activity is removed.
            for (int i = mStackBean.size() - 1; i >= 0; i--) {
                if (mStackBean.get(i).getActivity() == activity) {
                    LogUtils.e(TAG, "===========>即将弹出Activity"+activity.getLocalClassName()+"===>path"+mStackBean.get(i).getPath());
                    // Java evaluates arguments left to right, so getActualStack() runs before
                    // remove(i), and the snapshot sent with -1 still holds the leaving entry
                    // unless it is filtered as finishing or destroyed.
                    com.mc.rnqualitylibrary.upload.ReceiverManager.postRouteInfo(activity, getActualStack(), -1, mStackBean.remove(i));
                    break;
                }
            }
        }
    }

    public StackBean peek() {
        // Null when every entry is finishing or destroyed; otherwise the top of the filtered
        // stack.
        if (getActualStack().isEmpty()) {
            return null;
        }
        return getActualStack().get(getActualStack().size() - 1);
    }

    public StackBean lastDisplayedRNPage() {
        ArrayList<StackBean> actualStack = getActualStack();
        if (actualStack.isEmpty()) {
            return null;
        }

        // Walks from the top so the most recent RN page wins; null if only native pages remain.
        for (int i = actualStack.size() - 1 ; i >= 0 ; i --) {
            if (actualStack.get(i).isRNPage()) {
                return actualStack.get(i);
            }
        }

        return null;
    }

    /**
     * 存储Modal嵌风格的子view
     */
    public void addSubViews(Activity activity, MCRouterBean routerBean) {
        if (routerBean == null) {
            Log.e("AppManagerUtils", "RouterBean不能为空,请检查你的RouterBean");
            return;
        }
        // Attaches the subview to the topmost entry whose activity equals the given one; if none
        // matches, the router bean is dropped without notice.
        for (int i = mStackBean.size() - 1; i >= 0; i--) {
            if (mStackBean.get(i).getActivity().equals(activity)) {
                mStackBean.get(i).getSubviews().add(routerBean);
                break;
            }
        }
    }

    /**
     * 将当前路由栈信息转换成RN格式
     */
    public WritableArray getRoutesInfo() {

        List<StackBean> arrayList = getActualStack();

        WritableArray writableArray = Arguments.createArray();

        for (int i = 0; i < arrayList.size(); i++) {
            WritableMap toRN = Arguments.createMap();
            toRN.putString("componentName", arrayList.get(i).getComponentName());
            toRN.putString("viewId", arrayList.get(i).getViewId());
            toRN.putString("path", arrayList.get(i).getPath());
            toRN.putString("query", arrayList.get(i).getQuery());
            toRN.putString("bundleName", arrayList.get(i).getBundleName());

            List<MCBaseRouterBean> subviewList = arrayList.get(i).getSubviews();
            WritableArray subviewsArray = Arguments.createArray();
            if (subviewList != null && subviewList.size() > 0) {
                for (int m = 0; m < subviewList.size(); m++) {
                    WritableMap subviewsMap = Arguments.createMap();
                    // Subview maps carry no bundleName, unlike the route map that holds them.
                    subviewsMap.putString("componentName", subviewList.get(m).getComponentName());
                    subviewsMap.putString("viewId", subviewList.get(m).getViewId());
                    subviewsMap.putString("path", subviewList.get(m).getPath());
                    subviewsMap.putString("query", subviewList.get(m).getQuery());
                    subviewsArray.pushMap(subviewsMap);
                }
            }
            // subviews is always set, as an empty array when the entry has none or returns null,
            // so every route map has the key.
            toRN.putArray("subviews", subviewsArray);

            writableArray.pushMap(toRN);
        }
        return writableArray;
    }

    public void go(int step) {
        go(step, null, null);
    }

    public void go(int step, String result, String options) {
        boolean animated = true;
        if (!TextUtils.isEmpty(options)) {
            // A non-empty options string is parsed as JSON and its animation field decides whether
            // pages close animated; otherwise animation stays on.
            FullViewBean fullViewBean = new Gson().fromJson(options, FullViewBean.class);
            animated = fullViewBean.animation;
        }
        // Only the magnitude of step counts: -2 and 2 both close the top two pages.
        int size = Math.abs(step);
        ArrayList<StackBean> realStack = getActualStack();
        // A step larger than the stack is clamped, so every live page closes and nextBean stays
        // null.
        if (realStack.size() < size) {
            size = realStack.size();
        }
        StackBean nextBean = null;
        // Example: with 4 live entries and step -2, size is 2, nextBean is index 1, and the loop
        // finishes indices 3 then 2, top first.
        if (realStack.size() - size - 1 >= 0) {
            nextBean = realStack.get(realStack.size() - size - 1);
        }
        for (int i=realStack.size() - 1 ; i >= realStack.size() - size ; i --) {
            realStack.get(i).finish(animated);
        }
        //传递result
        if (result != null && nextBean != null) {
            // The result goes only to the page left on top; with step 0, nextBean is the current
            // top and receives it while nothing closes.
            nextBean.onReceiveResult(result);
        }
    }

    public void goBackTo(String path) {
        goBackTo(path, null, null);
    }

    public void goBackTo(String path, String result, String options) {
        if (path == null) {
            return;
        }
        ArrayList<StackBean> realStack = getActualStack();
        int index = -1;
        // There is no break, so when several entries share the path the topmost one becomes the
        // target.
        for (int i = 0; i < realStack.size(); i++) {
            if (path.equals(realStack.get(i).getPath())) {
                index = i;
            }
        }
        if (index == -1) {
            Log.e(TAG, "栈中未找到该path");
            return;
        }
        // The step is minus the number of entries above the target: with 5 entries and index 1 it
        // calls go(-3), closing indices 4, 3 and 2; if the target is already on top, the step is
        // 0.
        go(index - realStack.size() + 1, result, options);
    }

    public void exitApp() {
        finishAllActivity();
    }

    private void finishAllActivity() {
        // Iterates the raw stack, including entries already finishing, and calls Activity.finish
        // directly rather than StackBean.finish(animated).
        for (int i = mStackBean.size() - 1; i >= 0; i--) {
            mStackBean.get(i).getActivity().finish();
        }
    }

    public StackBean findStackBeanFromActivity(Activity activity) {
        // Searches bottom to top by identity over the raw stack, so entries already finishing are
        // still found; null when the activity was never pushed.
        for (StackBean stackBean : mStackBean) {
            if (stackBean.getActivity() == activity) {
                return stackBean;
            }
        }
        return null;
    }

    /**
     * 回退到根页面
     */
    public void goToRoot(String options) {
        ArrayList<StackBean> realStack = getActualStack();
        // A single live entry is already the root; with none, the loop below does nothing.
        if (realStack.size() == 1) {
            return;
        }
        boolean animated = true;
        if (!TextUtils.isEmpty(options)) {
            FullViewBean fullViewBean = new Gson().fromJson(options, FullViewBean.class);
            animated = fullViewBean.animation;
        }
        // Index 0 is kept and every entry above it is finished, top first.
        for (int i = realStack.size() - 1; i >= 1; i--) {
            realStack.get(i).finish(animated);
        }
    }
}
