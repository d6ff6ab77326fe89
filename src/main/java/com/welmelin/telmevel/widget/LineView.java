/*
 * Draws a line chart whose width grows with the point count: point i sits a fixed step right of
 * the left margin, and its height is its share of the largest value. onDraw draws the baseline and
 * bottom labels first, then a filled area under the line, the line itself, and a dot with its
 * value above each point. Changing either list triggers a new layout, because the measured width
 * depends on their length.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welmelin.telmevel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：底部是分类文字，每个点一个数值，折线下方填充半透明颜色。
 * 点多时控件比屏幕宽，放在 HorizontalScrollView 里横向滚动。
 */
public class LineView extends View {

    private List<String> bottomTextList = new ArrayList<String>();
    private List<Integer> dataList = new ArrayList<Integer>();

    private int lineColor;
    private int fillColor;
    private int pointColor;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint();

    private int step;// 两个点的横向间距
    private int side;// 左右留白
    private int bottomHeight;// 底部文字区的高度
    private int topHeight;// 顶部数值文字区的高度

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = dp(56);
        side = dp(28);
        bottomHeight = dp(28);
        topHeight = dp(24);
        lineColor = getResources().getColor(R.color.menu_text_blue);
        fillColor = 0x332E7CF6;
        pointColor = lineColor;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        fillPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(R.color.common_gray));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        gridPaint.setColor(getResources().getColor(R.color.partition_line));
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** 折线颜色、填充颜色、点的颜色 */
    public void setColor(int lineColor, int fillColor, int pointColor) {
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        this.pointColor = pointColor;
        // Colors do not change the size, so a redraw is enough.
        invalidate();
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList == null ? new ArrayList<String>() : bottomTextList;
        // requestLayout rather than invalidate, since the number of entries sets the measured
        // width.
        requestLayout();
    }

    public void setDataList(ArrayList<Integer> dataList) {
        this.dataList = dataList == null ? new ArrayList<Integer>() : dataList;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(bottomTextList.size(), dataList.size());
        // Width is at least what the parent offers and at least both margins plus one step per
        // gap; e.g. 10 points need 28*2 + 9*56 = 560dp.
        int width = Math.max(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                side * 2 + Math.max(count - 1, 0) * step);
        // 200dp tall unless the parent fixes or limits the height.
        int height = resolveSize(dp(200), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float xAt(int index) {
        return side + index * step;
    }

    private float yAt(int value, int max) {
        int chartHeight = getHeight() - bottomHeight - topHeight;
        // The plot band lies between the top value strip and the bottom label strip; max maps to
        // its top edge and 0 to the baseline. A 200dp view leaves 148dp, so 50 of max 100 sits
        // 74dp above the baseline. With max 0 or below every point lies on the baseline.
        return topHeight + chartHeight - (max <= 0 ? 0 : (float) value / max * chartHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int baseline = getHeight() - bottomHeight;
        canvas.drawLine(0, baseline, getWidth(), baseline, gridPaint);
        for (int i = 0; i < bottomTextList.size(); i++) {
            canvas.drawText(bottomTextList.get(i), xAt(i), getHeight() - bottomHeight / 3f, textPaint);
        }
        if (dataList.isEmpty()) {
            return;
        }
        // max starts at 0, so the scale never uses a negative maximum.
        int max = 0;
        for (Integer value : dataList) {
            max = Math.max(max, value);
        }
        Path line = new Path();
        Path fill = new Path();
        // The fill outline starts on the baseline under the first point, follows the points, then
        // drops back under the last one and closes, enclosing the area below the line.
        fill.moveTo(xAt(0), baseline);
        for (int i = 0; i < dataList.size(); i++) {
            float x = xAt(i);
            float y = yAt(dataList.get(i), max);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            fill.lineTo(x, y);
        }
        fill.lineTo(xAt(dataList.size() - 1), baseline);
        fill.close();
        fillPaint.setColor(fillColor);
        canvas.drawPath(fill, fillPaint);
        linePaint.setColor(lineColor);
        canvas.drawPath(line, linePaint);
        pointPaint.setColor(pointColor);
        for (int i = 0; i < dataList.size(); i++) {
            float x = xAt(i);
            float y = yAt(dataList.get(i), max);
            canvas.drawCircle(x, y, dp(3), pointPaint);
            // Each value label sits 6dp above its dot and is centered on it by the paint's center
            // alignment.
            canvas.drawText(String.valueOf(dataList.get(i)), x, y - dp(6), textPaint);
        }
    }
}
