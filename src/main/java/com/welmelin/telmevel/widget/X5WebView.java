package com.welmelin.telmevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核的 WebView（内核没加载时 X5 自己退回系统 WebView），H5 页面用它显示。
 */
public class X5WebView extends WebView {

    /**
     * Constructors only pass through; all behaviour comes from the X5 WebView.
     */
    public X5WebView(Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when inflating from XML.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
