/*
 * Hides or toggles the on-screen keyboard through the system InputMethodManager.
 */
package com.welmelin.telmevel.uitle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的打开与关闭
 */
public class SoftInputUtils {

    public static void closedSoftInput(Activity activity) {
        // Hiding needs the focused view's window token, so nothing happens when no view has focus.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than only shows; HIDE_IMPLICIT_ONLY lets a call hide the keyboard
        // only when it was shown implicitly.
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
