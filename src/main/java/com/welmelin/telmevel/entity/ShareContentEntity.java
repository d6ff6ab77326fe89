/*
 * Carries the content, title and target link to be shared; only the content has a setter, and the
 * title and link are read-only here.
 */
package com.welmelin.telmevel.entity;

public class ShareContentEntity {
    private String shareContent;
    private String shareTargetUrl;
    private String shareTitle;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTargetUrl() {
        return shareTargetUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

}
