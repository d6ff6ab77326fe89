/*
 * Plain holder for one staff cost record, with no parcel support. It keeps a requestor name and
 * id, dates, an expense code, type and icon, an amount and a total amount, each exactly as set
 * through its getter and setter.
 */
package com.welmelin.telmevel.entity;

public class StaffCostStatisticItemEntity {
    /**
     * requestorUserId : 0
     * requestorDate : 2018-09-18T06:53:53.735Z
     * expenseCode : x70419529
     * expenseType : x8bce
     * expenseDate : 2018-09-18T06:53:53.735Z
     * amount : 0
     */
    private String requestor;

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * totalAmount and amount are separate strings; nothing here derives one from the other, so
     * each must be set on its own.
     */
    private String totalAmount;

    /**
     * requestorUserId is the only numeric field. Each date is an unparsed string like the sample
     * timestamps above, so ordering or comparing dates needs parsing first.
     */
    private int requestorUserId;
    private String requestorDate;
    private String expenseCode;
    private String expenseType;
    private String expenseDate;
    private String expenseIcon;
    /**
     * Held as a String although the sample above shows a bare number, so callers parse it before
     * any arithmetic.
     */
    private String amount;

    public int getRequestorUserId() {
        return requestorUserId;
    }

    public void setRequestorUserId(int requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    public String getRequestorDate() {
        return requestorDate;
    }

    public void setRequestorDate(String requestorDate) {
        this.requestorDate = requestorDate;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
