// Replacement for SmartRefreshLayout 1.x (not served): the type the refresh and load-more
// listeners receive; SmartRefreshLayout is the one implementation. Written from this app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
