// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the Sina Weibo handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
