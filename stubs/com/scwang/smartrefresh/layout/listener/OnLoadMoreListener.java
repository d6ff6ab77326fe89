// Replacement for SmartRefreshLayout 1.x (not served): called when the list reaches its end and
// loading more is enabled. Written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
