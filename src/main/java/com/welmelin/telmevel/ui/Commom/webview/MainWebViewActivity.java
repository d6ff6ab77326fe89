/*
 * Shows a web page on top of BaseWebViewActivity's WebView setup. The static launch helpers put
 * the URL, title and optionally a progress flag, or POST data with MODE 2, into the intent.
 * initData loads through the Sonic client when one exists, otherwise by GET or POST. reLoad
 * restarts the activity with the same extras.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welmelin.telmevel.utils.StringUtil;

import org.apache.http.util.EncodingUtils;

public class MainWebViewActivity extends BaseWebViewActivity {
    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(title);
    }

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, MainWebViewActivity.class);
        intent.putExtra(BASEURL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    public static void launch(Context context, String title, String url, boolean useProgress) {
        Intent intent = new Intent(context, MainWebViewActivity.class);
        intent.putExtra(BASEURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(PROGREESS, useProgress);
        context.startActivity(intent);
    }

    /**
     * Passes 2 as MODE together with the DATA extra.
     */
    public static void launch(Context context, String title, String url, String data) {
        Intent intent = new Intent(context, MainWebViewActivity.class);
        intent.putExtra(BASEURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(MODE, 2);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else {
            // A blank postData gives a plain GET. Otherwise its bytes are sent as the POST body to
            // baseUrl.
            if (StringUtil.isBlank(postData)) {
                webView.loadUrl(baseUrl);
            } else {
                webView.postUrl(baseUrl, EncodingUtils.getBytes(postData, "base64"));
            }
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
        Intent intent = new Intent(this, MainWebViewActivity.class);
        // Copies every original extra, then overrides BASEURL with the current baseUrl. finish()
        // leaves only the new instance on the back stack.
        intent.putExtras(getIntent());
        intent.putExtra(BASEURL, baseUrl);
        startActivity(intent);
        finish();
    }
}
