/*
 * A GridView that expands to its full content height and draws divider lines between its cells
 * once the children have been drawn. onMeasure swaps the height spec for a very large AT_MOST spec
 * so that every row is laid out, which suits a grid nested inside a scrolling parent. dispatchDraw
 * works out the column count from the width of the first child. It then draws right and bottom
 * edges for each child with a stroke paint in the partition_line colour, and adds vertical lines
 * in the empty cells of a short last row.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.welmelin.telmevel.R;

/**
 *  带灰色分割线的GridView
 */
public class MyLineGridView extends GridView {
    
    public MyLineGridView(Context context) {
        super(context);
    }
    
    public MyLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MyLineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //此测量规范为AT_MOST，高度取最大值，使GridView展开显示全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit in the remaining 30 bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after super.dispatchDraw so that they sit on top of the children.
        super.dispatchDraw(canvas);
        //获取第一个child
        View firstItem = getChildAt(0);
        // With no children, for example an empty adapter, nothing extra is drawn.
        if (firstItem == null)
            return;
        //获取每行有几个格子
        int column = getWidth() / firstItem.getWidth();
        //children的数量
        int childCount = getChildCount();
        //创建画笔
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        //设置画笔的颜色
        p.setColor(getContext().getResources().getColor(R.color.partition_line));
        // 绘制竖线和底线
        for (int i = 0; i < childCount; i++) {
            View item =  getChildAt(i);
            // Example with 7 children in 3 columns: items 3 and 6 close their rows and get only a
            // bottom line, item 7 satisfies 7 > 7 - 1 and gets only a right line, and items 1, 2,
            // 4 and 5 get both lines.
            if ((i + 1) % column == 0) {
                //每行的最后一个item只画底线
                canvas.drawLine(item.getLeft(), item.getBottom(),
                        item.getRight(), item.getBottom(), p);
            } else if ((i + 1) > (childCount - (childCount % column))) {
                //最后一行不画底线
                canvas.drawLine(item.getRight(), item.getTop(),
                        item.getRight(), item.getBottom(), p);
            } else {
                //其他的画右线和底线
                canvas.drawLine(item.getRight(), item.getTop(),
                        item.getRight(), item.getBottom(), p);
                canvas.drawLine(item.getLeft(), item.getBottom(),
                        item.getRight(), item.getBottom(), p);
            }
        }
        //绘制虚拟item的竖线,虚拟格子最多画column - 1 个
        if (childCount % column != 0) {
            // Continuing the 7/3 example, 3 - 1 = 2 lines are drawn, at the last item's right edge
            // and one item width further right.
            for (int i = 0; i < (column - (childCount % column)); i++) {
                //取最后一个view获取宽和高
                View lastItem = getChildAt(childCount - 1);
                //扩展画出虚拟格子的竖线
                canvas.drawLine(lastItem.getRight() + (lastItem.getWidth()*i), lastItem.getTop(),
                        lastItem.getRight() + (lastItem.getWidth()*i), lastItem.getBottom(), p);
            }
        }
    }
}
