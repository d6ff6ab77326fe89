/*
 * Holds four text fields; only description can be set through a method, and the other three are
 * only read here.
 */
package com.welmelin.telmevel.entity;

public class AboutUsEntity {
    private String contactNumber;
    private String contactQQ;
    private String description;
    private String website;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactQQ() {
        return contactQQ;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

}
