/*
 * Implements a 3x3 pattern lock. Each touch event hit-tests the finger against the dots, appends
 * each newly entered dot's id to an ordered list and marks the dot; on release the list is
 * compared with the answer. dispatchDraw connects the chosen dots in that order, plus a trailing
 * segment to the finger while the gesture is live. The chosen list and the show-result flag are
 * shared between touch handling and drawing, and a new press clears both.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：3x3 个圆点，编号 1-9（从左到右、从上到下）。
 * 手指经过一个圆点时回调 onBlockSelected(编号)，抬起时和 setAnswer 的答案比较，回调 onGestureEvent(是否匹配)；
 * 设置了答案又没画对时次数减一，减到 0 回调 onUnmatchedExceedBoundary。
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COUNT = 3;

    private GestureLockView[] mGestureLockViews;
    /**
     * Dot ids in the order entered, each from 1 to 9 and never repeated within one gesture; an id
     * minus one is its index in mGestureLockViews.
     */
    private List<Integer> mChoose = new ArrayList<Integer>();
    private int[] mAnswer;
    /**
     * Wrong attempts left; it drops only when an answer is set and the gesture does not match, and
     * reset() does not restore it.
     */
    private int mTryTimes = 5;
    private OnGestureLockViewListener mOnGestureLockViewListener;

    private Paint mPaint;
    private float mLastX;
    private float mLastY;
    private boolean mShowResult;// 抬起后显示结果，下次按下再清除

    private int mColorNoFinger = 0xFFCCCCCC;
    private int mColorFingerOn = 0xFF2E7CF6;
    private int mColorFingerUpWrong = 0xFFE64340;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mGestureLockViews = new GestureLockView[COUNT * COUNT];
        for (int i = 0; i < mGestureLockViews.length; i++) {
            mGestureLockViews[i] = new GestureLockView(context);
            // Id i + 1 is the dot's number; this same value is stored in mChoose and passed to
            // onBlockSelected.
            mGestureLockViews[i].setId(i + 1);
            addView(mGestureLockViews[i]);
        }
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The grid is square: a height of 0 falls back to the width, otherwise the smaller side
        // wins; e.g. 900x1200 gives size 900, 300-pixel cells and an 18-pixel line.
        int size = height == 0 ? width : Math.min(width, height);
        int cell = size / COUNT;
        int child = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (GestureLockView view : mGestureLockViews) {
            view.measure(child, child);
        }
        mPaint.setStrokeWidth(cell * 0.06f);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COUNT;
        for (int i = 0; i < mGestureLockViews.length; i++) {
            // Index to grid cell: i = 5 gives column 2 and row 1, so with 300-pixel cells the dot
            // spans 600..900 across and 300..600 down.
            int left = (i % COUNT) * cell;
            int top = (i / COUNT) * cell;
            mGestureLockViews[i].layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: a press clears the previous result and then runs the move branch, so
                // the dot under the first touch is selected at once.
                reset();
            case MotionEvent.ACTION_MOVE:
                mLastX = x;
                mLastY = y;
                GestureLockView child = getChildIdByPos(x, y);
                // The contains check stops a dot from being added again when the finger passes
                // back over it.
                if (child != null && !mChoose.contains(child.getId())) {
                    mChoose.add(child.getId());
                    child.setMode(GestureLockView.STATUS_FINGER_ON);
                    if (mOnGestureLockViewListener != null) {
                        mOnGestureLockViewListener.onBlockSelected(child.getId());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release that touched no dot changes nothing: no callback fires and no attempt
                // is used.
                if (mChoose.isEmpty()) {
                    break;
                }
                boolean matched = checkAnswer();
                mShowResult = true;
                if (mAnswer != null && !matched) {
                    mTryTimes--;
                    for (GestureLockView view : mGestureLockViews) {
                        if (mChoose.contains(view.getId())) {
                            view.setMode(GestureLockView.STATUS_FINGER_UP_WRONG);
                        }
                    }
                }
                if (mOnGestureLockViewListener != null) {
                    mOnGestureLockViewListener.onGestureEvent(matched);
                    // The exhaustion callback follows onGestureEvent(false) and fires on every
                    // further wrong gesture once the count is at or below zero; it needs a
                    // listener, but the count drops either way.
                    if (mAnswer != null && !matched && mTryTimes <= 0) {
                        mOnGestureLockViewListener.onUnmatchedExceedBoundary();
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /** 画过的圆点之间连线，手指还按着时再连到手指 */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mChoose.isEmpty()) {
            return;
        }
        // Lines turn red only after release with an answer set and a mismatch; while drawing, or
        // with no answer, they use the finger-on color.
        boolean wrong = mShowResult && mAnswer != null && !checkAnswer();
        mPaint.setColor(wrong ? mColorFingerUpWrong : mColorFingerOn);
        // Alpha is set after setColor because setColor also replaces the alpha with that of the
        // color.
        mPaint.setAlpha(120);
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < mChoose.size(); i++) {
            View view = mGestureLockViews[mChoose.get(i) - 1];
            float cx = (view.getLeft() + view.getRight()) / 2f;
            float cy = (view.getTop() + view.getBottom()) / 2f;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, cx, cy, mPaint);
            }
            lastX = cx;
            lastY = cy;
        }
        // After release the segment to the last finger position is dropped, leaving only
        // dot-to-dot lines.
        if (!mShowResult) {
            canvas.drawLine(lastX, lastY, mLastX, mLastY, mPaint);
        }
    }

    private boolean checkAnswer() {
        // Order counts: length and every position must match, so 1-2-3 does not match 3-2-1.
        if (mAnswer == null || mAnswer.length != mChoose.size()) {
            return false;
        }
        for (int i = 0; i < mAnswer.length; i++) {
            if (mAnswer[i] != mChoose.get(i)) {
                return false;
            }
        }
        return true;
    }

    /** 手指所在的圆点：只认圆点中间的区域，斜着划过两点之间时不会误选 */
    private GestureLockView getChildIdByPos(float x, float y) {
        for (GestureLockView view : mGestureLockViews) {
            // Only the inner square counts, a fifth of the width in from each edge; a 300-pixel
            // cell hits only within 60..240, so the gap between dots selects nothing.
            int padding = view.getWidth() / 5;
            if (x >= view.getLeft() + padding && x <= view.getRight() - padding
                    && y >= view.getTop() + padding && y <= view.getBottom() - padding) {
                return view;
            }
        }
        return null;
    }

    private void reset() {
        mChoose.clear();
        mShowResult = false;
        for (GestureLockView view : mGestureLockViews) {
            view.setMode(GestureLockView.STATUS_NO_FINGER);
        }
    }

    public void setAnswer(int[] answer) {
        this.mAnswer = answer;
    }

    /** 允许画错的次数 */
    public void setUnMatchExceedBoundary(int boundary) {
        this.mTryTimes = boundary;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.mOnGestureLockViewListener = listener;
    }

    public interface OnGestureLockViewListener {
        /** 选中了一个圆点 */
        void onBlockSelected(int cId);

        /** 一次手势结束，是否和答案一致 */
        void onGestureEvent(boolean matched);

        /** 画错次数用完 */
        void onUnmatchedExceedBoundary();
    }

    /** 一个圆点 */
    private class GestureLockView extends View {
        static final int STATUS_NO_FINGER = 0;
        static final int STATUS_FINGER_ON = 1;
        static final int STATUS_FINGER_UP_WRONG = 2;

        private int mode = STATUS_NO_FINGER;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GestureLockView(Context context) {
            super(context);
        }

        void setMode(int mode) {
            this.mode = mode;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Ring radius is 30% of the cell side and the filled center 30% of that, e.g. 90 and
            // 27 pixels for a 300-pixel cell.
            float radius = Math.min(getWidth(), getHeight()) * 0.3f;
            int color = mode == STATUS_FINGER_ON ? mColorFingerOn
                    : mode == STATUS_FINGER_UP_WRONG ? mColorFingerUpWrong : mColorNoFinger;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius * 0.08f);
            canvas.drawCircle(cx, cy, radius, paint);
            if (mode != STATUS_NO_FINGER) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius * 0.3f, paint);
            }
        }
    }
}
