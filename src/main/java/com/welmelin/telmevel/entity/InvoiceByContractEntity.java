/*
 * Holds invoicing details tied to a contract: client, bank and tax data, contract amounts and
 * dates, the invoiced and not-invoiced amounts, a list of past invoices, the project and its
 * manager, and receiver contact fields. Values are stored as given, and no method computes or
 * checks them.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class InvoiceByContractEntity {
    private String address;
    private String bankAccount;
    private String bankName;
    private String clientId;
    private String clientName;
    /**
     * contractAmount, invoiceAmount and noInvoiceAmount are three independent strings;
     * noInvoiceAmount is not worked out here as contractAmount minus invoiceAmount, so they can
     * disagree.
     */
    private String contractAmount;
    /**
     * contractDate, effectiveDate and expiryDate are unchecked strings, so an expiryDate earlier
     * than effectiveDate is stored as given.
     */
    private String contractDate;
    private String effectiveDate;
    private String expiryDate;
    private String invoiceAmount;
    /**
     * The setter stores the list reference itself, so changes the caller later makes to that list
     * also show through getInvoiceHistorys.
     */
    private List<InvHistoryEntity> invoiceHistorys;
    private String noInvoiceAmount;
    /**
     * projId is an int and reads 0 until set, unlike the string ids, which start as null.
     */
    private int projId;
    private String projMgr;
    /**
     * projMgrUserId and projMgr are stored separately, and setting one does not look up the other.
     */
    private String projMgrUserId;
    private String projName;
    /**
     * The receiver fields are kept apart from address and tel above and may hold different values.
     */
    private String receiverAddress;
    private String receiverName;
    private String receiverPostCode;
    private String receiverTel;
    private String taxNumber;
    private String tel;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public String getContractDate() {
        return contractDate;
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

    public List<InvHistoryEntity> getInvoiceHistorys() {
        return invoiceHistorys;
    }

    public void setInvoiceHistorys(List<InvHistoryEntity> invoiceHistorys) {
        this.invoiceHistorys = invoiceHistorys;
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

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPostCode() {
        return receiverPostCode;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
