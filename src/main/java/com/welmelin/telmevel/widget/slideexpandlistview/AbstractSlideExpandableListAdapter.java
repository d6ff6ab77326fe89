/*
 * Forwards every ListAdapter call to the wrapped adapter except getView, which tags each row with
 * its position, shows the expandable area only on the row at lastOpenPosition and binds the toggle
 * button. lastOpenPosition and lastOpenView are the shared state: a toggle click collapses the
 * open row through collapseLastOpen before opening its own, and a click on the open row's toggle
 * just collapses it. Listener callbacks receive the expandable area, not the whole row.
 */
package com.welmelin.telmevel.widget.slideexpandlistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 包装一个 ListAdapter：点条目里的展开按钮时展开/收起该条目的隐藏区域，同一时间只展开一条。
 * 展开、收起时回调 OnItemExpandCollapseListener。
 */
public abstract class AbstractSlideExpandableListAdapter implements ListAdapter {

    protected ListAdapter wrapped;
    /**
     * -1 means no row is open; rows are recycled, so the position, not a view, decides which row
     * is drawn expanded.
     */
    private int lastOpenPosition = -1;
    private View lastOpenView;
    private OnItemExpandCollapseListener expandCollapseListener;

    public AbstractSlideExpandableListAdapter(ListAdapter wrapped) {
        this.wrapped = wrapped;
    }

    /** 条目里点击后展开/收起的按钮 */
    public abstract View getExpandToggleButton(View parent);

    /** 条目里被展开/收起的区域 */
    public abstract View getExpandableView(View parent);

    public interface OnItemExpandCollapseListener {
        void onExpand(View itemView, int position);

        void onCollapse(View itemView, int position);
    }

    public void setItemExpandCollapseListener(OnItemExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    /** 收起当前展开的那一条，返回是否有收起 */
    public boolean collapseLastOpen() {
        if (lastOpenPosition == -1) {
            return false;
        }
        int position = lastOpenPosition;
        lastOpenPosition = -1;
        // lastOpenView may have been recycled to show another position; the tag check hides it and
        // calls onCollapse only when it still shows the open position, yet the method returns true
        // either way.
        if (lastOpenView != null && lastOpenView.getTag() instanceof Integer && (Integer) lastOpenView.getTag() == position) {
            View expandable = getExpandableView(lastOpenView);
            expandable.setVisibility(View.GONE);
            if (expandCollapseListener != null) {
                expandCollapseListener.onCollapse(expandable, position);
            }
        }
        lastOpenView = null;
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view = wrapped.getView(position, convertView, parent);
        // The row's own tag holds the position from here on, replacing any tag the wrapped adapter
        // set, because collapseLastOpen compares it.
        view.setTag(position);
        // Every row must contain both the expandable area and the toggle button; the results are
        // used without a null check.
        final View expandable = getExpandableView(view);
        expandable.setVisibility(position == lastOpenPosition ? View.VISIBLE : View.GONE);
        if (position == lastOpenPosition) {
            lastOpenView = view;
        }
        // The listener is set again on every bind, so a recycled row's toggle acts for the
        // position that row now shows.
        getExpandToggleButton(view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastOpenPosition == position) {
                    collapseLastOpen();
                    return;
                }
                collapseLastOpen();
                lastOpenPosition = position;
                lastOpenView = view;
                expandable.setVisibility(View.VISIBLE);
                if (expandCollapseListener != null) {
                    expandCollapseListener.onExpand(expandable, position);
                }
            }
        });
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrapped.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return wrapped.isEmpty();
    }
}
