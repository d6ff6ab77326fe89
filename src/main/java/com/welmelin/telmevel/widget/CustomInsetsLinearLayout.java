/*
 * A LinearLayout that drops the left, top and right system window insets before the standard
 * handling applies them.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根布局：fitsSystemWindows 时只留底部的 inset（软键盘），
 * 标题栏可以延伸到透明状态栏下面，adjustResize 仍然有效。
 */
public class CustomInsetsLinearLayout extends LinearLayout {

    public CustomInsetsLinearLayout(Context context) {
        super(context);
    }

    public CustomInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        // The changed rect goes to the standard handling, which then pads the view only by the
        // remaining bottom inset.
        return super.fitSystemWindows(insets);
    }
}
