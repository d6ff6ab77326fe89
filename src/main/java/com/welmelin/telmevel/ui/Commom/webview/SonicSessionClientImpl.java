/*
 * Forwards each loadUrl from the Sonic session to the WebView set by bindWebView, ignoring
 * extraData.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Sonic会话的网页端：把会话的页面加载到绑定的WebView
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    /**
     * webView stays null until this is called, so it has to run before the session loads a URL.
     */
    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }
}
