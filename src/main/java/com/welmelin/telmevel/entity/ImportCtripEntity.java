/*
 * Holds one imported order expense as a flat set of fields, named for flight charges, a hotel
 * stay, a city, the expense category, the invoice type and a trip leg, each with its own accessor.
 * No method computes or checks anything: amounts, rates, dates and day counts are stored as
 * strings exactly as set. Each setter assigns only its own field, so related fields are never kept
 * in step with one another.
 */
package com.welmelin.telmevel.entity;

public class ImportCtripEntity {
    /**
     * The fare and the fees below are separate strings; setting any of them leaves amount
     * unchanged, because nothing here adds them up.
     */
    private String airTicketPrice;
    private String airlineFuelFee;
    /**
     * amount and localCyAmount are independent; setting one leaves the other as it was, or null if
     * it was never set.
     */
    private String amount;
    /**
     * checkInDate and checkOutDate are not used to work out totalDays, so dates one day apart
     * still report whatever totalDays string was set.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * cityCode, cityName and cityType are three separate fields with no lookup between them.
     */
    private String cityCode;
    private String cityName;
    private String cityType;
    /**
     * dataSource, invoiceType, rooms and type are primitive ints, so each reads 0 before its
     * setter runs, and 0 cannot be told apart from unset.
     */
    private int dataSource;
    private String developmentFund;
    /**
     * expenseCat and expenseCatCode are stored independently, as are expenseType and expenseCode.
     */
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseDate;
    private String expenseIcon;
    private String expenseType;
    private String fuelSurcharge;
    private String hotelName;
    /**
     * This int sits beside the invoiceTypeCode and invoiceTypeName strings, and none of the three
     * setters updates the others.
     */
    private int invoiceType;
    private String invoiceTypeCode;
    private String invoiceTypeName;
    private String localCyAmount;
    private String orderId;
    private String otherTaxes;
    private String remark;
    private int rooms;
    private String tag;
    /**
     * taxRate is text kept exactly as given, so any arithmetic with it must parse it first.
     */
    private String taxRate;
    /**
     * This is a string set on its own, not counted from the check-in and check-out dates.
     */
    private String totalDays;
    private String transACityName;
    /**
     * The trip leg keeps its two ends in transDCityName and transACityName and its dates in
     * transFromDate and transToDate, and none is validated, so a to-date earlier than the
     * from-date is accepted.
     */
    private String transDCityName;
    private String transFromDate;
    private String transToDate;
    private int type;

    public String getAirTicketPrice() {
        return airTicketPrice;
    }

    public void setAirTicketPrice(String airTicketPrice) {
        this.airTicketPrice = airTicketPrice;
    }

    public String getAirlineFuelFee() {
        return airlineFuelFee;
    }

    public void setAirlineFuelFee(String airlineFuelFee) {
        this.airlineFuelFee = airlineFuelFee;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public String getDevelopmentFund() {
        return developmentFund;
    }

    public void setDevelopmentFund(String developmentFund) {
        this.developmentFund = developmentFund;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(String fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeCode() {
        return invoiceTypeCode;
    }

    public void setInvoiceTypeCode(String invoiceTypeCode) {
        this.invoiceTypeCode = invoiceTypeCode;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOtherTaxes() {
        return otherTaxes;
    }

    public void setOtherTaxes(String otherTaxes) {
        this.otherTaxes = otherTaxes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts any int, including zero or a negative count; no range is enforced.
     */
    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public String getTag() {
        return tag;
    }

    /**
     * tag is free text, and no fixed set of values is enforced here.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getTransACityName() {
        return transACityName;
    }

    public void setTransACityName(String transACityName) {
        this.transACityName = transACityName;
    }

    public String getTransDCityName() {
        return transDCityName;
    }

    public void setTransDCityName(String transDCityName) {
        this.transDCityName = transDCityName;
    }

    public String getTransFromDate() {
        return transFromDate;
    }

    public void setTransFromDate(String transFromDate) {
        this.transFromDate = transFromDate;
    }

    public String getTransToDate() {
        return transToDate;
    }

    public void setTransToDate(String transToDate) {
        this.transToDate = transToDate;
    }

    /**
     * type is an int code separate from the expenseType string, and the class gives no meaning to
     * its values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
