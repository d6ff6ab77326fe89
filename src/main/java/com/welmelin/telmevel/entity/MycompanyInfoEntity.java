/*
 * Carries a company profile. The outer object holds contact details, company size and industry,
 * and a canClearData flag, and a nested CompanyEntity holds its own copy of the company fields.
 * Only CompanyEntity implements Parcelable; the Parcel imports serve that nested class, and the
 * outer class cannot itself be written to a parcel. CompanyEntity flattens its thirteen strings in
 * declaration order in writeToParcel, reads them back in the same order in its Parcel constructor,
 * and uses CREATOR to rebuild itself.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MycompanyInfoEntity {
    /**
     * Getter only; this class never sets it, so it stays false unless filled from outside these
     * methods.
     */
    private boolean canClearData;
    /**
     * Getter only. The field is null unless filled from outside these methods, and dereferencing
     * it then throws NullPointerException.
     */
    private CompanyEntity company;
    /**
     * These outer contact fields share names with fields in CompanyEntity but are separate values,
     * so setting one copy leaves the other unchanged.
     */
    private String companyContact;
    private String companyName;
    /**
     * Size and industry here are separate from companySizeDsp and industryDsp in the nested class,
     * and nothing in this file keeps them in step.
     */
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


    /**
     * A static nested class, so it holds no reference to an outer instance and can be created and
     * parcelled on its own.
     */
    public static class CompanyEntity implements Parcelable {
        /**
         * cliamDate has a getter only. Within this class only the Parcel constructor assigns it,
         * yet writeToParcel still carries it.
         */
        private String cliamDate;
        private String companyCode;
        private String companyContact;
        private String companyId;
        private String companyName;
        private String companySizeDsp;
        private String contactAccount;
        private String email;
        private String industryDsp;
        private String jobTitle;
        private String location;
        private String mobile;
        private String telephone;

        /**
         * Leaves all thirteen strings null; it is needed because declaring the Parcel constructor
         * removes the implicit no-arg one.
         */
        public CompanyEntity() {
        }

        public String getCliamDate() {
            return cliamDate;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getCompanyContact() {
            return companyContact;
        }

        public void setCompanyContact(String companyContact) {
            this.companyContact = companyContact;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanySizeDsp() {
            return companySizeDsp;
        }

        public void setCompanySizeDsp(String companySizeDsp) {
            this.companySizeDsp = companySizeDsp;
        }

        public String getContactAccount() {
            return contactAccount;
        }

        public void setContactAccount(String contactAccount) {
            this.contactAccount = contactAccount;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIndustryDsp() {
            return industryDsp;
        }

        public void setIndustryDsp(String industryDsp) {
            this.industryDsp = industryDsp;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes thirteen strings in declaration order. The Parcel constructor below reads
            // them in exactly this order, and a mismatch would shift every later value into the
            // wrong field.
            dest.writeString(this.cliamDate);
            dest.writeString(this.companyCode);
            dest.writeString(this.companyContact);
            dest.writeString(this.companyId);
            dest.writeString(this.companyName);
            dest.writeString(this.companySizeDsp);
            dest.writeString(this.contactAccount);
            dest.writeString(this.email);
            dest.writeString(this.industryDsp);
            dest.writeString(this.jobTitle);
            dest.writeString(this.location);
            dest.writeString(this.mobile);
            dest.writeString(this.telephone);
        }

        /**
         * This constructor is protected, so code outside this package that is not a subclass
         * rebuilds instances through CREATOR.
         */
        protected CompanyEntity(Parcel in) {
            this.cliamDate = in.readString();
            this.companyCode = in.readString();
            this.companyContact = in.readString();
            this.companyId = in.readString();
            this.companyName = in.readString();
            this.companySizeDsp = in.readString();
            this.contactAccount = in.readString();
            this.email = in.readString();
            this.industryDsp = in.readString();
            this.jobTitle = in.readString();
            this.location = in.readString();
            this.mobile = in.readString();
            this.telephone = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to recreate a CompanyEntity from
         * a parcel.
         */
        public static final Creator<CompanyEntity> CREATOR = new Creator<CompanyEntity>() {
            @Override
            public CompanyEntity createFromParcel(Parcel source) {
                return new CompanyEntity(source);
            }

            @Override
            public CompanyEntity[] newArray(int size) {
                // Returns an array of the requested size whose slots all start null.
                return new CompanyEntity[size];
            }
        };
    }
}
