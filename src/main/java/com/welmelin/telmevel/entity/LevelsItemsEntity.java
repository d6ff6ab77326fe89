/*
 * Represents one user level record and makes it Parcelable: level names in two forms, a level
 * number, a description, a company id, a total, an active marker, and creation and update audit
 * fields. All twelve fields are Strings, including id, total and the timestamps, so nothing here
 * parses or validates them. writeToParcel writes the strings from active through userLevelNo, and
 * the protected constructor reads them back in that identical order; CREATOR rebuilds a copy
 * through that constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelsItemsEntity implements Parcelable {
    /**
     * Numeric-looking values such as id, total and companyId are stored as text, and callers must
     * parse them to compute with them.
     */
    private String active;
    private String companyId;
    private String createTime;
    private String creater;
    private String description;
    private String id;
    private String total;
    private String updateTime;
    private String updater;
    private String userLevel;
    private String userLevelEn;
    private String userLevelNo;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * userLevelEn and userLevelNo have getters only; within this class only the Parcel constructor
     * fills them.
     */
    public String getUserLevelEn() {
        return userLevelEn;
    }

    public String getUserLevelNo() {
        return userLevelNo;
    }

    /**
     * Leaves all twelve fields null. It sits beside the Parcel constructor because declaring that
     * one removes Java's implicit default constructor.
     */
    public LevelsItemsEntity() {
    }

    /**
     * Reads the fields without this-qualification but in the same order as writeToParcel; adding a
     * field to one list and not the other shifts every later value.
     */
    protected LevelsItemsEntity(Parcel in) {
        active = in.readString();
        companyId = in.readString();
        createTime = in.readString();
        creater = in.readString();
        description = in.readString();
        id = in.readString();
        total = in.readString();
        updateTime = in.readString();
        updater = in.readString();
        userLevel = in.readString();
        userLevelEn = in.readString();
        userLevelNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records a null field as a null marker and readString returns null for it, so
        // unset fields survive the round trip.
        dest.writeString(active);
        dest.writeString(companyId);
        dest.writeString(createTime);
        dest.writeString(creater);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(total);
        dest.writeString(updateTime);
        dest.writeString(updater);
        dest.writeString(userLevel);
        dest.writeString(userLevelEn);
        dest.writeString(userLevelNo);
    }

    public static final Creator<LevelsItemsEntity> CREATOR = new Creator<LevelsItemsEntity>() {
        @Override
        public LevelsItemsEntity createFromParcel(Parcel source) {
            return new LevelsItemsEntity(source);
        }

        @Override
        public LevelsItemsEntity[] newArray(int size) {
            return new LevelsItemsEntity[size];
        }
    };
}
