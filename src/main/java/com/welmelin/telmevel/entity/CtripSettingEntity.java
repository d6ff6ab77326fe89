/*
 * Holds a flat set of integer settings plus an id, each with a plain getter and setter and no
 * other behaviour.
 */
package com.welmelin.telmevel.entity;

/**
 * Unlike the other entities in this package, this class is not Parcelable. Through its implicit
 * constructor every field starts at 0, and setters accept any int with no range check.
 */
public class CtripSettingEntity {
    private int id;
    private int relateTravelForm;
    private int unifiedBooking;
    private int accomStandard;
    private int flightDeptDate;
    private int flightFromCity;
    private int flightToCity;
    private int flightPeople;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelateTravelForm() {
        return relateTravelForm;
    }

    public void setRelateTravelForm(int relateTravelForm) {
        this.relateTravelForm = relateTravelForm;
    }

    public int getUnifiedBooking() {
        return unifiedBooking;
    }

    public void setUnifiedBooking(int unifiedBooking) {
        this.unifiedBooking = unifiedBooking;
    }

    public int getAccomStandard() {
        return accomStandard;
    }

    public void setAccomStandard(int accomStandard) {
        this.accomStandard = accomStandard;
    }

    public int getFlightDeptDate() {
        return flightDeptDate;
    }

    public void setFlightDeptDate(int flightDeptDate) {
        this.flightDeptDate = flightDeptDate;
    }

    public int getFlightFromCity() {
        return flightFromCity;
    }

    public void setFlightFromCity(int flightFromCity) {
        this.flightFromCity = flightFromCity;
    }

    public int getFlightToCity() {
        return flightToCity;
    }

    public void setFlightToCity(int flightToCity) {
        this.flightToCity = flightToCity;
    }

    public int getFlightPeople() {
        return flightPeople;
    }

    public void setFlightPeople(int flightPeople) {
        this.flightPeople = flightPeople;
    }
}
