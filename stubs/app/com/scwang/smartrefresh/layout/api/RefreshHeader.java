package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout 1.1.x's RefreshHeader (library not served): the view shown above
 * the content when it is pulled down to refresh.
 */
public interface RefreshHeader extends RefreshComponent {
}
