/*
 * Read-only holder of three month strings and an int flag. It has no setters and no constructor
 * logic, so the fields stay null and 0 unless set by reflection.
 */
package com.welmelin.telmevel.entity;

public class OverduePeriodEntity {
    private String endMth;
    private int isNextYear;
    private String startMth;
    private String upToMth;

    public String getEndMth() {
        return endMth;
    }

    public int getIsNextYear() {
        return isNextYear;
    }

    public String getStartMth() {
        return startMth;
    }

    public String getUpToMth() {
        return upToMth;
    }

}
