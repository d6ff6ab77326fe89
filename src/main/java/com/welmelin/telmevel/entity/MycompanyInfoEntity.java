package com.welmelin.telmevel.entity;

public class MycompanyInfoEntity {
    private boolean canClearData;
    private CompanyEntity company;
    private String companyContact;
    private String companyName;
    private String companySize;
    private String email;
    private String industry;
    private String jobTitle;
    private String location;
    private String mobile;
    private String telephone;

    public boolean isCanClearData() {
        return canClearData;
    }

    public CompanyEntity getCompany() {
        return company;
    }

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

    public String getCompanySize() {
        return companySize;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }


    public static class CompanyEntity {
        private String contactAccount;

        public String getContactAccount() {
            return contactAccount;
        }

        public void setContactAccount(String contactAccount) {
            this.contactAccount = contactAccount;
        }

    }
}
