/*
 * Holds one fuelConsumption string that has only a getter, so it is null unless assigned another
 * way.
 */
package com.welmelin.telmevel.entity;

public class StdPrivateCarEntity {
    private String fuelConsumption;

    public String getFuelConsumption() {
        return fuelConsumption;
    }

}
