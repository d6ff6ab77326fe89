/*
 * Draws a divider drawable between items of a RecyclerView laid out as a linear list, and reserves
 * space for it. The orientation, fixed through setOrientation at construction, decides both which
 * line onDraw paints and which edge of each item getItemOffsets pads. In a vertical list the
 * divider is a horizontal strip below each child, as tall as the drawable's intrinsic height. In a
 * horizontal list it is a vertical strip to the right of each child, as wide as its intrinsic
 * width.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmelin.telmevel.R;

public class RecycleDrividerView extends RecyclerView.ItemDecoration {


    /**
     * Loaded from a resource id in every constructor; its intrinsic height or width sets both the
     * painted thickness and the reserved gap.
     */
    private Drawable mDivider;

    /**
     * 列表的方向：LinearLayout.VERTICAL或LinearLayout.HORIZONTAL
     **/
    private int mOrientation;
    private Context mContext;
    /**
     * 系统中默认的listView的divider的值
     */
    public static final int[] ATRRS = new int[]{
            android.R.attr.listDivider
    };
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;


    /**
     * 默认构造函数，使用默认的分割线图片
     **/
    public RecycleDrividerView(Context context) {
        // Without an id the divider comes from divider_line_padding_left48 and the list is treated
        // as vertical.
        mContext = context;
        //构造函数，直接设置资源Id
        mDivider = mContext.getResources().getDrawable(R.drawable.divider_line_padding_left48);
        setOrientation(VERTICAL_LIST);
    }

    /**
     * @param dividerResourId 传入素材
     */
    public RecycleDrividerView(Context context, int dividerResourId) {
        mContext = context;
        //构造函数，直接设置资源Id
        mDivider = mContext.getResources().getDrawable(dividerResourId);
        setOrientation(VERTICAL_LIST);
    }

    /**
     * 自定义分割线
     *
     * @param mContext        上下文
     * @param orientation     列表方向
     * @param dividerResourId 分割线图片
     */
    public RecycleDrividerView(Context mContext, int orientation, int dividerResourId) {
        this.mContext = mContext;
        //构造函数，直接设置资源Id
        mDivider = mContext.getResources().getDrawable(dividerResourId);
        setOrientation(orientation);
    }

    /**
     * 设置listView方向的函数
     *
     * @param orientation RecyclerView分割线的参数
     */
    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted; any other value throws before
        // mOrientation changes.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * RecyclerView分割线的绘制方法
     * 使用RecycleView的时候需要指定LayoutManger
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A horizontal list needs vertical lines between its columns, hence the crossed method
        // names.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalLine(c, parent, state);
        } else {
            drawHorizontalLine(c, parent, state);
        }
    }

    /**
     * RecyclerView绘制水平方向的LinearLayout绘制方法
     */
    public void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The strip spans the parent's width inside its padding, and its top is the child's bottom
        // plus its bottom margin. For example, a child ending at y=200 with a 4px margin and a 2px
        // drawable gets a strip from 204 to 206.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * RecyclerView绘制垂直方向的LinearLayout绘制方法
     */
    public void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Mirrors drawHorizontalLine on the other axis: the strip spans the padded height and
        // starts at the child's right edge plus its right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 为RecycleView设置ItemDecoration使之具有分割线的效果
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        //最后一个Item不留分割线
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only the bottom or right edge is padded, matching where the draw methods place the
        // strip.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            //mDivider.getIntrinsicHeight(), 返回当前drawable尺寸的固有高度（如果有的话），如果没有则返回-1。
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

}
