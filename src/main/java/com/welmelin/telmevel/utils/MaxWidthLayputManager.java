/*
 * Horizontal layout manager that caps the list's width at maxCount items and adds a divider
 * decoration from a drawable resource when attached; with scrollToEnd the items stack from the
 * end.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 横向列表：最多显示 maxCount 项的宽度，超出可滑动；条目之间用 divider 分隔
 */
public class MaxWidthLayputManager extends LinearLayoutManager {
    private final int maxCount;
    private final int dividerRes;

    public MaxWidthLayputManager(Context context, int maxCount, int dividerRes, boolean scrollToEnd) {
        super(context, HORIZONTAL, false);
        this.maxCount = maxCount;
        this.dividerRes = dividerRes;
        setStackFromEnd(scrollToEnd);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Added only while the list has no decoration yet, so detaching and reattaching does not
        // stack dividers.
        if (view.getItemDecorationCount() == 0) {
            DividerItemDecoration divider = new DividerItemDecoration(view.getContext(), HORIZONTAL);
            divider.setDrawable(ContextCompat.getDrawable(view.getContext(), dividerRes));
            view.addItemDecoration(divider);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int count = getItemCount();
        // Up to maxCount items the normal measure stands; above it the width becomes the first
        // child's width times maxCount, e.g. 3 × 100px = 300px, capped by the current width once
        // that is known, and the height is that child's height.
        if (count > maxCount && getChildCount() > 0) {
            int itemWidth = getChildAt(0).getMeasuredWidth();
            setMeasuredDimension(Math.min(getWidth() > 0 ? getWidth() : Integer.MAX_VALUE, itemWidth * maxCount),
                    getChildAt(0).getMeasuredHeight());
        }
    }
}
