/*
 * Carries the defaults used to start a new form: the operating user, the current date, a flow
 * guid, the last departure city, a form data string and a currency list. These are parcelled so
 * they can pass between Android components. writeToParcel and the Parcel constructor handle the
 * six fields in one order, with parcelables and strings interleaved and the typed list last, and
 * CREATOR rebuilds the object through that constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description 新建表单初始化数据
 */

public class FromDefaultDataEntity implements Parcelable {

    private UserInfoEntity operatorUser;
    private String currentDate;
    private String flowGuid;
    private CityInfoEntity lastFromCity;
    private String formData;

    public void setOperatorUser(UserInfoEntity operatorUser) {
        this.operatorUser = operatorUser;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public void setLastFromCity(CityInfoEntity lastFromCity) {
        this.lastFromCity = lastFromCity;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setCurrency(List<CurrencyEntity> currency) {
        this.currency = currency;
    }

    /**
     * Declared below its setter but parcelled after formData, which matches the read order in the
     * Parcel constructor.
     */
    private List<CurrencyEntity> currency;

    public UserInfoEntity getOperatorUser() {
        return operatorUser;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public CityInfoEntity getLastFromCity() {
        return lastFromCity;
    }

    public String getFormData() {
        return formData;
    }

    public List<CurrencyEntity> getCurrency() {
        return currency;
    }

    public static final Creator<FromDefaultDataEntity> CREATOR = new
            Creator<FromDefaultDataEntity>() {
                @Override
                public FromDefaultDataEntity createFromParcel(Parcel source) {
                    return new FromDefaultDataEntity(source);
                }

                @Override
                public FromDefaultDataEntity[] newArray(int size) {
                    return new FromDefaultDataEntity[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested user and city are written with their own class, so the reading side can
        // rebuild them through the class loaders of UserInfoEntity and CityInfoEntity. Null values
        // come back as null.
        dest.writeParcelable(this.operatorUser, 0);
        dest.writeString(this.currentDate);
        dest.writeString(this.flowGuid);
        dest.writeParcelable(this.lastFromCity, 0);
        dest.writeString(this.formData);
        // The currency list goes last, and a null list is read back as null, not as an empty list.
        dest.writeTypedList(this.currency);
    }

    public FromDefaultDataEntity() {
    }

    protected FromDefaultDataEntity(Parcel in) {
        this.operatorUser = in.readParcelable(UserInfoEntity.class.getClassLoader());
        this.currentDate = in.readString();
        this.flowGuid = in.readString();
        this.lastFromCity = in.readParcelable(CityInfoEntity.class.getClassLoader());
        this.formData = in.readString();
        this.currency = in.createTypedArrayList(CurrencyEntity.CREATOR);
    }

    @Override
    public String toString() {
        // Builds a single-line description of every field, quoting the string fields, while nested
        // objects use their own toString.
        return "FromDefaultDataEntity{" +
                "operatorUser=" + operatorUser +
                ", currentDate='" + currentDate + '\'' +
                ", flowGuid='" + flowGuid + '\'' +
                ", lastFromCity=" + lastFromCity +
                ", formData='" + formData + '\'' +
                ", currency=" + currency +
                '}';
    }

}
