// Replacement for PhotoPicker (me.iwf.photopicker, not served): tells whether images may still be
// loaded for a context (not for a finishing or destroyed activity). Written from this app's callers.
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class AndroidLifecycleUtils {

    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        if (context instanceof ContextWrapper) {
            return canLoadImage(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }
}
