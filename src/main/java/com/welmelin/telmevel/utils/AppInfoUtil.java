/*
 * Reads the app's version and a device identifier, and converts dp and sp to pixels. The singleton
 * keeps only the application context from the first caller, so getInstance ignores the arguments
 * of later calls. The conversion helpers are static and use whatever context is passed in.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * 应用与设备信息、尺寸换算
 */
public class AppInfoUtil {
    private static AppInfoUtil appInfoUtil;
    private Context context;

    private AppInfoUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppInfoUtil getInstance(Context context) {
        if (appInfoUtil == null) appInfoUtil = new AppInfoUtil(context);
        return appInfoUtil;
    }

    /**
     * Returns null if the package lookup fails, which the version getters turn into "" or 0.
     */
    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 版本名 */
    public String getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /** 版本号 */
    public int getAppCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public WindowManager getWindManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /** 设备唯一标识 */
    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getIMEICode() {
        // Returns the same ANDROID_ID value as getDeviceId, read through the stored application
        // context.
        return getDeviceId(context);
    }

    public static int dptopx(Context context, float dp) {
        // Truncates, while dip2px rounds: at density 1.5, 3.3dp is 4.95px, giving 4 here and 5
        // there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also carries the user's font size setting, so sp results grow with it.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
