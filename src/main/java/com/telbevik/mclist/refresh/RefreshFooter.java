/*
 * Pull-up footer for SmartRefreshLayout whose visible content is a ReactRootView rendering a React
 * component. Setup runs in three steps: setContentView starts the React app, setContentSize sizes
 * the root view, and attachContent adds it as a child; RefreshLayoutBuilder.build calls them in
 * that order. destroyContentView unmounts the React app again. The refresh callbacks only log, so
 * the footer's look comes from the React component.
 */
package com.telbevik.mclist.refresh;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RefreshFooter extends RelativeLayout implements com.scwang.smartrefresh.layout.api.RefreshFooter, RefreshBaseLayout {
    private final static String TAG = RefreshFooter.class.getSimpleName();
    /**
     * Returned by getSpinnerStyle; being protected, a subclass can assign another style.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private ReactRootView mContentView;

    public RefreshFooter(Context context) {
        super(context);
        // Created once here and reused, while React starts only later in setContentView.
        mContentView = new ReactRootView(context);
    }

    @Override
    public void setContentView(ReactInstanceManager reactInstanceManager, String componentName, Bundle params) {
        mContentView.startReactApplication(reactInstanceManager, componentName, params);
    }

    @Override
    public void setContentSize(int height, int width) {
        // The interface takes height first but LayoutParams takes width first, so the values swap
        // here: setContentSize(120, 360) gives a root view 360 wide and 120 high.
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public void attachContent() {
        // The footer wraps its content, so its size follows the root view's layout params set in
        // setContentSize.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A second call would fail, because addView throws when the child already has a parent.
        addView(mContentView);
    }

    @Override
    public void destroyContentView() {
        if(mContentView != null) {
            Log.d(TAG, "destroyContentView: ");
            // Unmounts the React app but leaves the root view attached to this layout.
            mContentView.unmountReactApplication();
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        Log.d(TAG, "setNoMoreData: " + noMoreData);
        // Only logs and echoes the flag back; the footer's display does not change.
        return noMoreData;
    }

    @Override
    public View getView() {
        // The footer is its own view, so the refresh layout adds this instance directly.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // Like the other drag and animation callbacks, only logs; the kernel and sizes are not
        // stored.
        Log.d(TAG, "onInitialized: ");
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        Log.d(TAG, "onMoving: ");
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.d(TAG, "onReleased: ");
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.d(TAG, "onStartAnimator: ");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Log.d(TAG, "onFinish: ");
        // The returned int goes back to the refresh layout; 0 asks for no extra delay before it
        // finishes.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        Log.d(TAG, "onHorizontalDrag: ");
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag, and onHorizontalDrag only logs anyway.
        return false;
    }

    /**
     * Colors from the refresh layout are ignored, since the React content does its own drawing.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Logs only the load-side states listed; any other state, such as PullDownToRefresh,
        // matches no case and is not logged.
        switch (newState) {
            case None:
                Log.d(TAG, "onStateChanged: None");
                break;
            case PullUpToLoad:
                Log.d(TAG, "onStateChanged: PullUpToLoad");
                break;
            case PullUpCanceled:
                Log.d(TAG, "onStateChanged: PullUpCanceled");
                break;
            case ReleaseToLoad:
                Log.d(TAG, "onStateChanged: ReleaseToLoad");
                break;
            case TwoLevelReleased:
                Log.d(TAG, "onStateChanged: TwoLevelReleased");
                break;
            case LoadReleased:
                Log.d(TAG, "onStateChanged: LoadReleased");
                break;
            case Loading:
                Log.d(TAG, "onStateChanged: Loading");
                break;
            case LoadFinish:
                Log.d(TAG, "onStateChanged: LoadFinish");
                break;
        }
    }
}
