/*
 * Holds an app's code and three name strings, name, nameCh and nameEn, each with a plain getter
 * and setter and no logic choosing between them.
 */
package com.welmelin.telmevel.entity;

public class AppsEntity {
    /**
     * No equals or hashCode is defined, so two instances with the same code are still different
     * keys in a set or map.
     */
    private String code;
    private String name;
    private String nameCh;
    private String nameEn;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameCh() {
        return nameCh;
    }

    public void setNameCh(String nameCh) {
        this.nameCh = nameCh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

}
