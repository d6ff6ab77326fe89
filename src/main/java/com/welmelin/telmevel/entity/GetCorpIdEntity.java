package com.welmelin.telmevel.entity;

public class GetCorpIdEntity {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
