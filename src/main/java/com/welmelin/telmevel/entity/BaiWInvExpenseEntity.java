/*
 * Holds four invoice strings, formatFile, invoiceCode, invoiceNumber and purchaserName, each with
 * a plain getter and setter.
 */
package com.welmelin.telmevel.entity;

public class BaiWInvExpenseEntity {
    private String formatFile;
    /**
     * Code and number are separate strings; this class neither checks their format nor combines
     * them, so any matching is left to callers.
     */
    private String invoiceCode;
    private String invoiceNumber;
    private String purchaserName;

    public String getFormatFile() {
        return formatFile;
    }

    public void setFormatFile(String formatFile) {
        this.formatFile = formatFile;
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

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

}
