package com.welmelin.telmevel.entity;

public class StdSelfDriveDtoListEntity {
    private String amount;
    private String mileageFrom;
    private String mileageTo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMileageFrom() {
        return mileageFrom;
    }

    public String getMileageTo() {
        return mileageTo;
    }

}
