// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the share service. It keeps
// the text set last (or the title, text and link of the share content set last) and opens the
// system share sheet with it.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private String shareText = "";

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareText = content;
    }

    /** The system share sheet is sent text only, so an image is not passed on. */
    public void setShareMedia(UMImage image) {
    }

    public void setShareMedia(BaseShareContent content) {
        shareText = content.getText();
    }

    public void openShare(Activity activity, boolean forceShowPanel) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
