/*
 * Draws a vertical dashed stroke down the left edge of the view, from the top to the view's
 * current height. The constructor sets up the paint once: stroke style, a 2-pixel width, a color
 * from a resource and a dash effect. onDraw then reuses the same Path and Paint on every frame.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.welmelin.telmevel.R;

class DashedLine extends View{

    private DashPathEffect mDashPathEffect;
    private Paint mPaint = new Paint();
    private Path mPath;

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getResources().getColor(R.color.partition_line));
        mPaint.setStrokeWidth(2);

        mPath = new Path();
        //绘制的第一个数代表多少个像素宽度的线段,第二个数代表多少个宽度的空格
        //如:用10,10绘制了一条虚线,就再用10,10空格绘制,用100,100绘制一条实线又用100,100空格绘制
        float []f = new float[4];
        f[0] = 4;
        f[1] = 4;
        f[2] = 4;
        f[3] = 4;

        // The intervals alternate between "on" and "off" lengths, so 4,4,4,4 gives 4-pixel dashes
        // with 4-pixel gaps. The phase of 2 starts the pattern 2 pixels into the first dash.
        mDashPathEffect = new DashPathEffect(f,2);
        mPaint.setPathEffect(mDashPathEffect);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path runs along x = 0, so the 2-pixel stroke is centred on the view's left edge.
        // mPath is not reset between draws, so each frame adds another identical segment to it.
        mPath.moveTo(0,0);
        mPath.lineTo(0,getHeight());
        canvas.drawPath(mPath,mPaint);
    }

}
