// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the share panel's settings.
// The stand-in's panel is the system share sheet, which lists the device's own apps, and it logs in
// nowhere; so platforms, order and SSO handlers change nothing. Written from this app's callers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public void closeToast() {
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
    }

    public void setPlatformOrder(SHARE_MEDIA... order) {
    }

    public void setSsoHandler(UMSsoHandler handler) {
    }

    /** The handler waiting for this request code's result: none, as no SSO login is started. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
