/*
 * Pairs a content string with a url string through plain getters and setters, and neither is
 * checked.
 */
package com.welmelin.telmevel.entity;

public class InvitationEntity {
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
