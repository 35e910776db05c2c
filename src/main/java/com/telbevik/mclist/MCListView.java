/*
 * A React Native list view that wraps a RecyclerView inside a SmartRefreshLayout and reports
 * scrolling and refresh gestures to JavaScript through EventHandler. The constructor inflates the
 * layout and wires the listeners. The adapter, the sticky-header decoration and the refresh header
 * and footer are built only in onAttachedToWindow, from state put beforehand into the builders and
 * into setStickySectionHeadersEnabled. Callers must therefore configure the builders before the
 * view is attached, and methods that use mAdapter, such as scrollToBottom and
 * destroyAllReactRootViews, need one attach to have happened.
 */
package com.telbevik.mclist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.telbevik.mclist.ItemDecoration.MCListItemDecoration;
import com.telbevik.mclist.LayoutManager.MCLinearLayoutManager;
import com.telbevik.mclist.adapter.ListAdapter;
import com.telbevik.mclist.adapter.ListAdapterBuilder;
import com.telbevik.mclist.bean.IndexPath;
import com.telbevik.mclist.holder.BaseViewHolder;
import com.telbevik.mclist.refresh.RefreshFooter;
import com.telbevik.mclist.refresh.RefreshHeader;
import com.telbevik.mclist.refresh.RefreshLayoutBuilder;
import com.telbevik.mclist.utils.DataConvertUtil;
import com.telbevik.mclist.utils.EventHandler;
import com.telbevik.mclist.utils.MCListConstValue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

/**
 * MCList 主实现
 *
 */

public class MCListView extends RelativeLayout {

    private static final String TAG = "MCList";

    private final Context mContext;

    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerView mRecyclerView;
    private ListAdapter mAdapter;
    private ListAdapterBuilder mAdapterBuilder;
    private SmartRefreshLayout mRefreshLayout;

    private RefreshLayoutBuilder mRefreshHeaderBuilder, mRefreshFooterBuilder;

    private ReactInstanceManager mReactInstanceManager;

    /**
     * Read only in onAttachedToWindow, so a change made after attach takes effect at the next
     * attach.
     */
    private boolean mStickySectionHeadersEnabled;

    private EventHandler mEventHandler;

    // 防止重复发送首个 item 通知
    private int prevVisibleItemPosition = -1;

    public MCListView(Context context, ReactInstanceManager reactInstanceManager) {
        super(context);
        mContext = context;
        mReactInstanceManager = reactInstanceManager;
        // An EventHandler needs a ReactContext; with any other context the handler is null.
        if (context instanceof ReactContext) {
            mEventHandler = new EventHandler((ReactContext) context);
        } else {
            mEventHandler = null;
        }
        initViews();
    }

