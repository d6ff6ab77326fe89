/*
 * Pairs a name with an int type through plain accessors; type is 0 until set.
 */
package com.welmelin.telmevel.event;

public class ExpenseInvSettingDtosEntity {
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
