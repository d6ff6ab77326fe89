// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the WeChat handler (app id
// and secret), for friends or, with setToCircle, for Moments; the system share sheet offers
// WeChat's own choices, so these settings change nothing.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
    }

    public void showCompressToast(boolean show) {
    }
}
