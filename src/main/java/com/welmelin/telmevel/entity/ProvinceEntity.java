/*
 * Holds a single province name string, which is set and read only through its two accessors.
 */
package com.welmelin.telmevel.entity;

public class ProvinceEntity {
    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

}
