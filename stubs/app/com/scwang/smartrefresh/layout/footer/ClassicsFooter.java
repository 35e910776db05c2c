package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.StateText;

/**
 * Stands in for SmartRefreshLayout 1.1.x's ClassicsFooter (library not served): a load-more footer
 * that says what pulling up and releasing will do.
 */
public class ClassicsFooter extends StateText implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, RefreshState.PullUpToLoad, "上拉加载更多", RefreshState.ReleaseToLoad, "释放立即加载",
                RefreshState.Loading, "正在加载...", RefreshState.LoadFinish, "加载完成");
    }
}
