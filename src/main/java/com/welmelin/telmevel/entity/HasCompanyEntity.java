/*
 * Moves two ints and a list of company records between Android components by flattening them into
 * a Parcel. writeToParcel writes the two ints and then hands the list to writeTypedList, which
 * calls CorpsEntity.writeToParcel for each record. Reading runs the other way: CREATOR calls the
 * Parcel constructor, and createTypedArrayList uses CorpsEntity.CREATOR to rebuild each record.
 * CorpsEntity declares many fields but sends only its int fields and companyName through the
 * Parcel, so every Object-typed field comes back null in a rebuilt copy.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holder for two int flags and a list of company records. hasPwd, hasName and corps all
 * cross a Parcel; a null corps list is rebuilt as null.
 */
public class HasCompanyEntity implements Parcelable{

    /**
     * First value in the Parcel layout. It is stored and returned as is, with no range check, so
     * any int, negative ones included, survives a round trip.
     */
    private int hasPwd;
    /**
     * Second value in the Parcel layout, also unchecked.
     */
    private int hasName;
    /**
     * writeTypedList records the list size, so an empty list comes back as an empty ArrayList
     * rather than null.
     */
    private List<CorpsEntity> corps;

    /**
     * Reads the two ints and the company list in the same order writeToParcel writes them. Any field added to one side
     * must be added to the other at the same position, or every later read shifts.
     */
    protected HasCompanyEntity(Parcel in) {
        hasPwd = in.readInt();
        hasName = in.readInt();
        // Builds a new ArrayList, so this object holds its own list rather than the sender's. Each
        // element goes through CorpsEntity.CREATOR and so lacks the Object fields.
        corps = in.createTypedArrayList(CorpsEntity.CREATOR);
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    public int getHasName() {
        return hasName;
    }

    public void setHasName(int hasName) {
        this.hasName = hasName;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in the
     * next writeToParcel.
     */
    public List<CorpsEntity> getCorps() {
        return corps;
    }

    /**
     * Stores the reference without copying; null is accepted and is parceled as a null list.
     */
    public void setCorps(List<CorpsEntity> corps) {
        this.corps = corps;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor: hasPwd first, then hasName, then corps.
        dest.writeInt(hasPwd);
        dest.writeInt(hasName);
        // Each record is written through CorpsEntity.writeToParcel, so only the fields written
        // there reach the Parcel. A null element is marked with a 0 flag and read back as null.
        dest.writeTypedList(corps);
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are written, which holds because only
        // ints, strings and nested records go in.
        return 0;
    }

    /**
     * The framework looks this static field up by name when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<HasCompanyEntity> CREATOR = new Creator<HasCompanyEntity>() {
        @Override
        public HasCompanyEntity createFromParcel(Parcel in) {
            return new HasCompanyEntity(in);
        }

        @Override
        public HasCompanyEntity[] newArray(int size) {
            return new HasCompanyEntity[size];
        }
    };

    /**
     * Company record with its own Parcel layout, separate from the outer class's, so the outer
     * class can parcel a typed list of it.
     */
    public static class CorpsEntity implements Parcelable {

        /**
         * Like every Object-typed field in this class, this field is never written to a Parcel, so
         * a record rebuilt by CREATOR has it null whatever the sender held.
         */
        private Object groupCode;
        private Object creater;
        private int type;
        private int id;
        private Object industry;
        private Object jobTitle;
        private Object updater;
        private Object updateTime;
        private int status;
        private Object industryDsp;
        private Object companyContact;
        private int agentId;
        private Object companySize;
        /**
         * The only non-int value that crosses the Parcel. readString returns null when null was
         * written, so a null name stays null.
         */
        private String companyName;
        private Object companyCode;
        private int source;
        private Object email;
        private Object contactAccount;
        private int inviteCode;
        private int active;
        private int companyType;
        private int companyId;
        private Object telephone;
        private Object mobile;
        private Object logo;
        private int companyActTyp;
        private int isUsed;
        private Object companySizeDsp;
        private Object location;
        private Object createrName;
        private Object createTime;

        /**
         * Reads twelve values in the exact order writeToParcel writes them: six ints, companyName,
         * then five more ints. Reordering one side shifts every later field; if the first two
         * reads were swapped, id would get type's value and type would get id's.
         */
        protected CorpsEntity(Parcel in) {
            type = in.readInt();
            id = in.readInt();
            companyActTyp = in.readInt();
            isUsed = in.readInt();
            status = in.readInt();
            agentId = in.readInt();
            companyName = in.readString();
            source = in.readInt();
            inviteCode = in.readInt();
            active = in.readInt();
            companyType = in.readInt();
            companyId = in.readInt();
        }

        public Object getCreateTime() {
            return createTime;
        }

        /**
         * Values set here stay with this instance only. For example, a record with createTime set
         * and companyName "A" comes back from a Parcel with companyName "A" and createTime null.
         */
        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getCompanySizeDsp() {
            return companySizeDsp;
        }

        public void setCompanySizeDsp(Object companySizeDsp) {
            this.companySizeDsp = companySizeDsp;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public Object getCreaterName() {
            return createrName;
        }

        public void setCreaterName(Object createrName) {
            this.createrName = createrName;
        }

        public Object getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(Object groupCode) {
            this.groupCode = groupCode;
        }

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
            this.creater = creater;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIndustry() {
            return industry;
        }

        public void setIndustry(Object industry) {
            this.industry = industry;
        }

        public Object getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(Object jobTitle) {
            this.jobTitle = jobTitle;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }

        public int getCompanyActTyp() {
            return companyActTyp;
        }

        public void setCompanyActTyp(int companyActTyp) {
            this.companyActTyp = companyActTyp;
        }

        public int getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(int isUsed) {
            this.isUsed = isUsed;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getIndustryDsp() {
            return industryDsp;
        }

        public void setIndustryDsp(Object industryDsp) {
            this.industryDsp = industryDsp;
        }

        public Object getCompanyContact() {
            return companyContact;
        }

        public void setCompanyContact(Object companyContact) {
            this.companyContact = companyContact;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public Object getCompanySize() {
            return companySize;
        }

        public void setCompanySize(Object companySize) {
            this.companySize = companySize;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Object getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(Object companyCode) {
            this.companyCode = companyCode;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getContactAccount() {
            return contactAccount;
        }

        public void setContactAccount(Object contactAccount) {
            this.contactAccount = contactAccount;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the twelve parceled fields in the order the Parcel constructor reads them. A
            // field meant to survive parceling must be added to both at the same position.
            dest.writeInt(type);
            dest.writeInt(id);
            dest.writeInt(companyActTyp);
            dest.writeInt(isUsed);
            dest.writeInt(status);
            dest.writeInt(agentId);
            dest.writeString(companyName);
            dest.writeInt(source);
            dest.writeInt(inviteCode);
            dest.writeInt(active);
            dest.writeInt(companyType);
            dest.writeInt(companyId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each list
         * element.
         */
        public static final Creator<CorpsEntity> CREATOR = new Creator<CorpsEntity>() {
            @Override
            public CorpsEntity createFromParcel(Parcel in) {
                return new CorpsEntity(in);
            }

            @Override
            public CorpsEntity[] newArray(int size) {
                return new CorpsEntity[size];
            }
        };
    }
}
