/*
 * Describes one field entry (its control type, name, value, description and tips, plus required
 * and shown flags and a master id) and makes it Parcelable. writeToParcel writes the eight fields
 * in declaration order. The protected Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserReservedEntity implements Parcelable {
    private String ctrlTyp;
    private String description;
    private String fieldName;
    private String fieldValue;
    /**
     * isRequired and isShow are ints rather than booleans. Values other than 0 and 1 are kept as
     * they are, and an unset flag reads as 0.
     */
    private int isRequired;
    private int isShow;
    private int masterId;
    private String tips;

    public UserReservedEntity() {
    }

    public String getCtrlTyp() {
        return ctrlTyp;
    }

    public void setCtrlTyp(String ctrlTyp) {
        this.ctrlTyp = ctrlTyp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no parceled field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, then three ints (isRequired, isShow, masterId), then tips; the
        // constructor must keep this exact sequence.
        dest.writeString(this.ctrlTyp);
        dest.writeString(this.description);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldValue);
        dest.writeInt(this.isRequired);
        dest.writeInt(this.isShow);
        dest.writeInt(this.masterId);
        dest.writeString(this.tips);
    }

    /**
     * Null strings written by writeString read back as null, so unset text stays unset after the
     * round trip.
     */
    protected UserReservedEntity(Parcel in) {
        this.ctrlTyp = in.readString();
        this.description = in.readString();
        this.fieldName = in.readString();
        this.fieldValue = in.readString();
        this.isRequired = in.readInt();
        this.isShow = in.readInt();
        this.masterId = in.readInt();
        this.tips = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<UserReservedEntity> CREATOR = new Creator<UserReservedEntity>() {
        @Override
        public UserReservedEntity createFromParcel(Parcel source) {
            return new UserReservedEntity(source);
        }

        @Override
        public UserReservedEntity[] newArray(int size) {
            return new UserReservedEntity[size];
        }
    };
}
