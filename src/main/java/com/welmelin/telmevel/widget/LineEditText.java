/*
 * EditText that draws a thin pink line along its bottom edge on top of its normal rendering.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.welmelin.telmevel.R;

public class LineEditText extends EditText {

    private Paint paint = new Paint();

    // we need this constructor for LayoutInflater
    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.pink));
        paint.setStrokeWidth(0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the line sits above text and background; y is height - 1
        // because y = height lies just outside the view's drawable area.
        canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1, this.getHeight() - 1,
                paint);
    }

}
