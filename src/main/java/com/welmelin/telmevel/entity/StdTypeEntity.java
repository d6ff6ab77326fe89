/*
 * Wraps a single int basis with a getter and setter.
 */
package com.welmelin.telmevel.entity;

public class StdTypeEntity {


   private int basis;

    public int getBasis() {
        return basis;
    }

    public void setBasis(int basis) {
        this.basis = basis;
    }
}
