/*
 * Makes the pulled content a ListView whose header and footer rows are zero-height TextViews; a
 * pull sets their height to the scaled distance and their text to the matching prompt, which opens
 * the gap above or below the list. The edge checks look at the first and last attached rows, and
 * the list methods forward to the inner ListView.
 */
package com.welmelin.telmevel.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;

/**
 * 可下拉刷新、上拉加载的 ListView。提示文字是 ListView 的头、尾，所以条目点击的 position 比数据下标多 1。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /**
     * These two must stay without field initializers: they are assigned inside
     * createRefreshableView during the super constructor, and an initializer would run afterwards
     * and reset them to null.
     */
    private TextView mHeader;
    private TextView mFooter;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // The ListView is built from the container's own attributes, which include any android:id;
        // clearing it leaves that id on the container alone.
        listView.setId(View.NO_ID);
        mHeader = createLoadingView(context);
        mFooter = createLoadingView(context);
        // Passing false makes the header and footer rows unselectable, though they still take
        // adapter positions.
        listView.addHeaderView(mHeader, null, false);
        listView.addFooterView(mFooter, null, false);
        return listView;
    }

    private TextView createLoadingView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_gray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setHeight(0);
        return textView;
    }

    @Override
    protected int getRefreshDistance() {
        // 50 dp in pixels; at density 3 that is 150 px, so 300 px of finger travel with the base
        // friction of 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = mRefreshableView;
        // An empty list or one with no attached rows counts as being at both edges, so a pull can
        // start either way.
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        // The first visible row must be the header itself, with its top not scrolled above the top
        // padding.
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = mRefreshableView;
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // Likewise the footer must be the last visible row, with its bottom inside the bottom
        // padding.
        return listView.getLastVisiblePosition() == listView.getCount() - 1
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    @Override
    protected void updateHeader(int distance, int state) {
        update(mHeader, distance, state, R.string.ptr_pull_down, R.string.ptr_release_to_refresh, R.string.ptr_refreshing);
    }

    @Override
    protected void updateFooter(int distance, int state) {
        update(mFooter, distance, state, R.string.ptr_pull_up, R.string.ptr_release_to_load, R.string.ptr_loading);
        if (distance > 0) {
            // As the footer grows, the list keeps it scrolled into view; a reset to 0 does not
            // move the list.
            mRefreshableView.setSelection(mRefreshableView.getCount() - 1);
        }
    }

    private void update(TextView view, int distance, int state, int pull, int release, int refreshing) {
        view.setHeight(distance);
        switch (state) {
            case STATE_PULL:
                view.setText(pull);
                break;
            case STATE_RELEASE:
                view.setText(release);
                break;
            case STATE_REFRESHING:
                view.setText(refreshing);
                break;
            default:
                view.setText("");
                break;
        }
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mRefreshableView.setOnItemLongClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        mRefreshableView.setEmptyView(emptyView);
    }
}
