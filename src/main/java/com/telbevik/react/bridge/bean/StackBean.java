/*
 * Pairs a route with the Activity that shows it, and forwards results returned from another page
 * to that page. onReceiveResult picks its targets through isRNPage. A React page gets one event
 * keyed by its own view id and bundle. A native page gets one event per subview, plus a direct
 * call if it implements IMCOnActivityResult. setActivity must be called before isDestroyed or
 * isFinishing.
 */
package com.telbevik.react.bridge.bean;

import android.app.Activity;
import android.os.Build;

import com.telbevik.react.bridge.R;
import com.telbevik.react.bridge.activity.MCReactActivity;
import com.telbevik.react.bridge.inter.IMCOnActivityResult;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.MCEventEmitter;

public class StackBean extends MCRouterBean {

    /**
     * 对应的页面 Activity
     */
    private Activity mActivity;


    public boolean initAppear = true;

    public void finish(boolean animEnable) {
        // Skips an activity that is already finishing, so a repeated call does not replay the
        // transition.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            // The page beneath stays still, and the closing page slides to the right only when
            // animEnable is true.
            mActivity.overridePendingTransition(R.anim.activity_stay, animEnable ? R.anim.back_to_right : R.anim.activity_stay);
        }
    }

    /**
     * 当前的 Activity 收到 results 数据，转发给对应的页面
     *
     * @param results results
     */
    public void onReceiveResult(String results) {
        // A null result sends nothing.
        if (results == null) {
            return;
        }
        LogUtils.e("回传的数据："+"  " + results);
        if (!isRNPage()) {
            LogUtils.e("当前 Activity 不是 RN 页面");
            // For example, a native page with two subviews emits two events, one for each
            // subview's view id and bundle.
            for (int i = 0; i < getSubviews().size(); i++) {
                MCBaseRouterBean subview = getSubviews().get(i);
                MCEventEmitter.getInstance().emitComponentReceiveResult(subview.getViewId(), subview.getBundleName(), results);
            }
            if (mActivity instanceof IMCOnActivityResult) {
                IMCOnActivityResult resultActivity = (IMCOnActivityResult) mActivity;
                resultActivity.didReceiveDataFromRN(results);
            }
        } else {
            MCEventEmitter.getInstance().emitComponentReceiveResult(getViewId(), getBundleName(), results);
        }
    }


    public boolean isDestroyed() {
        // Activity.isDestroyed exists only from API 17, so older devices always report false.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        } else {
            return mActivity.isDestroyed();
        }
    }

    public boolean isFinishing() {
        return mActivity.isFinishing();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isRNPage() {
        return mActivity instanceof MCReactActivity;
    }

}
