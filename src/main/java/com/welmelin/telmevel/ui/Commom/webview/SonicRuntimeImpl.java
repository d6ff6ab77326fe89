/*
 * Passes the context to the SonicRuntime constructor and adds no behaviour of its own.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic引擎运行环境
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
