/*
 * Holds one group record and carries it between Android components as a Parcelable. The record is
 * a name, a group id, a number, a parent id, a code, a job title and two int flags. writeToParcel
 * and the Parcel constructor share an order that differs from the declaration order, since groupId
 * goes before groupName.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchOfficeEntity implements Parcelable{
    private String groupName;
    private int groupId;
    private int no;
    private int parentId;

    private String groupCode;
    private String jobTitle;
    /**
     * isCheck and showBranch are plain ints stored without any range check, and both are 0 when
     * never set.
     */
    private int isCheck;
    private int showBranch;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getShowBranch() {
        return showBranch;
    }

    public void setShowBranch(int showBranch) {
        this.showBranch = showBranch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes groupId before groupName even though groupName is declared first. The constructor
     * reads in this same order, so any reorder must change both methods. Example: the stream is
     * int, string, int, int, string, string, int, int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.no);
        dest.writeInt(this.parentId);
        dest.writeString(this.groupCode);
        dest.writeString(this.jobTitle);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.showBranch);
    }

    /**
     * Leaves groupName, groupCode and jobTitle null and every int 0.
     */
    public BranchOfficeEntity() {
    }

    /**
     * Mirrors the write order starting with readInt for groupId. Starting with readString instead
     * would misread the whole record.
     */
    protected BranchOfficeEntity(Parcel in) {
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.no = in.readInt();
        this.parentId = in.readInt();
        this.groupCode = in.readString();
        this.jobTitle = in.readString();
        this.isCheck = in.readInt();
        this.showBranch = in.readInt();
    }

    /**
     * Looked up by the framework under the name CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<BranchOfficeEntity> CREATOR = new Creator<BranchOfficeEntity>() {
        @Override
        public BranchOfficeEntity createFromParcel(Parcel source) {
            return new BranchOfficeEntity(source);
        }

        @Override
        public BranchOfficeEntity[] newArray(int size) {
            return new BranchOfficeEntity[size];
        }
    };
}
