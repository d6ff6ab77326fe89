/*
 * A project record that can be copied between Android components as a Parcelable. Its fields are
 * filled either by the setters or, for a copy, by the protected constructor that reads a Parcel.
 * writeToParcel and that constructor must keep the same field order and types, because a Parcel
 * holds no field names. CREATOR is the entry point the platform uses to rebuild one instance or to
 * allocate an array of them.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjsEntity implements Parcelable {
    private String branch;
    private int branchId;
    /**
     * A boolean kept with the project data; the parcel carries it as a single byte.
     */
    private boolean check;
    private int companyId;
    private String costCenter;
    private int costCenterId;
    private String department;
    /**
     * branchId, companyId, costCenterId and projTypId are ints, while departmentId, memberId and
     * projMgrUserId are Strings. The parcel code writes each one with the matching writeInt or
     * writeString, so changing a type here means changing both parcel methods.
     */
    private String departmentId;
    private String description;
    private String endTime;
    /**
     * funder, memberId, memberName and projNameEn have getters but no setters. Inside this class
     * only the Parcel constructor assigns them, so an instance built with the no-argument
     * constructor leaves them null unless they are filled by reflective field access.
     */
    private String funder;
    private int id;
    private String memberId;
    private String memberName;
    private String no;
    private String projMgr;
    private String projMgrUserId;
    private String projName;
    private String projNameEn;
    private String projTyp;
    private int projTypId;
    private String startTime;

    /**
     * Leaves every String null, every int 0 and check false until the setters run.
     */
    public ProjsEntity() {
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public int getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(int costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFunder() {
        return funder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getProjMgr() {
        return projMgr;
    }

    public void setProjMgr(String projMgr) {
        this.projMgr = projMgr;
    }

    public String getProjMgrUserId() {
        return projMgrUserId;
    }

    public void setProjMgrUserId(String projMgrUserId) {
        this.projMgrUserId = projMgrUserId;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getProjNameEn() {
        return projNameEn;
    }

    public String getProjTyp() {
        return projTyp;
    }

    public void setProjTyp(String projTyp) {
        this.projTyp = projTyp;
    }

    public int getProjTypId() {
        return projTypId;
    }

    public void setProjTypId(int projTypId) {
        this.projTypId = projTypId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in declaration order, and the Parcel constructor reads them back in
        // this same sequence. Inserting, removing or reordering a line here without the mirror
        // change there shifts every later value into the wrong field.
        dest.writeString(this.branch);
        dest.writeInt(this.branchId);
        // true becomes byte 1 and false becomes byte 0; the reader turns any nonzero byte back
        // into true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.companyId);
        dest.writeString(this.costCenter);
        dest.writeInt(this.costCenterId);
        dest.writeString(this.department);
        dest.writeString(this.departmentId);
        dest.writeString(this.description);
        dest.writeString(this.endTime);
        dest.writeString(this.funder);
        dest.writeInt(this.id);
        dest.writeString(this.memberId);
        dest.writeString(this.memberName);
        dest.writeString(this.no);
        dest.writeString(this.projMgr);
        dest.writeString(this.projMgrUserId);
        dest.writeString(this.projName);
        dest.writeString(this.projNameEn);
        dest.writeString(this.projTyp);
        dest.writeInt(this.projTypId);
        dest.writeString(this.startTime);
    }

    /**
     * Rebuilds a project from a Parcel produced by writeToParcel, using for each field the reader
     * that matches its writer.
     */
    protected ProjsEntity(Parcel in) {
        this.branch = in.readString();
        this.branchId = in.readInt();
        // Example: a written 1 reads as 1 != 0, giving true, and a written 0 gives false.
        this.check = in.readByte() != 0;
        this.companyId = in.readInt();
        this.costCenter = in.readString();
        this.costCenterId = in.readInt();
        this.department = in.readString();
        this.departmentId = in.readString();
        this.description = in.readString();
        this.endTime = in.readString();
        this.funder = in.readString();
        this.id = in.readInt();
        this.memberId = in.readString();
        this.memberName = in.readString();
        this.no = in.readString();
        this.projMgr = in.readString();
        this.projMgrUserId = in.readString();
        this.projName = in.readString();
        this.projNameEn = in.readString();
        this.projTyp = in.readString();
        this.projTypId = in.readInt();
        this.startTime = in.readString();
    }

    /**
     * Lets the platform recreate ProjsEntity objects from a Parcel, or size a typed array when a
     * list of them is parcelled.
     */
    public static final Creator<ProjsEntity> CREATOR = new Creator<ProjsEntity>() {
        @Override
        public ProjsEntity createFromParcel(Parcel source) {
            return new ProjsEntity(source);
        }

        @Override
        public ProjsEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new ProjsEntity[size];
        }
    };
}
