/*
 * Carries a company's invoicing details as plain fields with accessors and no logic: address, bank
 * account and name, company name, taxpayer id and type, telephone, an einvoice value and an id.
 * Unlike the invoice form and invoice type classes, it is not Parcelable.
 */
package com.welmelin.telmevel.entity;

public class InvoiceInfoEntity {
    private String address;
    private String bankAccount;
    private String bankName;
    private String companyName;
    /**
     * Has a getter but no setter, so no method of this class changes it from 0.
     */
    private int einvoice;
    private int id;
    /**
     * Getter only as well; it stays null unless filled from outside these methods.
     */
    private String taxpayerId;
    private int taxpayerType;
    private String telephone;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getEinvoice() {
        return einvoice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public int getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(int taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
