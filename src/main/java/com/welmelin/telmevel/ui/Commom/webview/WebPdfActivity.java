/*
 * Web activity for viewing a PDF: launch puts the URL under BASEURL, and initData either hands the
 * WebView to the Sonic session client or loads baseUrl straight into it.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welmelin.telmevel.R;

/**
 * 在网页中查看PDF附件
 */
public class WebPdfActivity extends BaseWebViewActivity {

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.chakanpdf));
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebPdfActivity.class);
        intent.putExtra(BASEURL, url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // bindWebView has to come before clientReady, because the client's loadUrl uses the bound
        // WebView.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else {
            webView.loadUrl(baseUrl);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
