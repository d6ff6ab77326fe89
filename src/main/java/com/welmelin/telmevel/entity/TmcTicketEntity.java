/*
 * Carries four strings (hrid, tmcAppId, token and url) with accessors and no parcel support;
 * tmcAppId has a getter but no setter in this class.
 */
package com.welmelin.telmevel.entity;

public class TmcTicketEntity {
    private String hrid;
    private String tmcAppId;
    private String token;
    private String url;

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public String getTmcAppId() {
        return tmcAppId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
