package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.1.0's RefreshLayout (not served by Maven Central): the
 * layout the refresh and load-more listeners receive. Only the members the app calls.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a refresh: the header scrolls back after the header's finish duration. */
    RefreshLayout finishRefresh();

    /** Ends a load-more: the footer scrolls back after the footer's finish duration. */
    RefreshLayout finishLoadMore();

    /** Shows the header and calls the refresh listener; false while another state is on. */
    boolean autoRefresh();

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** While true, an upward drag at the bottom does not load more. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
