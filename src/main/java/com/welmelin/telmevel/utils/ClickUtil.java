/*
 * Blocks repeated taps across the whole app: isFastClick returns true within 1000 ms of the last
 * accepted call, and only accepted calls reset that time.
 */
package com.welmelin.telmevel.utils;

/**
 * 防止短时间内重复点击
 */
public class ClickUtil {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean fast = currentTime - lastClickTime < MIN_DELAY_TIME;
        if (!fast) {
            lastClickTime = currentTime;
        }
        return fast;
    }
}
