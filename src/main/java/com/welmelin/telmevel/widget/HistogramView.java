/*
 * Draws a bar chart: four grid lines above an axis, one bar per value with a value label above it,
 * and a shortened category label below. setProgress supplies the values and both label lists.
 * Measuring sizes the width from the bar count. Drawing divides each value by a rounded scale
 * maximum that setSample takes from aniProgress. The bar geometry fields are pixels shared by
 * setWidth and onDraw, so both stay consistent when a setter changes them.
 */
package com.welmelin.telmevel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.utils.AppInfoUtil;
import com.welmelin.telmevel.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class HistogramView extends View {

    /**
     * Holds a copy of the values made in setProgress; setSample and setWidth read it, while onDraw
     * takes bar heights from progress.
     */
    private List<Integer> aniProgress;// 用于动画的进度数据
    private List<Integer> progress;
    private List<String> xWeeks;
    private List<String> textList;

    private int betweenWidth;// 两个柱子的间隔
    private int rectWidth;// 柱子的宽
    private int bothSideWide;// 柱状图两边的空白距离
    /**
     * Starts at the window width and is only ever raised by setWidth, never lowered.
     */
    private int width;// 屏幕宽度
    private final int TRUE = 1;

    private Paint xLinePaint;// x轴的画笔
    private Paint hLinePaint;
    private Paint paint;// 画柱状图所使用的画笔
    private Paint titlePaint;// 底部日期的画笔
    private Paint xLablePaint;

    private int color;// 柱形图颜色

    private HistogramAnimation animation;

    /**
     * Per-bar colors used once setHistogramColors runs; bars past the end of the array fall back
     * to color.
     */
    private int[] colors;
    // 是否设置不同颜色
    private boolean setDeferentColor = false;
    private int xLableLength;

    /**
     * The sizes are given in dp and converted to pixels before init runs, so the same layout looks
     * alike on any screen density.
     */
    public HistogramView(Context context) {
        super(context);
        rectWidth = dip2px(getContext(), 20);
        betweenWidth = dip2px(getContext(), 20);
        width = AppInfoUtil.getInstance(Application.getApplication()).getWindowWidth();
        bothSideWide = dip2px(context, 20);
        color = getResources().getColor(R.color.menu_text_blue);
        xLableLength = 3;
        init(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectWidth = dip2px(getContext(), 20);
        betweenWidth = dip2px(getContext(), 20);
        width = AppInfoUtil.getInstance(Application.getApplication()).getWindowWidth();
        bothSideWide = dip2px(context, 20);
        color = getResources().getColor(R.color.menu_text_blue);
        xLableLength = 3;
        init(context, attrs);
    }

    /**
     * The lists start empty, so drawing before setProgress shows only the grid lines: no labels
     * and no bars.
     */
    private void init(Context context, AttributeSet attrs) {
        aniProgress = new ArrayList<Integer>();

        progress = new ArrayList<Integer>();
        xWeeks= new ArrayList<String>();
        textList = new ArrayList<String>();

        animation = new HistogramAnimation();
        animation.setDuration(1000);
        // 底部横坐标轴画笔
        xLinePaint = new Paint();
        hLinePaint = new Paint();
        titlePaint = new Paint();
        paint = new Paint();
        xLablePaint = new Paint();
        // 设置画笔颜色
        xLinePaint.setColor(Color.DKGRAY);
        hLinePaint.setColor(Color.LTGRAY);
        titlePaint.setColor(getResources().getColor(R.color.title_black));
        titlePaint.setTextAlign(Align.CENTER);
        titlePaint.setTextSize(AppInfoUtil.sp2px(getContext(), 10));
        titlePaint.setAntiAlias(true);

        xLablePaint.setColor(getResources().getColor(R.color.common_gray));
        xLablePaint.setTextSize(AppInfoUtil.sp2px(getContext(), 10));
        xLablePaint.setTextAlign(Align.CENTER);
        xLablePaint.setAntiAlias(true);

    }

    /**
     * The array is not read; the call only schedules a redraw.
     */
    public void setText(int[] text) {
        postInvalidate();
    }


    /**
     * The lists are stored as given. textList needs at least as many entries as progress, because
     * onDraw reads textList.get(i) for each bar.
     */
    public void setProgress(List<Integer> progress, List<String> xWeeks, List<String> textList) {
        this.progress = progress;
        this.xWeeks = xWeeks;
        this.textList = textList;

        aniProgress.clear();
        aniProgress.addAll(progress);
        setMinimumWidth(0);

    }

    /**
     * 计算视图宽度
     */
    private int setWidth() {
        // Example: at density 2 every 20dp size is 40px. Five bars give 2*40 + 5*40 + 4*40 =
        // 440px, so a wider window keeps its width. Thirty bars give 80 + 1200 + 1160 = 2440px,
        // which replaces it.
        int curWidth = 0;
        curWidth = bothSideWide * 2 + rectWidth * aniProgress.size() + betweenWidth * (aniProgress.size() - 1);
        if (width < curWidth) {
            width = curWidth;
        }
        return width;
    }

    /**
     * No redraw is requested; the new color shows on the next draw.
     */
    public void setPaintColor(int color) {
        this.color = color;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 50px below the axis is kept for the category labels, which are drawn at heightY + 40.
        int heightY = getHeight() - 50;// x轴刻线的Y轴坐标

        // 画底部横坐标轴
        canvas.drawLine(0, heightY, this.width, heightY, hLinePaint);
        // The plot area runs from y = 30 down to the axis. Example: a 450px-tall view gives
        // heightY 400, cacheHeight 370 and heightM 92, so grid lines fall at 30, 122, 214 and 306
        // above the axis at 400.
        int cacheHeight = heightY - 30;
        int heightM = cacheHeight / 4;
        hLinePaint.setTextAlign(Align.CENTER);
        for (int i = 0; i < 4; i++) {
            canvas.drawLine(0, heightM * i + 30, this.width,
                    heightM * i + 30, hLinePaint);
        }

        int xWeekBaseY = this.width - 30;
        int xBase = xWeekBaseY / (xWeeks.size() + 1);

        for (int i = 0; i < xWeeks.size(); i++) {
            try {
                // The label is cut to xLableLength * 2 by StringUtil.subStr. If anything was
                // removed, its last character becomes "..." and the result is centered under its
                // bar.
                String text = StringUtil.subStr(xWeeks.get(i), xLableLength * 2);
                if (xWeeks.get(i).length() > text.length()) {
                    text = text.substring(0, text.length() - 1) + "...";
                }
                canvas.drawText(text, bothSideWide
                        + (rectWidth + betweenWidth) * i + rectWidth / 2, heightY + 40, titlePaint);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // The rounded maximum: a value equal to it reaches the top grid line.
        double sample = setSample();

        if (progress != null
                && progress.size() > 0) {
            for (int i = 0; i < progress
                    .size(); i++) {

                int itemProgress = progress
                        .get(i);

                // 实例化画笔
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setTextSize(20);
                if (setDeferentColor) {
                    if (i < colors.length) {
                        paint.setColor(colors[i]);
                    } else {
                        paint.setColor(color);
                    }
                } else {
                    paint.setColor(color);
                }

                // 画矩形
                Rect rect = new Rect();
                rect.left = bothSideWide + (rectWidth + betweenWidth)
                        * i;
                rect.right = rect.left + rectWidth;
                // Example: cacheHeight 370, sample 40 and value 30 give 370 - 277.5 = 92.5,
                // truncated to 92. Adding the 30px top margin puts the top at 122.
                rect.top = (int) (cacheHeight - itemProgress / sample * cacheHeight);
                rect.top = rect.top + 30;
                rect.bottom = heightY;
                canvas.drawRect(rect, paint);
                // The value label sits 5px above the bar top, centered on the bar.
                canvas.drawText(textList.get(i), rect.left + rectWidth / 2, rect.top - 5, xLablePaint);
            }
        }

    }

    /**
     * 把dp转换成px
     *
     * @return 生成的px值
     */
    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 20dp at
        // density 1.33 is 26.6 + 0.5, giving 27.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 由于要设置Y轴刻度相同因此要保证刻度间隔一样
     *
     * @return 返回统一部分
     */
    private double setSample() {
        // Starting at -1 means an empty list yields a scale of 4. min is 10 to the power of the
        // digit count minus one. Example: a max of 37 gives min 10 and a scale of 40; a max of 250
        // gives min 100 and a scale of 300. Maxima of 9 or 10 match neither earlier branch and
        // fall through to 10.
        int sample = -1;
        for (int i = 0; i < aniProgress.size(); i++) {
            if (sample < aniProgress.get(i)) {
                sample = aniProgress.get(i);
            }
        }
        double min = Math.pow(10, (String.valueOf(sample).length() - 1));

        if (sample <= 4)
            return 4d;
        if (sample > 4 && sample <= 8) {
            return 8d;
        }
        if (sample > 10) {
            if (sample <= 1 * min)
                return 1 * min;
            if (sample <= 2 * min)
                return 2 * min;
            if (sample <= 3 * min)
                return 3 * min;
            if (sample <= 4 * min)
                return 4 * min;
            if (sample <= 5 * min)
                return 5 * min;
            if (sample <= 6 * min)
                return 6 * min;
            if (sample <= 7 * min)
                return 7 * min;
            if (sample <= 8 * min)
                return 8 * min;
            if (sample <= 9 * min)
                return 9 * min;
            if (sample <= 10 * min)
                return 10 * min;
        }
        return 10d;
    }

    /**
     * Each frame before the end appends progress[i] * interpolatedTime to aniProgress instead of
     * replacing entries, so the list grows by progress.size() per frame. The final frame changes
     * nothing but still redraws.
     */
    private class HistogramAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.0f) {
                for (int i = 0; i < progress.size(); i++) {
                    aniProgress.add((int) (progress.get(i) * interpolatedTime));
                }

            } else {
                for (int i = 0; i < aniProgress.size(); i++) {

                }
            }
            postInvalidate();
        }
    }

    /**
     * The width comes from the content via setWidth; the height comes from the parent's spec
     * alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int measureSpec) {
        int result = setWidth();

        result = getMeasurement(measureSpec, result);
        return result;
    }

    /**
     * The desired height is 0, so a height is only non-zero when the parent gives an EXACTLY spec;
     * AT_MOST takes min(0, size).
     */
    private int measureHeight(int measureSpec) {
        int result = 0;

        result = getMeasurement(measureSpec, result);
        return result;
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the desired size, and UNSPECIFIED keeps it.
     * Example: a desired 2440 under AT_MOST 1080 becomes 1080.
     */
    private int getMeasurement(int measureSpec, int result) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:// AT_MOST模式，
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * @param num        ： 要判断的数
     * @param MultipleNo ：被除数，一般是10进制所以基本上都是除10 因此可以会得出结论： 如果num的位数和被除数的位数相同，
     *                   得出的结果是以MultipleNo的num次方进行刻度。
     * @return 返回的是一个进制数
     */
    private int keepValue(int num, int MultipleNo) {// 保留末尾的若干个零
        // Returns 10 to the power of how many times num is divided by 10 before it is no longer
        // above MultipleNo. Example: keepValue(3500, 10) divides to 350, 35 and 3, so it returns
        // 1000.
        int n = 1;
        if (num > MultipleNo) {
            num = num / 10;
            n = keepValue(num, MultipleNo) * 10;
        }
        return n;
    }

    /**
     * Changing this or the widths below requests no layout or redraw; the values apply on the next
     * measure and draw. The widths are pixels, not dp.
     */
    public void setxLableLength(int xLableLength) {
        this.xLableLength = xLableLength;
    }

    public void setBetweenWidth(int betweenWidth) {
        this.betweenWidth = betweenWidth;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public void setHistogramColors(int[] color) {
        // setDeferentColor starts false and this is the only place it is set.
        this.setDeferentColor = true;
        this.colors = color;
    }
}
