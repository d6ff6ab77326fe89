/*
 * Shows a web page with its title bar hidden, opened through launch with a URL extra; initData
 * binds the web view to a sonic session client when one exists, and reloading opens a new copy of
 * this screen with the same URL.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class FlowWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        hintTitlebar();
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, FlowWebViewActivity.class);
        intent.putExtra(BASEURL, url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The client can be null, so binding and clientReady are skipped then.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reLoad() {
        super.reLoad();
        // Reload runs after the base reload, starting a fresh instance with the current baseUrl;
        // finish then closes this one so only the new copy remains.
        Intent intent = new Intent(this, FlowWebViewActivity.class);
        intent.putExtra(BASEURL, baseUrl);
        startActivity(intent);
        finish();
    }
}
