// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): share content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