    private void initViews() {
        // The inflated layout is attached to this view, so the findViewById calls that follow find
        // the RecyclerView and the refresh layout by id.
        LayoutInflater.from(mContext).inflate(R.layout.layout_mclist, this, true);
        mRecyclerView = findViewById(R.id.list_layout);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        // 初始化 LayoutManager
        mLayoutManager = new MCLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 限制最大滑动速度
        int maxVelocity = (int) (mRecyclerView.getMaxFlingVelocity() * 0.5f);
        Log.d(TAG, "initViews: maxVelocity " + mRecyclerView.getMaxFlingVelocity());
        Log.d(TAG, "initViews: 限制最大速度为 " + maxVelocity + " 倍数： " + 0.5f);
        // Example: a platform maximum of 8000 px/s becomes 4000 after the 0.5 factor, and the int
        // cast drops any fraction.
        setMaxFlingVelocity(mRecyclerView, maxVelocity);

        // 初始化 AdapterBuilder
        mAdapterBuilder = new ListAdapterBuilder(mReactInstanceManager, mContext);

        // 添加 RecyclerView 滚动监听，处理首个 item 对外的回调和滚动到底部的回调
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 滚动到底部
                if (!recyclerView.canScrollVertically(1)) {
                    // Sent on every scroll callback while downward scrolling is impossible, not
                    // once, so the receiver can get repeated end events.
                    mEventHandler.sendOnEndReachedEvent(getId());
                    Log.d(TAG, "onScrolled: 滚动到了底部");
                }

                // The adapter position of child 0, the topmost laid-out view; it is -1
                // (NO_POSITION) when that view has no position, and the >= 0 check below filters
                // that out.
                int firstItemPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

                // 首个可见 item 发生变化
                if (firstItemPosition != prevVisibleItemPosition) {

                    // item 类型为 3 或 4 时不回调
                    if (mAdapter != null && firstItemPosition >= 0
                            && mAdapter.getItemViewType(firstItemPosition) != MCListConstValue.TYPE_LIST_HEADER
                            && mAdapter.getItemViewType(firstItemPosition) != MCListConstValue.TYPE_LIST_FOOTER) {
                        // The adapter position is used directly as an index into getRawItems, so
                        // raw items and adapter positions must line up one to one.
                        IndexPath firstItem = mAdapter.getRawItems().get(firstItemPosition).getIndexPath();
                        mEventHandler.sendOnFirstVisibleItemChangedEvent(getId(), firstItem);
                    }
                    // Stored even when the header or footer type was skipped, so scrolling back
                    // onto a normal item still counts as a change and is reported.
                    prevVisibleItemPosition = firstItemPosition;
                }

            }
        });

        // 初始化 RefreshLayoutBuilder
        mRefreshHeaderBuilder = new RefreshLayoutBuilder(mContext, mReactInstanceManager, "header");
        // Header and footer each get their own builder, configured through the getters below and
        // built on attach.
        mRefreshFooterBuilder = new RefreshLayoutBuilder(mContext, mReactInstanceManager, "footer");

        // 下拉刷新回调
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: 开始了顶部刷新");
                mEventHandler.sendOnRefreshHeaderEvent(getId());
            }
        });
        // 上拉加载回调
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.d(TAG, "onLoadMore: 开始了底部刷新");
                mEventHandler.sendOnRefreshFooterEvent(getId());
            }
        });

    }


    /**
     * 使用反射设置 RecyclerView 最大滑动速度
     *
     * @param velocity     设定的速度为 maxFlingVelocity * 某个小数，参考 {@link #initViews()} 中的调用
     */
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {

        try {
            // getClass gives the runtime class, so the field is looked up on that exact class; if
            // the lookup or the write fails, the trace is printed and the platform maximum stays
            // in effect.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new adapter is built on every attach and replaces the one from any earlier attach.
        mAdapter = mAdapterBuilder.prepare().build();
        mRecyclerView.setAdapter(mAdapter);

        // 添加自定义 ItemDecoration 实现吸顶 Header 效果
        // The decoration added by an earlier attach is dropped first, so at most one draws.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        if (mStickySectionHeadersEnabled) {
            mRecyclerView.addItemDecoration(new MCListItemDecoration());
        } else {
            // With sticky headers off, the decorations are invalidated so that offsets left by a
            // removed decoration are laid out again.
            mRecyclerView.invalidateItemDecorations();
        }

        // 构建刷新 Header
        if (mRefreshHeaderBuilder.getHeight() != 0) {
            // With a nonzero height, a module name selects a React-rendered header; without one,
            // the built-in classic header is used.
            if (mRefreshHeaderBuilder.getModuleName() != null) {
                // The result of build() is cast, so the header builder must produce a
                // RefreshHeader.
                RefreshHeader header = (RefreshHeader) mRefreshHeaderBuilder.build();
                mRefreshLayout.setRefreshHeader(header);
            } else {
                // 没有自定义 Header 模板，使用内置经典 Header
                mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
            }
        } else {
            // header 高度没有时，不展示 header
            mRefreshLayout.setEnableRefresh(false);
        }

        // 构建刷新 Footer
        if (mRefreshFooterBuilder.getHeight() != 0) {
            if (mRefreshFooterBuilder.getModuleName() != null) {
                // As with the header, the footer builder must produce a RefreshFooter or this cast
                // throws.
                RefreshFooter footer = (RefreshFooter) mRefreshFooterBuilder.build();
                mRefreshLayout.setRefreshFooter(footer);
            } else {
                mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
            }
        } else {
            // footer 高度没有时，不展示 footer
            mRefreshLayout.setEnableLoadMore(false);
        }

    }


    /**
     * 清除已创建的所有 ReactRootView, 释放 Surface 内存
     */
    public void destroyAllReactRootViews() {
        Log.d(TAG, "destroyAllReactRootViews: ");
        // 清除 Header 视图
        if (mRefreshLayout.getRefreshHeader() != null
                && mRefreshLayout.getRefreshHeader() instanceof RefreshHeader) {
            ((RefreshHeader) mRefreshLayout.getRefreshHeader()).destroyContentView();
        }
        // 清除 Footer 视图
        if (mRefreshLayout.getRefreshFooter() != null
                && mRefreshLayout.getRefreshFooter() instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshLayout.getRefreshFooter()).destroyContentView();
        }

        // 清除 List 中的所有视图
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            // Cached list views are torn down only when the adapter holds data; mAdapter is
            // created on attach, so this method needs a prior attach.
            mAdapter.destroyAllCacheViews();
        }

    }

    /**
     * 获取下拉刷新 Header Builder
     */
    public RefreshLayoutBuilder getRefreshHeaderBuilder() {
        return mRefreshHeaderBuilder;
    }

    /**
     * 获取上拉加载 Footer Builder
     */
    public RefreshLayoutBuilder getRefreshFooterBuilder() {
        return mRefreshFooterBuilder;
    }

    /**
     * 获取 RecyclerView 的 Adapter Builder
     */
    public ListAdapterBuilder getAdapterBuilder() {
        return mAdapterBuilder;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    public void scrollToBottom() {
        // Targets the last position, the item count minus one; with 10 items that is 9.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void scrollToIndex(int index) {
        // initViews installs an MCLinearLayoutManager, so this check passes unless the layout
        // manager is replaced.
        if (!(mLayoutManager instanceof MCLinearLayoutManager)) return;
        ((MCLinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(index, 0);
    }

    public void smoothScrollToIndex(int index) {
        mRecyclerView.smoothScrollToPosition(index);
    }

    /**
     * 结束刷新 Header 的动画
     */
    public void finishRefreshHeader() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * 结束刷新 Footer 的动画
     */
    public void finishRefreshFooter() {
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 主动触发一次 Header 的下拉刷新，动画 + 回调
     */
    public void autoRefreshHeader() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * 主动触发一次 Footer 的上拉加载，动画 + 回调
     */
    public void autoRefreshFooter() {
        mRefreshLayout.autoLoadMore();
    }

    /**
     * 是否开启 Header 的下拉刷新
     *
     * @param enable true 表示开启
     */
    public void enableRefreshHeader(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * 是否开启 Footer 的上拉加载
     *
     * @param enable true 表示开启
     */
    public void enableRefreshFooter(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    /**
     * 设置吸顶 Header 标记
     *
     * @param stickySectionHeadersEnabled true 表示开启吸顶
     */
    public void setStickySectionHeadersEnabled(boolean stickySectionHeadersEnabled) {
        mStickySectionHeadersEnabled = stickySectionHeadersEnabled;
    }

    @Override
    public void requestLayout() {
        // Each layout request also posts a measure and layout at the view's current bounds, so
        // child size changes are applied without waiting for a pass from the parent.
        super.requestLayout();
        // 手动触发 measure 和 layout，重新布局
        post(new Runnable() {
            @Override
            public void run() {
                // EXACTLY specs at the current width and height keep this view's own size fixed
                // while its children are measured again.
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

    /**
     * 动态更新可见范围的数据
     */
    public void notifyVisibleDataChanged() {
        if (getAdapter() == null) return;

        // Every attached child is rebound in place by calling onBindViewHolder directly, which
        // refreshes its content without adapter notifications or item animations.
        for (int childIndex = 0; childIndex < mRecyclerView.getChildCount(); childIndex++) {
            // The cast assumes every holder the adapter creates is a BaseViewHolder.
            BaseViewHolder holder = (BaseViewHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(childIndex));
            getAdapter().onBindViewHolder(holder,
                    mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(childIndex)));
        }
    }


    /**
     * 动态更新可见范围的数据，只更新指定路径的 item
     */
    public void notifyVisibleDataChanged(IndexPath indexPath) {
        if (getAdapter() == null) return;
        if (indexPath == null) return;

        // The section path is turned into a flat adapter position, and only the on-screen child at
        // that position is rebound; if it is off screen, nothing happens.
        int position = new DataConvertUtil().getPositionFromIndexPath(indexPath, getAdapter().getRawItems());

        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            if (position == mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(i))) {
                BaseViewHolder holder = (BaseViewHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
                getAdapter().onBindViewHolder(holder, position);
            }
        }
    }
}
