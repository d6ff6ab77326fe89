/*
 * Holds one phone-book contact record and lets it travel between Android components as a Parcel.
 * The record carries a user id, the requestor name, account and HR id, a department id and name, a
 * job title code and title, a contact string, a photo string, gender, email, company id and a
 * letter string. Instances are rebuilt through CREATOR, which calls the protected Parcel
 * constructor. That constructor and writeToParcel must handle the fields in the same order and
 * with the same types, because a Parcel stores no field names.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneBookEntity implements Parcelable {

    /**
     * Int fields (user id, department id, gender, company id) go through writeInt/readInt and the
     * rest through writeString/readString, so changing a field's type means changing both the
     * constructor and writeToParcel.
     */
    private int requestorUserId;
    private String requestor;
    private String requestorAccount;
    private String requestorHRID;
    private int requestorDeptId;
    private String requestorDept;
    private String jobTitleCode;
    private String jobTitle;
    private String contact;
    private String photoGraph;
    private int gender;
    private String email;
    private int companyId;
    private String letter;

    /**
     * Rebuilds a record by reading the fourteen fields in exactly the order writeToParcel wrote
     * them. Reading an int where a String was written, or skipping one field, would shift every
     * later field.
     */
    protected PhoneBookEntity(Parcel in) {
        requestorUserId = in.readInt();
        requestor = in.readString();
        requestorAccount = in.readString();
        requestorHRID = in.readString();
        requestorDeptId = in.readInt();
        requestorDept = in.readString();
        jobTitleCode = in.readString();
        jobTitle = in.readString();
        contact = in.readString();
        photoGraph = in.readString();
        gender = in.readInt();
        email = in.readString();
        companyId = in.readInt();
        letter = in.readString();
    }



    public void setRequestorUserId(int requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setRequestorAccount(String requestorAccount) {
        this.requestorAccount = requestorAccount;
    }

    public void setRequestorHRID(String requestorHRID) {
        this.requestorHRID = requestorHRID;
    }

    public void setRequestorDeptId(int requestorDeptId) {
        this.requestorDeptId = requestorDeptId;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhotoGraph(String photoGraph) {
        this.photoGraph = photoGraph;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getRequestorUserId() {
        return requestorUserId;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getRequestorAccount() {
        return requestorAccount;
    }

    public String getRequestorHRID() {
        return requestorHRID;
    }

    public int getRequestorDeptId() {
        return requestorDeptId;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getContact() {
        return contact;
    }

    public String getPhotoGraph() {
        return photoGraph;
    }

    public int getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Android finds this static CREATOR by name when unparcelling. createFromParcel delegates to
     * the protected constructor, and newArray lets other Parcelables read lists of records with
     * createTypedArrayList(PhoneBookEntity.CREATOR).
     */
    public static final Parcelable.Creator<PhoneBookEntity> CREATOR = new Parcelable.Creator<PhoneBookEntity>() {
        @Override
        public PhoneBookEntity createFromParcel(Parcel in) {
            return new PhoneBookEntity(in);
        }

        @Override
        public PhoneBookEntity[] newArray(int size) {
            return new PhoneBookEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestorUserId);
        dest.writeString(requestor);
        dest.writeString(requestorAccount);
        dest.writeString(requestorHRID);
        dest.writeInt(requestorDeptId);
        dest.writeString(requestorDept);
        dest.writeString(jobTitleCode);
        dest.writeString(jobTitle);
        dest.writeString(contact);
        dest.writeString(photoGraph);
        dest.writeInt(gender);
        dest.writeString(email);
        dest.writeInt(companyId);
        dest.writeString(letter);
    }
}
