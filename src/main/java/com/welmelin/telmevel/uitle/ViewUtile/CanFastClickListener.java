/*
 * Click listener that classifies each click as fast or normal, using a one-second window measured
 * from the last click that was not fast, and leaves the result in the protected isFast flag for
 * subclasses.
 */
package com.welmelin.telmevel.uitle.ViewUtile;

import android.view.View;

import com.welmelin.telmevel.utils.LogUtil;

public class CanFastClickListener implements View.OnClickListener {


    private final String TAG = getClass().getName();
    protected boolean isFast = false;

    @Override
    public void onClick(View v) {
        if (isFastAction()) {
            LogUtil.E(TAG, "-------click fast-------:time :");
            isFast = true;
        } else {
            LogUtil.D(TAG, "-------click----------");
            isFast = false;
        }

    }

    /**
     * Updated only on normal clicks, so a burst of taps cannot keep extending the window: taps at
     * 0, 600 and 1200 ms come out normal, fast, normal.
     */
    private long lastClickTime;

    private boolean isFastAction() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFast;
        // A negative difference, from a clock set backwards, counts as a normal click and resets
        // the reference time.
        if (0 <= timeD && timeD <= 1000) {
            //快速点击
            isFast = true;
        } else {
            lastClickTime = time;
            isFast = false;
        }
        return isFast;
    }
}
