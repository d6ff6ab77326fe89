/*
 * Holds a single name string with a getter and setter.
 */
package com.welmelin.telmevel.entity;

public class TrainSeatEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
