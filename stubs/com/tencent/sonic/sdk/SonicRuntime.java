// Stand-in for the VasSonic web page cache SDK (not served): what the engine runs on; the app's
// SonicRuntimeImpl extends it. This stand-in caches nothing, so it needs only the context.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
