package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stands in for SmartRefreshLayout 1.1.x's RefreshLayout (library not served): the refresh layout as
 * its header, footer and listeners see it. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Opens the header and refreshes as if pulled; false when refresh is off or the layout is busy. */
    boolean autoRefresh();

    /** Opens the footer and loads more as if pulled; false when load-more is off or the layout is busy. */
    boolean autoLoadMore();

    /** Ends a refresh: the header closes after the delay its onFinish asks for. */
    RefreshLayout finishRefresh();

    /** Ends a load-more: the footer closes after the delay its onFinish asks for. */
    RefreshLayout finishLoadMore();
}
