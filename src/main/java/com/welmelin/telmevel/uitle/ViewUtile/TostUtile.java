/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.welmelin.telmevel.uitle.ViewUtile;

import android.widget.Toast;

import com.welmelin.telmevel.appcommon.Application;

public class TostUtile {


    public static void show(String str) {

        Toast.makeText(Application.getApplication(), str, Toast.LENGTH_SHORT).show();

    }
}
