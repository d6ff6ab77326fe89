/*
 * Two-String holder (currency and sumAmount) that can travel through an Android Parcel.
 * writeToParcel writes currency and then sumAmount, and the protected Parcel constructor reads
 * them back in that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencySumEntity implements Parcelable {
    private String currency;
    private String sumAmount;

    public CurrencySumEntity() {
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.sumAmount);
    }

    protected CurrencySumEntity(Parcel in) {
        this.currency = in.readString();
        this.sumAmount = in.readString();
    }

    /**
     * Android looks up this factory by the field name CREATOR when it unparcels the object.
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<CurrencySumEntity> CREATOR = new Creator<CurrencySumEntity>() {
        @Override
        public CurrencySumEntity createFromParcel(Parcel source) {
            return new CurrencySumEntity(source);
        }

        @Override
        public CurrencySumEntity[] newArray(int size) {
            return new CurrencySumEntity[size];
        }
    };
}
