/*
 * Holds an id, an int enableTax flag and a companyId, and passes them through a Parcel as three
 * ints.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxRateEntity implements Parcelable {
    private int id;
    private int enableTax;
    private int companyId;

    /**
     * Reads the three ints in the order writeToParcel writes them (id, enableTax, companyId). This
     * constructor, called through CREATOR, is the only construction path shown, since the class
     * has no public constructor.
     */
    protected TaxRateEntity(Parcel in) {
        id = in.readInt();
        enableTax = in.readInt();
        companyId = in.readInt();
    }

    public static final Creator<TaxRateEntity> CREATOR = new Creator<TaxRateEntity>() {
        @Override
        public TaxRateEntity createFromParcel(Parcel in) {
            return new TaxRateEntity(in);
        }

        @Override
        public TaxRateEntity[] newArray(int size) {
            return new TaxRateEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnableTax() {
        return enableTax;
    }

    public void setEnableTax(int enableTax) {
        this.enableTax = enableTax;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(enableTax);
        dest.writeInt(companyId);
    }
}
