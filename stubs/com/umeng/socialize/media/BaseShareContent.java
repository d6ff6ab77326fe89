// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): one platform's share
// content: title, text and link.
package com.umeng.socialize.media;

public class BaseShareContent {

    private String title;
    private String content;
    private String targetUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** The stand-in shares text only; the thumbnail is not sent. */
    public void setShareImage(UMImage image) {
    }

    /** Title, text and link, one a line, for a text-only share. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, content, targetUrl}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }
}
