/*
 * Describes one form field as a Parcelable value: its name, current value, description, tips, a
 * group of int flags, the isOnlyRead string, a control type and a master id. Callers fill it
 * through setters after the no-argument constructor. Android moves it between components by
 * calling writeToParcel and rebuilding it through CREATOR, which passes the Parcel to the
 * protected constructor. A Parcel stores values by position only, so both methods must list the
 * fields in the same order and with the same types.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewInfoEntity implements Parcelable{

    private String fieldName;
    private String fieldValue;
    private String description;
    private String tips;
    /**
     * The code gives these int flags no fixed range, so any int passed to a setter is stored and
     * parceled unchanged.
     */
    private int isShow;
    private int isRequired;
    private int isReadOnly;
    private int isEdit;
    private int isNotSelect;
    private int isPrint;//1是可以  0是不可以
    /**
     * Unlike the flags, isOnlyRead is a String written with writeString, so a null value comes
     * back as null after a round trip.
     */
    private String isOnlyRead;
    private String ctrlTyp;
    private int masterId;
    private int isShowInList;//该字段是否在明细中展示
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTips(String tips) {
        this.tips = tips;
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

    public String getFieldValue() {
        return fieldValue;
    }

    public String getDescription() {
        return description;
    }

    public String getTips() {
        return tips;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public int getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(int isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getIsNotSelect() {
        return isNotSelect;
    }

    public void setIsNotSelect(int isNotSelect) {
        this.isNotSelect = isNotSelect;
    }
    public String getIsOnlyRead() {
        return isOnlyRead;
    }

    public void setIsOnlyRead(String isOnlyRead) {
        this.isOnlyRead = isOnlyRead;
    }
    public ViewInfoEntity() {
    }


    @Override
    public String toString() {
        // Prints only the name, value, description, tips, isShow, isRequired, ctrlTyp and
        // masterId; the other flags and isOnlyRead are not in the output.
        return "ViewInfoEntity{" +
                "fieldName='" + fieldName + '\'' +
                ", fieldValue='" + fieldValue + '\'' +
                ", description='" + description + '\'' +
                ", tips='" + tips + '\'' +
                ", isShow=" + isShow +
                ", isRequired=" + isRequired +
                ", ctrlTyp='" + ctrlTyp + '\'' +
                ", masterId=" + masterId +
                '}';
    }

    public String getCtrlTyp() {
        return ctrlTyp;
    }

    public void setCtrlTyp(String ctrlTyp) {
        this.ctrlTyp = ctrlTyp;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }
    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }
    public int getIsShowInList() {
        return isShowInList;
    }

    public void setIsShowInList(int isShowInList) {
        this.isShowInList = isShowInList;
    }
    @Override
    public int describeContents() {
        // Zero sets no CONTENTS_FILE_DESCRIPTOR bit, since every field is a String or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: four strings, seven ints from isShow through isShowInList, two
        // strings, then masterId. Moving or inserting a field here without the same change in the
        // Parcel constructor shifts every later read.
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldValue);
        dest.writeString(this.description);
        dest.writeString(this.tips);
        dest.writeInt(this.isShow);
        dest.writeInt(this.isRequired);
        dest.writeInt(this.isReadOnly);
        dest.writeInt(this.isEdit);
        dest.writeInt(this.isNotSelect);
        dest.writeInt(this.isPrint);
        dest.writeInt(this.isShowInList);
        dest.writeString(this.isOnlyRead);
        dest.writeString(this.ctrlTyp);
        dest.writeInt(this.masterId);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Reading isOnlyRead before
     * isShowInList, for example, would take an int slot as a string and misalign every value after
     * it.
     */
    protected ViewInfoEntity(Parcel in) {
        this.fieldName = in.readString();
        this.fieldValue = in.readString();
        this.description = in.readString();
        this.tips = in.readString();
        this.isShow = in.readInt();
        this.isRequired = in.readInt();
        this.isReadOnly = in.readInt();
        this.isEdit = in.readInt();
        this.isNotSelect = in.readInt();
        this.isPrint=in.readInt();
        this.isShowInList=in.readInt();
        this.isOnlyRead = in.readString();
        this.ctrlTyp = in.readString();
        this.masterId = in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel the class;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ViewInfoEntity> CREATOR = new Parcelable.Creator<ViewInfoEntity>() {
        @Override
        public ViewInfoEntity createFromParcel(Parcel source) {
            return new ViewInfoEntity(source);
        }

        @Override
        public ViewInfoEntity[] newArray(int size) {
            return new ViewInfoEntity[size];
        }
    };
}
