/*
 * Collects the criteria of an invoice filter: a start and end time, an expense code, an invoice
 * code and number, an invoice type, the purchaser and seller names, a source and a status. It only
 * stores them; nothing here checks that startTime comes before endTime or that the codes exist.
 */
package com.welmelin.telmevel.entity;

public class InvFilterEntity {
    private String endTime;
    private String expenseCode;
    private String invoiceCode;
    private String invoiceNumber;
    /**
     * invoiceType and status are ints that default to 0, so a filter built without setting them
     * carries 0 in both rather than an empty value.
     */
    private int invoiceType;
    private String purchaserName;
    private String salesName;
    /**
     * source is free text, and no set of allowed values is enforced.
     */
    private String source;
    /**
     * startTime and endTime are independent strings, so an endTime earlier than startTime is
     * accepted.
     */
    private String startTime;
    private int status;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
