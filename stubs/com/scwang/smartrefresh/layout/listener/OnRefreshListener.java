// Replacement for SmartRefreshLayout 1.x (not served): called when the list is pulled down or
// autoRefresh runs. Written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
