/*
 * Summarizes the receipts against one contract: amounts and dates as strings, the project id, name
 * and manager, and a list of receive history rows. The class has plain accessors only and computes
 * no totals, so the invoiced and not-invoiced amounts are taken exactly as supplied.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ReceiveByContractEntity {
    /**
     * contractAmount, effectiveDate and noInvoiceAmount have getters but no setters, so no method
     * here assigns them.
     */
    private String contractAmount;
    private String effectiveDate;
    private String expiryDate;
    private String invoiceAmount;
    private String noInvoiceAmount;
    private int projId;
    private String projMgr;
    private String projMgrUserId;
    private String projName;
    private List<ReceiveHistoryEntity> receiveBillHistory;

    public String getContractAmount() {
        return contractAmount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getNoInvoiceAmount() {
        return noInvoiceAmount;
    }

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public String getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(String projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's history;
     * the result is null until a list is set.
     */
    public List<ReceiveHistoryEntity> getReceiveBillHistory() {
        return receiveBillHistory;
    }

    public void setReceiveBillHistory(List<ReceiveHistoryEntity> receiveBillHistory) {
        this.receiveBillHistory = receiveBillHistory;
    }

}
