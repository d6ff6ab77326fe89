/*
 * Holds one field entry (its fieldName, description, tips text, fieldValue and two int flags,
 * isRequired and isShow) and passes it between components as a Parcelable. The protected Parcel
 * constructor, reached through CREATOR, reads six values in the order writeToParcel writes them:
 * tips, isRequired, fieldName, description, fieldValue, isShow.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CostCHIdEntity implements Parcelable{

    /**
     * Any field added later must be read here at the same position it is written in writeToParcel,
     * or every following value is misread.
     */
    protected CostCHIdEntity(Parcel in) {
        tips = in.readString();
        isRequired = in.readInt();
        fieldName = in.readString();
        description = in.readString();
        fieldValue = in.readString();
        isShow = in.readInt();
    }

    public static final Creator<CostCHIdEntity> CREATOR = new Creator<CostCHIdEntity>() {
        @Override
        public CostCHIdEntity createFromParcel(Parcel in) {
            return new CostCHIdEntity(in);
        }

        @Override
        public CostCHIdEntity[] newArray(int size) {
            return new CostCHIdEntity[size];
        }
    };

    /**
     * Includes every parceled field, so the output reflects exactly what a parcel round trip
     * preserves.
     */
    @Override
    public String toString() {
        return "CostCHIdEntity{" +
                "tips='" + tips + '\'' +
                ", isRequired=" + isRequired +
                ", fieldName='" + fieldName + '\'' +
                ", description='" + description + '\'' +
                ", fieldValue='" + fieldValue + '\'' +
                ", isShow='" + isShow + '\'' +
                '}';
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * fieldName : date
     * description : 业务日期
     *
     */
    private String tips;
    /**
     * isRequired and isShow are ints rather than booleans, so callers compare them against
     * numbers; the parcel moves them with writeInt and readInt.
     */
    private int isRequired;
    private String fieldName;
    private String description;
    private String fieldValue;
    private int isShow;/**  代表 是否显示*/

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }



    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings and int flags interleaved. Null strings are allowed and come back as null
     * from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(tips);
        dest.writeInt(isRequired);
        dest.writeString(fieldName);
        dest.writeString(description);
        dest.writeString(fieldValue);
        dest.writeInt(isShow);
    }
}
