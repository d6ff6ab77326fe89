/*
 * Pairs a string id with a scale value, also a string, each read and written through its accessor.
 */
package com.welmelin.telmevel.entity;

public class ScaleEntity {
    private String id;
    private String scale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

}
