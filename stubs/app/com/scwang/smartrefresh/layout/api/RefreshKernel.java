package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout 1.1.x's RefreshKernel (library not served): the refresh layout as
 * handed to a header or footer in onInitialized. The list's headers and footers use none of it.
 */
public interface RefreshKernel {
}
