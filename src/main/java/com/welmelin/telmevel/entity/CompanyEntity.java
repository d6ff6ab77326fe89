/*
 * Holds a company's int id, its name and an expiry flag, each with a plain getter and setter. The
 * flag is read through isExpiry and defaults to false.
 */
package com.welmelin.telmevel.entity;

public class CompanyEntity {
    private int companyId;
    private String companyName;
    private boolean expiry;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isExpiry() {
        return expiry;
    }

    public void setExpiry(boolean expiry) {
        this.expiry = expiry;
    }

}
