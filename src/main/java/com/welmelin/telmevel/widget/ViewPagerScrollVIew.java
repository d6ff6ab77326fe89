/*
 * A ScrollView that claims a touch gesture only when it would normally intercept it and its
 * GestureDetector also reports a mostly vertical scroll. Horizontal swipes therefore stay with
 * child views. YScrollDetector decides the direction from the scroll distances of each move.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ViewPagerScrollVIew extends ScrollView {


    View.OnTouchListener mGestureListener;
    private GestureDetector mGestureDetector;

    public ViewPagerScrollVIew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both conditions must hold. A drag with dx=3 and dy=10 counts as vertical and may be
        // intercepted, while dx=10 and dy=3 returns false and leaves the gesture to the child.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Equal distances count as horizontal, so a perfect diagonal is not intercepted.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
