/*
 * Holds a code, a name and a logo string for one entry; the logo is kept as given, nothing here
 * loads or checks it, and all three fields can be set.
 */
package com.welmelin.telmevel.entity;

public class TmcEntity {
    private String code;
    private String logo;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
