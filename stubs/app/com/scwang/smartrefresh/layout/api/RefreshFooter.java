package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout 1.1.x's RefreshFooter (library not served): the view shown below
 * the content when it is pulled up at its end to load more.
 */
public interface RefreshFooter extends RefreshComponent {

    /** Tells the footer whether there is no more data to load; returns whether it shows that. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
