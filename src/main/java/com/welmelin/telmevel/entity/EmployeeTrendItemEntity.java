/*
 * Plain holder for one employee row in a trend list. Dates, amounts and percentages are all
 * Strings with no parsing or format check, and gender is an int. Each setter stores its argument
 * as given and each getter returns it unchanged, so a field never set stays null, or 0 for gender.
 */
package com.welmelin.telmevel.entity;

public class EmployeeTrendItemEntity {
    private String fromDate;
    /**
     * Stored as a bare int with no range check; an unset instance reports 0, so 0 cannot be told
     * apart from a value that was never assigned.
     */
    private int gender;
    private String mobile;
    private String name;
    private String percent;
    private String photoGraph;
    private String requestorDept;
    private String toCity;
    private String toDate;
    private String userDspName;
    /**
     * Kept as text alongside percent, so any arithmetic on it must parse it first; a null or
     * non-numeric string passes through untouched.
     */
    private String value;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
