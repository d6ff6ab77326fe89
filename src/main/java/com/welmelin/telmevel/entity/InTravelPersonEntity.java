/*
 * Holds one person record with a leter string, a mobile number, a photoGraph, the requestor and
 * department, a destination city and date, and a user id, all as strings with plain accessors.
 */
package com.welmelin.telmevel.entity;

public class InTravelPersonEntity {
    private String leter;
    private String mobile;
    private String photoGraph;
    private String requestor;
    private String requestorDept;
    private String toCity;
    /**
     * toDate is a plain string, so comparing dates between people compares text unless the caller
     * parses it.
     */
    private String toDate;
    /**
     * userId is the only id field; requestor is a separate string and is not looked up from it.
     */
    private String userId;

    public String getLeter() {
        return leter;
    }

    public void setLeter(String leter) {
        this.leter = leter;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
