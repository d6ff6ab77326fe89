// Stand-in for the VasSonic web page cache SDK (not served): the web view side of a session; the
// app's SonicSessionClientImpl extends it and loads URLs into its web view. With no cache, every
// resource comes from the network (requestResource answers null).
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    SonicSession session;

    /** Loads the page into the web view. */
    public abstract void loadUrl(String url, Bundle extraData);

    /** The web view is set up: the session's page is loaded. */
    public boolean clientReady() {
        if (session == null) {
            return false;
        }
        session.onClientReady();
        return true;
    }

    /** A cached response for the URL, or null to load it from the network. */
    public Object requestResource(String url) {
        return null;
    }

    public void pageFinish(String url) {
    }
}
