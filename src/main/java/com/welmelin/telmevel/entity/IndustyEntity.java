/*
 * Pairs an id string with an industry name, both null until set, through plain getters and
 * setters.
 */
package com.welmelin.telmevel.entity;

public class IndustyEntity {
    private String id;
    private String industry;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

}
