// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the share platforms the
// app names. Written from this app's callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE, TENCENT, WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
