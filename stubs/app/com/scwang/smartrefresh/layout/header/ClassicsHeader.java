package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.StateText;

/**
 * Stands in for SmartRefreshLayout 1.1.x's ClassicsHeader (library not served): a refresh header
 * that says what pulling and releasing will do.
 */
public class ClassicsHeader extends StateText implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context, RefreshState.PullDownToRefresh, "下拉可以刷新", RefreshState.ReleaseToRefresh, "释放立即刷新",
                RefreshState.Refreshing, "正在刷新...", RefreshState.RefreshFinish, "刷新完成");
    }
}
