/*
 * Holds a type string with its int id, which reads 0 until setId is called.
 */
package com.welmelin.telmevel.entity;

public class AdvanceTypeEntity {
    private int id;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
