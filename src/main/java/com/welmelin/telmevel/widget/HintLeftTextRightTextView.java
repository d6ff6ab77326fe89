/*
 * Keeps a text view left-aligned while only its hint shows and right-aligned once it holds text.
 * Each constructor calls setHintLeft, which colors the hint, picks the starting gravity from the
 * inflated hint and text, and registers a TextWatcher. The watcher then flips gravity on every
 * text change. setmHint and setmText set content and force gravity directly.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welmelin.telmevel.R;

/**
 * 类功能描述：可以为字符串指定其hint在左边，text在右面的文本框
 */
public class HintLeftTextRightTextView extends TextView {

    /**
     * Snapshots of the hint and text taken once at construction; only setHintLeft reads them.
     */
    private CharSequence mHint;
    private CharSequence mText;

    public HintLeftTextRightTextView(Context context) {
        super(context);
        setHintLeft();
    }

    public HintLeftTextRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHintLeft();
    }

    public HintLeftTextRightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHintLeft();
    }

    /**
     * Left gravity is chosen only when a hint exists and the text is empty; every other case,
     * including no hint and no text, ends right-aligned because both inner branches set RIGHT.
     */
    private void setHintLeft() {
        setHintTextColor(getResources().getColor(R.color.partition_line));
        mHint = this.getHint();
        mText = this.getText();
        if (!isNull(mHint) && isNull(mText)) {
            setGravity(Gravity.LEFT);
        } else {
            if (!isNull(mText)) {
                setGravity(Gravity.RIGHT);
            } else {
                setGravity(Gravity.RIGHT);
            }
        }

        // The watcher looks only at the new text, not the hint: an empty result means left,
        // anything else means right.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNull(s)) {
                    setGravity(Gravity.LEFT);
                } else {
                    setGravity(Gravity.RIGHT);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setmHint(CharSequence str) {
        setHint(str);
        // setHint does not fire the TextWatcher, so gravity is set here; it becomes LEFT even if
        // text is already present.
        setGravity(Gravity.LEFT);
    }

    public void setmText(CharSequence str) {
        // setText already runs the watcher, but this later call wins, so even an empty string
        // leaves the view right-aligned until the next text change.
        setText(str);
        setGravity(Gravity.RIGHT);
    }

    /**
     * An empty sequence counts the same as null.
     */
    private boolean isNull(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
