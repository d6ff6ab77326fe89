// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the QQ handler (app id and
// key of the QQ platform).
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
