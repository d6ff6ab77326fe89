/*
 * Holds the details of a single position (title, code, level, company and audit fields) as a
 * Parcelable. The field declaration order and the parcel order differ. writeToParcel and the
 * Parcel constructor share their own sequence, eleven strings from updater to jobTitle followed by
 * jobTitleLvl as an int, and only that sequence has to match.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 岗位详情<br>
 */
public class PositionsItemsEntity implements Parcelable {

    private String description;
    private String creater;
    /**
     * The only int field. It is written last in the parcel, after all eleven strings.
     */
    private int jobTitleLvl;
    private String jobTitleEn;
    private String id;
    private String jobTitleCode;
    private String companyId;
    private String jobTitle;
    private String updater;
    private String createTime;
    /**
     * Held as a String rather than a boolean, so its value is kept as text and may be null.
     */
    private String active;
    private String updateTime;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getJobTitleCode() {
        return jobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        this.jobTitleCode = jobTitleCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getJobTitleEn() {
        return jobTitleEn;
    }

    public void setJobTitleEn(String jobTitleEn) {
        this.jobTitleEn = jobTitleEn;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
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
        // The order here is fixed by the constructor below, not by the field list above. For
        // example, updater goes first even though it is declared ninth. Moving a line in one
        // method without the other makes each later readString return a neighbouring field's
        // value.
        dest.writeString(this.updater);
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.active);
        dest.writeString(this.creater);
        dest.writeString(this.jobTitleCode);
        dest.writeString(this.companyId);
        dest.writeString(this.jobTitleEn);
        dest.writeString(this.jobTitle);
        // Written after the strings, so the constructor calls readInt only after its eleven
        // readString calls.
        dest.writeInt(this.jobTitleLvl);
    }


    /**
     * Leaves every String null and jobTitleLvl at 0 until the setters run.
     */
    public PositionsItemsEntity() {
    }

    /**
     * Mirrors writeToParcel line for line. A Parcel holds no field names, so position alone
     * decides which value lands in which field.
     */
    protected PositionsItemsEntity(Parcel in) {
        this.updater = in.readString();
        this.id = in.readString();
        this.description = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.active = in.readString();
        this.creater = in.readString();
        this.jobTitleCode = in.readString();
        this.companyId = in.readString();
        this.jobTitleEn = in.readString();
        this.jobTitle = in.readString();
        this.jobTitleLvl = in.readInt();

    }

    /**
     * The Android framework looks this field up by name when unparcelling, so it must keep the
     * name CREATOR and stay public static final.
     */
    public static final Creator<PositionsItemsEntity> CREATOR = new Creator<PositionsItemsEntity>() {
        @Override
        public PositionsItemsEntity createFromParcel(Parcel source) {
            return new PositionsItemsEntity(source);
        }

        @Override
        public PositionsItemsEntity[] newArray(int size) {
            return new PositionsItemsEntity[size];
        }
    };
}
