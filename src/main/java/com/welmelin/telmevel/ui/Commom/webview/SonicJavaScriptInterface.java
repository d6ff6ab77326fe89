/*
 * Object exposed to a page's JavaScript: getPerformance returns a JSON string whose loadUrlTime is
 * the long extra of the same name from the intent given at construction.
 */
package com.welmelin.telmevel.ui.Commom.webview;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页中的"sonic"对象：页面通过它读取加载耗时的起点（loadUrlTime）
 */
public class SonicJavaScriptInterface {

    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    @JavascriptInterface
    public String getPerformance() {
        JSONObject result = new JSONObject();
        try {
            // When the intent has no loadUrlTime extra, the value is -1.
            result.put("loadUrlTime", intent.getLongExtra("loadUrlTime", -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
