/*
 * Opens the main screen after login in a fresh task, with the existing task cleared so back does
 * not return to the login page, then finishes the calling activity.
 */
package com.welmelin.telmevel.utils;

import android.app.Activity;
import android.content.Intent;

import com.welmelin.telmevel.ui.MainActivity;

/**
 * 登录成功后的去向
 */
public class LoginHelper {

    /** 登录信息已由 UserHelper 保存，进入主界面并关闭当前页 */
    public static void nextTo(Activity activity, int type) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
