/*
 * Represents one person as a Parcelable so it can be passed between Android components.
 * writeToParcel flattens the ten fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Beyond that, the class is a mutable bean
 * with one accessor pair per field.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneTreePersonEntity implements Parcelable{
    /**
     * Unlike the int user ids in the other entities, this id is a String and is parcelled with
     * writeString.
     */
    private String userId;
    private String userDspName;
    private int companyId;
    private String jobTitle;
    private String photoGraph;
    /**
     * Stored and parcelled like the other strings, with no processing.
     */
    private String leter;
    private String mobile;
    private String email;
    private int gender;
    //部门
    private String requestorDept;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    /**
     * Leaves every String null and both ints 0. Both constructors are needed: this one for normal
     * construction, the Parcel one for unparcelling.
     */
    public PhoneTreePersonEntity() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLeter() {
        return leter;
    }

    public void setLeter(String leter) {
        this.leter = leter;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userDspName);
        dest.writeInt(this.companyId);
        dest.writeString(this.jobTitle);
        dest.writeString(this.photoGraph);
        dest.writeString(this.leter);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeInt(this.gender);
        dest.writeString(this.requestorDept);
    }

    /**
     * Mirrors writeToParcel exactly: String, String, int, then five Strings, int, String.
     */
    protected PhoneTreePersonEntity(Parcel in) {
        this.userId = in.readString();
        this.userDspName = in.readString();
        this.companyId = in.readInt();
        this.jobTitle = in.readString();
        this.photoGraph = in.readString();
        this.leter = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.gender = in.readInt();
        this.requestorDept = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling, and createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PhoneTreePersonEntity> CREATOR = new Parcelable.Creator<PhoneTreePersonEntity>() {
        @Override
        public PhoneTreePersonEntity createFromParcel(Parcel source) {
            return new PhoneTreePersonEntity(source);
        }

        @Override
        public PhoneTreePersonEntity[] newArray(int size) {
            return new PhoneTreePersonEntity[size];
        }
    };
}
