// Stand-in for UmengRegistrar of the older Umeng push SDK (the served push 6.0.1 has none): the
// device's push registration id, as the served PushAgent holds it. Written from this app's callers.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
