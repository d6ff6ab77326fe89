package com.welmelin.telmevel.entity;

public class AttendanceHistsEntity {
    private String address;
    /**
     * timeCard has a getter but no setter; it is a raw string with no parsing here.
     */
    private String timeCard;
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimeCard() {
        return timeCard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
