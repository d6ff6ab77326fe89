/*
 * Sizes a list or grid placed inside a ScrollView to its full content height by building and
 * measuring its item views and writing the total into its layout params. The view must already
 * have layout params, and each item's height is taken as it measures with no width limit.
 */
package com.welmelin.telmevel.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 把嵌在 ScrollView 里的列表撑到内容高度
 */
public class ListViewHeightUtils {

    public static void setListViewHeight(ListView listView) {
        if (listView.getAdapter() == null) return;
        setListViewHeight(listView, listView.getAdapter().getCount());
    }

    /** 按前 count 项的高度设定 */
    public static void setListViewHeight(ListView listView, int count) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        count = Math.min(count, adapter.getCount());
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            // A fresh item view is built each time (no convertView) and measured with unspecified
            // width and height.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Gaps count one fewer than items, e.g. 3 items of 40px with a 2px divider give 124px;
        // count 0 gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(count - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildren(AbsListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // A grid measures only the first item of each row and takes its height as the row height;
        // 7 items in 3 columns give rows from positions 0, 3 and 6.
        int columns = listView instanceof GridView ? Math.max(((GridView) listView).getNumColumns(), 1) : 1;
        int totalHeight = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
            rows++;
        }
        // Any AbsListView that is not a ListView is cast to GridView here, so only those two kinds
        // can be passed.
        int spacing = listView instanceof ListView ? ((ListView) listView).getDividerHeight()
                : ((GridView) listView).getVerticalSpacing();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + spacing * Math.max(rows - 1, 0);
        listView.setLayoutParams(params);
    }

    /** 只按前 count 行的高度（收起时 1 行，展开时全部） */
    public static void setListViewHeightBasedOnChildren(ListView listView, int count) {
        setListViewHeight(listView, count);
    }

    /** 同上，另加 dp 的余量 */
    public static void setListViewHeightBasedOnChildrenDp(ListView listView, int dp) {
        setListViewHeightBasedOnChildren(listView);
        if (listView.getAdapter() == null) return;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The extra dp is converted to pixels and added once on top of the full-content height.
        params.height += AppInfoUtil.dip2px(listView.getContext(), dp);
        listView.setLayoutParams(params);
    }
}
