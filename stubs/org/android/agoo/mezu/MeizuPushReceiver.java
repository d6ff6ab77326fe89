// Stand-in for the Meizu push channel receiver of the Umeng push SDK (not served). There is no
// Meizu push service here, so a broadcast it gets carries nothing to hand on.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    /**
     * Drops every broadcast, unlike the SDK receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
