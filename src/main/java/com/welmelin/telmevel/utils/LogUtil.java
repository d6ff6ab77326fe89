/*
 * Writes error and debug logs only in debug builds; release builds drop every call, and
 * String.valueOf logs a null message as "null".
 */
package com.welmelin.telmevel.utils;

import android.util.Log;

import com.welmelin.telmevel.BuildConfig;

/**
 * 日志工具：只在调试包输出
 */
public class LogUtil {

    public static void E(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void D(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
