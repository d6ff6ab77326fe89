// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): share content for Sina.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
