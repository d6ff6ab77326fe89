/*
 * Displays an image through a matrix that fitCenter first sets to the fitted scale and position;
 * touch gestures then change it. Pinches and double taps scale around the touch point, drags
 * translate, and each change ends in keepInside, which centers or pins the image edges. The scale
 * stays between the fitted scale and four times it, and single taps go to both optional listeners.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 看大图：双指缩放、拖动、双击放大/还原；单击回调 ImageViewOnClick / OnSingleTapListener（一般用来关闭）。
 */
public class MatrixImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private Matrix mMatrix = new Matrix();
    /**
     * The lower zoom limit, the base that MAX_SCALE multiplies, and the level a double tap returns
     * to.
     */
    private float mBaseScale = 1f;// 图片适应控件时的缩放
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private ImageViewOnClick viewOnClick;
    private OnSingleTapListener singleTapListener;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture,
                // which taps and scrolls depend on.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewOnClick != null) {
                    viewOnClick.setListener();
                }
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin absorbs float error, so an image already at the fitted scale is
                // zoomed rather than refitted.
                if (getScale() > mBaseScale * 1.01f) {
                    fitCenter();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances run opposite to the finger's movement, hence the negation.
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }
        });
    }

    public void setViewOnClick(ImageViewOnClick viewOnClick) {
        this.viewOnClick = viewOnClick;
    }

    public void setOnSingleTapListener(OnSingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress the gesture detector is skipped, so two-finger movement
        // does not also drag or count as a tap.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /** 图片缩放到完整显示在控件中间 */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Before layout the width is 0 and this returns early; onSizeChanged runs it again once
        // the size is known. An image with no intrinsic width is also skipped.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // E.g. a 2000x1000 image in a 1000x1000 view: min(0.5, 1.0) = 0.5 gives 1000x500, shifted
        // down 250 to center it.
        mBaseScale = Math.min(getWidth() / dw, getHeight() / dh);
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((getWidth() - dw * mBaseScale) / 2f, (getHeight() - dh * mBaseScale) / 2f);
        setImageMatrix(mMatrix);
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Only uniform scaling and translation are applied, so the X scale entry is the current
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float x, float y) {
        float scale = getScale();
        // The target is clamped to base..4*base; e.g. base 0.5 at scale 1.8 with factor 2 gives
        // min(3.6, 2.0) = 2.0, so the matrix is scaled by 2.0 / 1.8 about the focus point.
        float target = Math.max(mBaseScale, Math.min(scale * factor, mBaseScale * MAX_SCALE));
        mMatrix.postScale(target / scale, target / scale, x, y);
        keepInside();
    }

    /** 图片比控件小的方向居中，比控件大的方向不留白边 */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // E.g. a view 1000 wide with an image 600 wide at left 100: dx = 200 - 100 = 100,
            // which centers it; a 2000-wide image at left 50 instead gets dx = -50.
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    public interface ImageViewOnClick {
        void setListener();
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }
}
