// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): an image to share, from a
// drawable resource (the stand-in shares text only).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
