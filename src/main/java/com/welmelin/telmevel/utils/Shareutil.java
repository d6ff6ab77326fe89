/*
 * Sends plain text or a UMWeb link to QQ, or a UMWeb link to Sina, through the Umeng ShareAction
 * builder. Every share reports back to one static listener that shows a short message through
 * TostUtil.
 */
package com.welmelin.telmevel.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class Shareutil {
    /**
     * All three share methods use this one listener, so changing a message here changes it for
     * every platform. onStart does nothing.
     */
    static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            TostUtil.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            TostUtil.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            TostUtil.show("取消");
        }
    };
    /**
     * Each call builds a new ShareAction bound to the given activity and sets platform, content
     * and callback before share() starts it.
     */
    public static void shareTextToQQ(Activity activity,String text) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withText(text).setCallback(umShareListener).share();
    }
    public static void shareWebToQQ(Activity activity,UMWeb umWeb) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb).setCallback(umShareListener).share();
    }
    /**
     * Works the same way as shareWebToQQ, except that it targets SHARE_MEDIA.SINA.
     */
    public static void shareWebToSina(Activity activity,UMWeb umWeb) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(umWeb).setCallback(umShareListener).share();
    }
}
