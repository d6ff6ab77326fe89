/*
 * Pairs a display name with an int type code, each read and written through its accessor.
 */
package com.welmelin.telmevel.entity;

public class ReimbursementTypeEntity {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
