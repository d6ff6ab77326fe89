/*
 * Converts between numeric codes held as text and localized labels for three short lists, each an
 * ordered array of string resource ids. toStr maps code n to the label at index n - 1, and toCode
 * maps a label back to its index + 1. Both directions therefore depend on the array order staying
 * fixed.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;

import com.welmelin.telmevel.R;

/**
 * 加班类型、核算方式、会议公开方式：代码（选择列表的序号 + 1）与显示文字互转
 */
public class StringChangeUtil {
    private static final int[] OVERTIME_TYPES = {R.string.gongzuori, R.string.shuangxiuri, R.string.fadingjiejiari, R.string.gongsijiejiari};
    private static final int[] OVERTIME_MODES = {R.string.shenqingjiabanfei, R.string.shenqingtiaoxiu};
    private static final int[] MEETING_OPEN = {R.string.gongkai, R.string.bugongkai};

    private static String toStr(Context context, int[] ids, String code) {
        try {
            int i = Integer.parseInt(code.trim()) - 1;
            // For example, " 3 " trims to 3, which gives index 2, the third label. "0", "3" for a
            // two-entry list, non-numeric text and null all give "".
            return i >= 0 && i < ids.length ? context.getString(ids[i]) : "";
        } catch (Exception e) {
            return "";
        }
    }

    private static String toCode(Context context, int[] ids, String text) {
        for (int i = 0; i < ids.length; i++) {
            // The comparison is against the label in the current locale, so text in another
            // language does not match and yields "".
            if (context.getString(ids[i]).equals(text)) return String.valueOf(i + 1);
        }
        return "";
    }

    public static String getOverTimeStr(Context context, String type) {
        return toStr(context, OVERTIME_TYPES, type);
    }

    public static String getOverTimeType(Context context, String text) {
        return toCode(context, OVERTIME_TYPES, text);
    }

    public static String getOverTimeModeStr(Context context, String mode) {
        return toStr(context, OVERTIME_MODES, mode);
    }

    public static String getMeetingOpenStr(Context context, String type) {
        return toStr(context, MEETING_OPEN, type);
    }

    public static String getMeetingOpenType(Context context, String text) {
        return toCode(context, MEETING_OPEN, text);
    }
}
