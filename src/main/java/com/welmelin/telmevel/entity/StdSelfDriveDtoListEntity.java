/*
 * One self-drive band: mileage bounds as doubles with no setters, so they default to 0.0, and an
 * amount string that can be set.
 */
package com.welmelin.telmevel.entity;

public class StdSelfDriveDtoListEntity {
    private String amount;
    private double mileageFrom;
    private double mileageTo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public double getMileageFrom() {
        return mileageFrom;
    }

    public double getMileageTo() {
        return mileageTo;
    }

}
