/*
 * Holds a time window as fromTime and toTime strings plus an int isLimit flag; the window's format
 * and order are not checked, and isLimit accepts any int.
 */
package com.welmelin.telmevel.entity;

public class StdTaxiEntity {
    private String fromTime;
    private int isLimit;
    private String toTime;

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

}
