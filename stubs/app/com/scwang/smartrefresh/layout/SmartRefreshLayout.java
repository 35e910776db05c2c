/*
 * Follows gestures only through onInterceptTouchEvent and onTouchEvent and has no nested-scrolling
 * support, unlike the library, which also implements NestedScrollingParent so that nested
 * scrolling content can pull the header or footer.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stands in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served):
 * a layout round one content view, its first child from XML. Dragged down while nothing in the
 * content can scroll up, the header comes into view; let go once all of it shows, the layout holds
 * it open, refreshes and tells the OnRefreshListener, until finishRefresh closes it. Dragged up
 * while nothing can scroll down, the footer does the same with the OnLoadMoreListener and
 * finishLoadMore. Header, content and footer move together (SpinnerStyle.Translate), without
 * animation. Directions below: 1 is the header, -1 the footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    /** The header or footer opens half as far as the finger moves. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    /** How far the content is moved down (header open) or up (negative, footer open). */
    private int mSpinner;
    private float mDownY;
    /** The direction being dragged open, 0 when the gesture drags nothing. */
    private int mDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is taken as content, unlike the library, which also accepts header
        // and footer views declared in XML and picks the content from among its children.
        mContent = getChildAt(0);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeader = replace(mHeader, header);
        mHeaderHeight = 0;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooter = replace(mFooter, footer);
        mFooterHeight = 0;
        return this;
    }

    private <T extends RefreshComponent> T replace(T old, T component) {
        if (old != null) {
            removeView(old.getView());
        }
        addView(component.getView());
        return component;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return auto(1);
    }

    @Override
    public boolean autoLoadMore() {
        return auto(-1);
    }

    private boolean auto(int direction) {
        if (!enabled(direction) || mState != RefreshState.None) {
            return false;
        }
        setState(direction > 0 ? RefreshState.RefreshReleased : RefreshState.LoadReleased);
        start(direction);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(1, RefreshState.Refreshing, RefreshState.RefreshFinish);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(-1, RefreshState.Loading, RefreshState.LoadFinish);
    }

    private RefreshLayout finish(int direction, RefreshState busy, RefreshState finished) {
        if (mState == busy) {
            setState(finished);
            postDelayed(() -> {
                moveSpinner(0);
                setState(RefreshState.None);
            }, part(direction).onFinish(this, true));
        }
        return this;
    }

    /**
     * With no header or footer set, that direction stays off here, unlike the library, which
     * creates a default header and footer when none is set.
     */
    private boolean enabled(int direction) {
        return direction > 0 ? mEnableRefresh && mHeader != null : mEnableLoadMore && mFooter != null;
    }

    private RefreshComponent part(int direction) {
        return direction > 0 ? mHeader : mFooter;
    }

    private int height(int direction) {
        return direction > 0 ? mHeaderHeight : mFooterHeight;
    }

    /** Holds the header or footer fully open, then refreshes or loads more. */
    private void start(int direction) {
        int height = height(direction);
        moveSpinner(direction * height);
        setState(direction > 0 ? RefreshState.Refreshing : RefreshState.Loading);
        part(direction).onStartAnimator(this, height, 2 * height);
        if (direction > 0 && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (direction < 0 && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        for (RefreshComponent component : new RefreshComponent[]{mHeader, mFooter}) {
            if (component != null && old != state) {
                component.onStateChanged(this, old, state);
            }
        }
    }

    /** Header, content and footer move in the next layout pass, which measures the content too. */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        mHeaderHeight = measured(mHeader, mHeaderHeight);
        mFooterHeight = measured(mFooter, mFooterHeight);
    }

    private int measured(RefreshComponent component, int height) {
        if (component == null || component.getView().getMeasuredHeight() == height) {
            return height;
        }
        int measured = component.getView().getMeasuredHeight();
        component.onInitialized(this, measured, 2 * measured);
        return measured;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mContent != null) {
            mContent.layout(0, mSpinner, r - l, mSpinner + b - t);
        }
        if (mHeader != null) {
            place(mHeader.getView(), mSpinner - mHeaderHeight);
        }
        if (mFooter != null) {
            place(mFooter.getView(), mSpinner + b - t);
        }
    }

    private static void place(View view, int top) {
        view.layout(0, top, view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /** Follows a gesture; true while it drags the header or footer open. */
    private boolean drag(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0 && mState == RefreshState.None && Math.abs(dy) > mTouchSlop) {
                    int direction = dy > 0 ? 1 : -1;
                    mDrag = enabled(direction) && !canScroll(mContent, -direction) ? direction : 0;
                }
                if (mDrag != 0) {
                    dragTo(mDrag * dy * DRAG_RATE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != 0) {
                    release();
                }
                mDrag = 0;
                break;
        }
        return mDrag != 0;
    }

    private void dragTo(float distance) {
        int height = height(mDrag);
        // The pull grows linearly and stops at twice the header or footer height, unlike the
        // library, which damps the pull past that height and by default lets it reach 2.5 times.
        int offset = (int) Math.min(Math.max(distance, 0), 2 * height);
        moveSpinner(mDrag * offset);
        part(mDrag).onMoving(true, height == 0 ? 1f : (float) offset / height, offset, height, 2 * height);
        boolean open = offset >= height;
        setState(mDrag > 0 ? (open ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                : (open ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh || mState == RefreshState.ReleaseToLoad) {
            setState(mDrag > 0 ? RefreshState.RefreshReleased : RefreshState.LoadReleased);
            part(mDrag).onReleased(this, height(mDrag), 2 * height(mDrag));
            start(mDrag);
            return;
        }
        setState(mDrag > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
        moveSpinner(0);
        part(mDrag).onMoving(false, 0f, 0, height(mDrag), 2 * height(mDrag));
        setState(RefreshState.None);
    }

    /** Whether the view or any view inside it can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (canScroll(((ViewGroup) view).getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
