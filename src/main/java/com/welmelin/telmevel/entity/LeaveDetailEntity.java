/*
 * Mutable record of one dated entry: user, object and company ids, year and month as ints, the
 * day, total time and flow code as strings, and a time unit code. Each field has a plain getter
 * and setter with no checks, so nulls and out-of-range numbers pass through unchanged.
 */
package com.welmelin.telmevel.entity;

public class LeaveDetailEntity {
    private int userId;//工作时间服务器返回ID
    private int objectId;//工作服务器返回ID
    private int wtYear;//年
    private int wtMonth;//月
    private String wtDate;//日
    private int timeUnit;//工作时间单元（1-全天，2-上午，2-下午）
    private String totalTime;//时长
    private String flowCode;//主单ID
    private int CompanyId;//公司ID

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getWtYear() {
        return wtYear;
    }

    public void setWtYear(int wtYear) {
        this.wtYear = wtYear;
    }

    public int getWtMonth() {
        return wtMonth;
    }

    public void setWtMonth(int wtMonth) {
        this.wtMonth = wtMonth;
    }

    public String getWtDate() {
        return wtDate;
    }

    public void setWtDate(String wtDate) {
        this.wtDate = wtDate;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    /**
     * The field is spelled CompanyId with a capital C, so the parameter does not shadow it and no
     * this. prefix is needed. Renaming the field to companyId would turn this line into a
     * self-assignment.
     */
    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
}
