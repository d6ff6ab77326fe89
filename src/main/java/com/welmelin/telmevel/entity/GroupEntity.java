/*
 * Holds a group and job-title record that can be flattened into an Android Parcel. writeToParcel
 * writes the five fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order to rebuild the object.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupEntity implements Parcelable {
    private String groupId;
    private String groupName;
    private String jobTitle;
    private String jobTitleCode;
    /**
     * A primitive int, so it reads 0 until set, and it travels through writeInt rather than
     * writeString.
     */
    private int jobTitleLvl;

    public GroupEntity() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public int getJobTitleLvl() {
        return jobTitleLvl;
    }

    public void setJobTitleLvl(int jobTitleLvl) {
        this.jobTitleLvl = jobTitleLvl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor; swapping two
        // writeString calls would put groupName into groupId on the reading side without any
        // error.
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobTitleCode);
        dest.writeInt(this.jobTitleLvl);
    }

    /**
     * Each read takes the next value in the order writeToParcel wrote it, so a new field must go
     * in at the same position in both methods.
     */
    protected GroupEntity(Parcel in) {
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.jobTitle = in.readString();
        this.jobTitleCode = in.readString();
        this.jobTitleLvl = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel source) {
            return new GroupEntity(source);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };
}
