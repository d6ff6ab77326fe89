// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): a web page to share (the
// app names the type only).
package com.umeng.socialize.media;

public class UMWeb {
}
