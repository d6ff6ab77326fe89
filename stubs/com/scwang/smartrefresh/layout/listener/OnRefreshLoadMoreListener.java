// Replacement for SmartRefreshLayout 1.x (not served): both refresh and load-more in one listener.
// Written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
