/*
 * Shows a short toast on the application context, and replaces empty, null or literal "null" text
 * with a fixed fallback message.
 */
package com.welmelin.telmevel.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.welmelin.telmevel.appcommon.Application;

public class TostUtil {
    public static void show(String meg) {
        if (TextUtils.isEmpty(meg) || meg.equals("null"))
            meg = "请求异常,请稍后再试。";
        Toast.makeText(Application.getApplication(), meg, Toast.LENGTH_SHORT).show();
    }

}
