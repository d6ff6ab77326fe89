/*
 * Holds three int codes (cycle, leaveInLieu, workType) and five day amounts kept as strings, each
 * behind a plain getter and setter. In the sample, remainingDays 6.00 equals totalDays 30 minus
 * approvalDays 24.00 with usedDays 0, but the class computes nothing and stores each value as
 * given.
 */
package com.welmelin.telmevel.entity;

/**
 * 年假，调休，年假信息
 */
public class LeaveHolidayDaysInfoEntity {


    /**
     * cycle : 0
     * leaveInLieu : 1
     * workType : 2
     * totalDays : 30
     * usedDays : 0
     * approvalDays : 24.00
     * remainingDays : 6.00
     * limitDay : 14
     */

    private int cycle;
    private int leaveInLieu;
    private int workType;
    /**
     * The day amounts are strings, so 30 and 24.00 keep their own formatting. Callers must parse
     * them, and handle null or non-numeric text, before doing any arithmetic.
     */
    private String totalDays;
    private String usedDays;
    private String approvalDays;
    private String remainingDays;
    private String limitDay;
    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getLeaveInLieu() {
        return leaveInLieu;
    }

    public void setLeaveInLieu(int leaveInLieu) {
        this.leaveInLieu = leaveInLieu;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getUsedDays() {
        return usedDays;
    }

    public void setUsedDays(String usedDays) {
        this.usedDays = usedDays;
    }

    public String getApprovalDays() {
        return approvalDays;
    }

    public void setApprovalDays(String approvalDays) {
        this.approvalDays = approvalDays;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(String limitDay) {
        this.limitDay = limitDay;
    }
}
