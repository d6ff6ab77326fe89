/*
 * Holds one car order's details as sixteen String fields, including amount and dates, with no
 * parsing, validation or other logic. Most fields have a getter and setter, but carDescription,
 * carVendorName, departureCity, destinationCity, passengerName, tmcOrderID and xcSerialNo have
 * getters only, so this class never assigns them.
 */
package com.welmelin.telmevel.entity;

public class CarQuickEntity {
    /**
     * The amount is text, so totals across orders need parsing first: joining the strings 12 and
     * 30 gives 1230, not 42.
     */
    private String amount;
    private String carDescription;
    private String carVendorName;
    /**
     * The departure and destination place names have setters, but their separate city fields do
     * not, so updating a place name leaves its city untouched.
     */
    private String departure;
    private String departureCity;
    private String destination;
    private String destinationCity;
    private String employeeName;
    /**
     * Start and end dates are independent strings; nothing here checks that the end falls after
     * the start.
     */
    private String endDate;
    private String orderDate;
    private String orderStatus;
    /**
     * passengerName is kept apart from employeeName, and nothing here requires the two to match.
     */
    private String passengerName;
    private String remark;
    private String startDate;
    private String tmcOrderID;
    private String xcSerialNo;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCarDescription() {
        return carDescription;
    }

    public String getCarVendorName() {
        return carVendorName;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTmcOrderID() {
        return tmcOrderID;
    }

    public String getXcSerialNo() {
        return xcSerialNo;
    }

}
