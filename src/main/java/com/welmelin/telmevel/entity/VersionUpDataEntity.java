/*
 * Holds an update link and a version string; url can be set and read, while ver can only be read.
 */
package com.welmelin.telmevel.entity;

public class VersionUpDataEntity {
    private String url;
    private String ver;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVer() {
        return ver;
    }

}
