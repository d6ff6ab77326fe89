/*
 * Shows a view either always or only when a count is positive.
 */
package com.welmelin.telmevel.utils;

import android.view.View;

public class VisibilityUtils {

    public static void setVisibility(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** 有数据才显示 */
    public static void setVisibility(View view, int size) {
        // A zero or negative size hides the view with GONE, which also frees its layout space.
        view.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }
}
