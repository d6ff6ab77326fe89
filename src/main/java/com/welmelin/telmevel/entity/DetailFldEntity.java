/*
 * Holds a field's name, description and two int flags, isShow and isRequired, and makes it
 * Parcelable. writeToParcel and the protected Parcel constructor, reached through CREATOR, agree
 * on the order fieldName, description, isShow, isRequired. Changing one without the other
 * misaligns every later value.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailFldEntity implements Parcelable {
    /**
     * fieldName : wlywMny
     * description : 往来业务支出
     * isShow : 0
     * isRequired : 1
     */

    private String fieldName;
    private String description;
    private int isShow;
    private int isRequired;

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getDescription() {
        return description;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsRequired() {
        return isRequired;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldName);
        dest.writeString(this.description);
        dest.writeInt(this.isShow);
        dest.writeInt(this.isRequired);
    }

    /**
     * The public no-argument constructor lets code create an empty instance and fill it through
     * the setters, without going through a Parcel.
     */
    public DetailFldEntity() {
    }

    protected DetailFldEntity(Parcel in) {
        this.fieldName = in.readString();
        this.description = in.readString();
        this.isShow = in.readInt();
        this.isRequired = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name when unparceling single instances or arrays.
     */
    public static final Creator<DetailFldEntity> CREATOR = new Creator<DetailFldEntity>() {
        @Override
        public DetailFldEntity createFromParcel(Parcel source) {
            return new DetailFldEntity(source);
        }

        @Override
        public DetailFldEntity[] newArray(int size) {
            return new DetailFldEntity[size];
        }
    };
}
