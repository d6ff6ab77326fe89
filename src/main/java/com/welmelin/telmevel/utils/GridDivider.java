/*
 * Spaces a RecyclerView grid by dividerWidth pixels and paints the gaps in one fill colour:
 * getItemOffsets reserves the space around each item and onDraw fills the strips below and to the
 * right of each child.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线：spanCount 列，线宽 dividerWidth（px），颜色 color
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int dividerWidth;
    private final Paint paint;

    public GridDivider(Context context, int spanCount, int dividerWidth, int color) {
        this.spanCount = spanCount;
        this.dividerWidth = dividerWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits each gap between neighbours so the columns give up about the same width; e.g.
        // spanCount 3, width 9: column 0 gets left 0 right 6, column 1 3 and 3, column 2 6 and 0,
        // and neighbours add up to 9.
        outRect.left = column * dividerWidth / spanCount;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // Only items past the first row get a top gap.
        if (position >= spanCount) outRect.top = dividerWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip reaches dividerWidth past both sides of the child so the corners
            // between rows are covered.
            c.drawRect(child.getLeft() - dividerWidth, child.getBottom(), child.getRight() + dividerWidth,
                    child.getBottom() + dividerWidth, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
        }
    }
}
