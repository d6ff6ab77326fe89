/*
 * A ScrollView that reports each scroll offset change to an optional listener and lets a
 * GestureDetector limit when it takes touch events away from its children. onScrollChanged
 * forwards the new and old offsets after ScrollView's own handling. onInterceptTouchEvent
 * intercepts only when ScrollView itself would intercept and YScrollDetector also reports a mostly
 * vertical scroll, so horizontal drags stay with the child views.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    /**
     * Null means no callback is made.
     */
    private ScrollViewListener scrollViewListener = null;
    private GestureDetector mGestureDetector;

    public ObservableScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor creates the gesture detector, since interception relies on it.
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        // Only the XML-inflation constructor removes the fading edge.
        setFadingEdgeLength(0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    // Return false if we're scrolling in the x direction
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the detector only sees events for which ScrollView has
        // already decided to intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: distanceX 12 and distanceY 5 returns false, while distanceX 3 and distanceY
            // 20 returns true; equal distances count as horizontal.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }

    public static interface ScrollViewListener {

        void onScrollChanged(ObservableScrollView scrollView,
                             int x, int y, int oldx, int oldy);

    }
}
