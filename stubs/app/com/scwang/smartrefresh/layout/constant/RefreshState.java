package com.scwang.smartrefresh.layout.constant;

/**
 * Stands in for SmartRefreshLayout 1.1.x's RefreshState (library not served): the states the refresh
 * layout passes through, handed to its header and footer. The two-level states are never entered here.
 */
public enum RefreshState {
    None,
    PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, RefreshReleased, Refreshing, RefreshFinish,
    PullUpToLoad, PullUpCanceled, ReleaseToLoad, LoadReleased, Loading, LoadFinish,
    ReleaseToTwoLevel, TwoLevelReleased
}
