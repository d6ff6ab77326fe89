/*
 * Holds one leave type record with a getter and setter for each field: an id, a code, a name
 * string, a type number, a day limit and a cycle value.
 */
package com.welmelin.telmevel.entity;

public class LeaveTypeEntity {
    /**
     * Cycle is a bare int with no unit fixed in this class.
     */
    private int cycle;
    private int id;
    private String leaveCode;
    private String leaveType;
    /**
     * Accepts any int, including zero or negatives; this class does no limit checking.
     */
    private int limitDay;
    private int type;

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeaveCode() {
        return leaveCode;
    }

    public void setLeaveCode(String leaveCode) {
        this.leaveCode = leaveCode;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
