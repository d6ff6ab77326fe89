/*
 * Draws a fixed column of 28 index labels in equal slots and maps touch y to a slot. While a
 * finger is down it highlights the slot, reports each change of letter to the listener and shows
 * that letter in the dialog TextView; on release or cancel it clears all three.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;

/**
 * 排序列表右侧的字母索引条：★（新员工）、A-Z、#。
 * 手指按下或滑过某个字母时回调该字母，并在 mDialogTextView 中放大显示，抬起后隐藏。
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"★", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    /**
     * Index into LETTERS, -1 for none; callbacks fire only when the touched index differs from it.
     */
    private int choose = -1;// 选中的字母
    private Paint paint = new Paint();
    private TextView mDialogTextView;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmDialogTextView(TextView mDialogTextView) {
        this.mDialogTextView = mDialogTextView;
    }

    public void setListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** 宽度不定时取一列字母的宽度，高度随父布局 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (24 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // E.g. a height of 560 gives 20-pixel slots and 14-pixel text.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is reset for each letter so the bold typeface and blue of the chosen one
            // do not carry over.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(singleHeight * 0.7f);
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.menu_text_blue));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setColor(getResources().getColor(R.color.common_gray));
            }
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // y is the text baseline, placed at the bottom of slot i.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    /** 按 y 坐标算出所在的字母下标 */
    int letterIndexAt(float y) {
        // Scales y onto the 28 slots and clamps, so a finger dragged above or below the bar still
        // maps to the first or last letter; e.g. y 290 of 560 gives 14.5, index 14, "N".
        int index = (int) (y / getHeight() * LETTERS.length);
        if (index < 0) {
            return 0;
        }
        return index >= LETTERS.length ? LETTERS.length - 1 : index;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int index = letterIndexAt(event.getY());
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Resetting to -1 makes the next press report its letter even when it is the same
                // letter as before.
                choose = -1;
                invalidate();
                if (mDialogTextView != null) {
                    mDialogTextView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(0x22000000);
                // Moves within the same slot do nothing; only a change of slot calls back and
                // redraws.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mDialogTextView != null) {
                        mDialogTextView.setText(LETTERS[index]);
                        mDialogTextView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the bar keeps receiving the whole gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
