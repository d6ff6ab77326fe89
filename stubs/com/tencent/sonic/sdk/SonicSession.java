// Stand-in for the VasSonic web page cache SDK (not served): one page's session. When its client
// is ready it has the client load the page's URL; it holds no cached data.
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String url;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url) {
        this.url = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null || destroyed) {
            return false;
        }
        sessionClient = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    public void destroy() {
        destroyed = true;
        if (sessionClient != null) {
            sessionClient.session = null;
        }
    }

    void onClientReady() {
        if (!destroyed && sessionClient != null) {
            sessionClient.loadUrl(url, null);
        }
    }
}
