/*
 * Draws a pie chart. getSweepAngles turns each entry's value into its share of 360 degrees, and
 * onDraw lays the wedges end to end, starting at the top of a circle centered in the padded area,
 * and writes each non-empty title inside its wedge.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：每项按 value 占总数的比例画一块扇形（从 12 点方向顺时针），title 不为空时写在扇形中间。
 */
public class PieChart extends View {

    private List<TitleValueColorEntity> data = new ArrayList<TitleValueColorEntity>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setData(List<TitleValueColorEntity> data) {
        // A null list is replaced by an empty one, which draws nothing.
        this.data = data == null ? new ArrayList<TitleValueColorEntity>() : data;
    }

    /** 大小不定时取 200dp 见方 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** 各项所占的角度，总和 360 */
    float[] getSweepAngles() {
        float total = 0;
        for (TitleValueColorEntity entity : data) {
            total += entity.getValue();
        }
        float[] angles = new float[data.size()];
        for (int i = 0; i < angles.length; i++) {
            // E.g. values 1, 1 and 2 give total 4 and angles 90, 90 and 180; a total of 0 or less
            // makes every angle 0.
            angles[i] = total <= 0 ? 0 : data.get(i).getValue() / total * 360f;
        }
        return angles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The diameter is the smaller side of the area inside the padding, and the circle is
        // centered in that area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float radius = size / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] angles = getSweepAngles();
        // Canvas angles start at 3 o'clock and run clockwise, so -90 starts at 12 o'clock.
        float start = -90;
        for (int i = 0; i < angles.length; i++) {
            paint.setColor(data.get(i).getColor());
            // useCenter true joins each arc to the center, so each piece is a filled wedge.
            canvas.drawArc(oval, start, angles[i], true, paint);
            String title = data.get(i).getTitle();
            if (title != null && title.length() > 0 && angles[i] > 0) {
                // The label sits at 60% of the radius along the wedge's middle angle; e.g. a first
                // wedge of 90 degrees has its middle at -45, up and to the right.
                double middle = Math.toRadians(start + angles[i] / 2);
                float x = (float) (cx + radius * 0.6f * Math.cos(middle));
                // Subtracting half of ascent plus descent shifts the baseline so the text is
                // vertically centered on that point.
                float y = (float) (cy + radius * 0.6f * Math.sin(middle)) - (textPaint.ascent() + textPaint.descent()) / 2;
                canvas.drawText(title, x, y, textPaint);
            }
            start += angles[i];
        }
    }

    /** 一块扇形：文字、数值、颜色 */
    public static class TitleValueColorEntity {
        private String title;
        private float value;
        private int color;

        public TitleValueColorEntity(String title, float value, int color) {
            this.title = title;
            this.value = value;
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public float getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }
    }
}
