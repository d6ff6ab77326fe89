/*
 * Parcelable profile record for one user. It holds a long flat set of string and int fields plus
 * one nested BankAccountInfoEntity and a list of UserGroupBean entries. The no-argument
 * constructor leaves strings and nested values null and ints 0, and every field except signature
 * has a setter. writeToParcel and the protected Parcel constructor move the fields in one fixed
 * sequence and hand the nested object and each list element to their own parcel code, so those
 * bytes sit inside this record's bytes. CREATOR rebuilds a record on the receiving side through
 * that constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class PersonMessageEntity implements Parcelable {
    private String areaName;
    /**
     * May be null. The parcel code writes a null marker for it and reads it back as null, so a
     * missing bank record survives a round trip.
     */
    private BankAccountInfoEntity bankAccountInfo;
    private String branchName;
    private String costCenter;
    private String credentialType;
    private String email;
    /**
     * gender and the three is* flags are plain ints with no range check. Any int value round-trips
     * unchanged, and 0 is what an unset field holds.
     */
    private int gender;
    private String hrid;
    private String identityCardId;
    private int isEmailVerified;
    private int isMobileHide;
    private int isMobileVerified;
    private String language;
    private String locationName;
    private String mobile;
    private String photoGraph;
    private String signature;
    private String userDspName;
    /**
     * May be null or empty, and the two cases stay distinct through a parcel: null comes back as
     * null, and an empty list comes back as an empty ArrayList.
     */
    private List<UserGroupBean> userGroup;
    private String userLevel;
    private int viewRptPer;

    public PersonMessageEntity() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public BankAccountInfoEntity getBankAccountInfo() {
        return bankAccountInfo;
    }

    public void setBankAccountInfo(BankAccountInfoEntity bankAccountInfo) {
        this.bankAccountInfo = bankAccountInfo;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public String getIdentityCardId() {
        return identityCardId;
    }

    public void setIdentityCardId(String identityCardId) {
        this.identityCardId = identityCardId;
    }

    public int getIsEmailVerified() {
        return isEmailVerified;
    }

    public void setIsEmailVerified(int isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public int getIsMobileHide() {
        return isMobileHide;
    }

    public void setIsMobileHide(int isMobileHide) {
        this.isMobileHide = isMobileHide;
    }

    public int getIsMobileVerified() {
        return isMobileVerified;
    }

    public void setIsMobileVerified(int isMobileVerified) {
        this.isMobileVerified = isMobileVerified;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    /**
     * No setter exists. Within this class only the Parcel constructor assigns signature, so a
     * record built with the no-argument constructor returns null here unless reflection fills it.
     */
    public String getSignature() {
        return signature;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it also
     * change this record.
     */
    public List<UserGroupBean> getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(List<UserGroupBean> userGroup) {
        this.userGroup = userGroup;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public int getViewRptPer() {
        return viewRptPer;
    }

    public void setViewRptPer(int viewRptPer) {
        this.viewRptPer = viewRptPer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout and must match the constructor read for read.
        // Inserting, dropping or reordering a field on one side only makes every later read take
        // the wrong bytes; for example, swapping gender and hrid would make readInt consume part
        // of a string.
        dest.writeString(this.areaName);
        // writeParcelable writes the concrete class name before the object's own fields, or a null
        // marker when the field is null. It also passes flags on to the nested write.
        dest.writeParcelable(this.bankAccountInfo, flags);
        dest.writeString(this.branchName);
        dest.writeString(this.costCenter);
        dest.writeString(this.credentialType);
        dest.writeString(this.email);
        dest.writeInt(this.gender);
        dest.writeString(this.hrid);
        dest.writeString(this.identityCardId);
        dest.writeInt(this.isEmailVerified);
        dest.writeInt(this.isMobileHide);
        dest.writeInt(this.isMobileVerified);
        dest.writeString(this.language);
        dest.writeString(this.locationName);
        dest.writeString(this.mobile);
        dest.writeString(this.photoGraph);
        dest.writeString(this.signature);
        dest.writeString(this.userDspName);
        // Writes the element count, or -1 for a null list, then each element's fields without any
        // class name. This is why the reader has to name UserGroupBean.CREATOR.
        dest.writeTypedList(this.userGroup);
        dest.writeString(this.userLevel);
        dest.writeInt(this.viewRptPer);
    }

    protected PersonMessageEntity(Parcel in) {
        this.areaName = in.readString();
        // The class loader of BankAccountInfoEntity is supplied so the class name read from the
        // parcel can be resolved; a null marker yields null.
        this.bankAccountInfo = in.readParcelable(BankAccountInfoEntity.class.getClassLoader());
        this.branchName = in.readString();
        this.costCenter = in.readString();
        this.credentialType = in.readString();
        this.email = in.readString();
        this.gender = in.readInt();
        this.hrid = in.readString();
        this.identityCardId = in.readString();
        this.isEmailVerified = in.readInt();
        this.isMobileHide = in.readInt();
        this.isMobileVerified = in.readInt();
        this.language = in.readString();
        this.locationName = in.readString();
        this.mobile = in.readString();
        this.photoGraph = in.readString();
        this.signature = in.readString();
        this.userDspName = in.readString();
        // A count of -1 yields null. Otherwise an ArrayList of exactly that many entries is built,
        // each one through UserGroupBean.CREATOR.
        this.userGroup = in.createTypedArrayList(UserGroupBean.CREATOR);
        this.userLevel = in.readString();
        this.viewRptPer = in.readInt();
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR; newArray
     * only allocates an array of the given size filled with nulls.
     */
    public static final Creator<PersonMessageEntity> CREATOR = new Creator<PersonMessageEntity>() {
        @Override
        public PersonMessageEntity createFromParcel(Parcel source) {
            return new PersonMessageEntity(source);
        }

        @Override
        public PersonMessageEntity[] newArray(int size) {
            return new PersonMessageEntity[size];
        }
    };

    /**
     * Bank details nested in the profile. Its three strings are written and read as accountName,
     * bankAccount, bankName. Both methods below must keep that order, because the outer record's
     * later fields follow these bytes directly.
     */
    public static class BankAccountInfoEntity implements Parcelable {
        private String accountName;
        private String bankAccount;
        private String bankName;

        public BankAccountInfoEntity() {
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountName);
            dest.writeString(this.bankAccount);
            dest.writeString(this.bankName);
        }

        protected BankAccountInfoEntity(Parcel in) {
            this.accountName = in.readString();
            this.bankAccount = in.readString();
            this.bankName = in.readString();
        }

        public static final Creator<BankAccountInfoEntity> CREATOR = new Creator<BankAccountInfoEntity>() {
            @Override
            public BankAccountInfoEntity createFromParcel(Parcel source) {
                return new BankAccountInfoEntity(source);
            }

            @Override
            public BankAccountInfoEntity[] newArray(int size) {
                return new BankAccountInfoEntity[size];
            }
        };
    }

    /**
     * One group entry of the user. As an element of a typed list its bytes carry no class name, so
     * the reader relies on CREATOR and on groupName, jobTitle, jobTitleCode being read in the
     * order they are written.
     */
    public static class UserGroupBean implements Parcelable {
        private String groupName;
        private String jobTitle;
        private String jobTitleCode;

        public UserGroupBean() {
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getJobTitleCode() {
            return jobTitleCode;
        }

        public void setJobTitleCode(String jobTitleCode) {
            this.jobTitleCode = jobTitleCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupName);
            dest.writeString(this.jobTitle);
            dest.writeString(this.jobTitleCode);
        }

        protected UserGroupBean(Parcel in) {
            this.groupName = in.readString();
            this.jobTitle = in.readString();
            this.jobTitleCode = in.readString();
        }

        /**
         * This is the creator the outer record passes to createTypedArrayList to rebuild each list
         * element.
         */
        public static final Creator<UserGroupBean> CREATOR = new Creator<UserGroupBean>() {
            @Override
            public UserGroupBean createFromParcel(Parcel source) {
                return new UserGroupBean(source);
            }

            @Override
            public UserGroupBean[] newArray(int size) {
                return new UserGroupBean[size];
            }
        };
    }
}
