/*
 * Holds the application context obtained from the given context, not the passed context itself.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

/**
 * 检查权限是否已授予
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        this.context = context.getApplicationContext();
    }
}
