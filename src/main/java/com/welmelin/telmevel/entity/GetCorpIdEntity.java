package com.welmelin.telmevel.entity;

public class GetCorpIdEntity {
    private String companyName;
    private String companyContact;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyContact() {
        return companyContact;
    }
}
