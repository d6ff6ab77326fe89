// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): a platform's handler, added
// to the share panel. The stand-in's panel is the system share sheet and it logs in nowhere, so
// adding one changes nothing and there is no login result to pass on.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public void addToSocialSDK() {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
