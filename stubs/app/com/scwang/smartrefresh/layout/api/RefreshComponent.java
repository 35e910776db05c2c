package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Part of the stand-in for SmartRefreshLayout 1.1.x (library not served): what a refresh header and a
 * load-more footer share, the callbacks the refresh layout makes to them. Heights are in pixels; the
 * most a header or footer can be dragged open is twice its height.
 */
public interface RefreshComponent {

    /** The view the refresh layout shows above (header) or below (footer) its content. */
    View getView();

    default SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /** Called once the view is measured, and again when its height changes. */
    default void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /** Called as the view is dragged (isDragging) or moved back; percent is offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** Called when the finger lets go with the view fully open. */
    default void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Called when the refresh or load-more starts, the view held fully open. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Called when the refresh or load-more is finished; returns the delay in ms before the view closes. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    default boolean isSupportHorizontalDrag() {
        return false;
    }

    default void setPrimaryColors(int... colors) {
    }

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
