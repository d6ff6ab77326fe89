/*
 * Mutable holder for a company name and a company contact string, both null until set, with no
 * behaviour beyond its getters and setters.
 */
package com.welmelin.telmevel.entity;

public class GetCorpIdEntity {
    private String companyContact;
    private String companyName;

    public String getCompanyContact() {
        return companyContact;
    }

    public void setCompanyContact(String companyContact) {
        this.companyContact = companyContact;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

}
