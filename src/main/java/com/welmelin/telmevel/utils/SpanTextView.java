/*
 * A ClickableSpan for privacy-policy link text. A tap opens ApiConfig.PAGE_SERVER_IP plus
 * "rule.html" in whichever app handles ACTION_VIEW.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welmelin.telmevel.config.ApiConfig;

/**
 * 隐私提示里《隐私协议》的链接：点击用浏览器打开隐私协议页面（与注册页的隐私协议同一地址）
 */
public class SpanTextView extends ClickableSpan {
    private final Context context;

    public SpanTextView(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intentPrivacy = new Intent();
        intentPrivacy.setAction(Intent.ACTION_VIEW);
        String privacy = ApiConfig.PAGE_SERVER_IP + "rule.html";
        intentPrivacy.setData(Uri.parse(privacy));
        // No new-task flag is added, so the span must be built with an Activity context.
        context.startActivity(intentPrivacy);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Blue with no underline replaces the default link style.
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }
}
