/*
 * Holds one registered invoice line with plain accessors: code, number, date, serial number, task
 * id, and the amount, tax-exclusive amount, tax and tax rate.
 */
package com.welmelin.telmevel.entity;

public class InvoiceRegItemEntity {
    /**
     * The amounts, tax and tax rate are kept as strings, so no arithmetic or rounding happens here
     * and callers must parse them before computing.
     */
    private String exclTax;
    private String invoiceAmount;
    private String invoiceCode;
    /**
     * No setter exists for the date; only its getter reads it.
     */
    private String invoiceDate;
    private String invoiceNo;
    private String serialNo;
    /**
     * This is an int, while InvoiceFormEntity stores its taskId as a String, so passing a value
     * between them needs a conversion.
     */
    private int taskId;
    private String tax;
    private String taxRate;

    public String getExclTax() {
        return exclTax;
    }

    public void setExclTax(String exclTax) {
        this.exclTax = exclTax;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

}
