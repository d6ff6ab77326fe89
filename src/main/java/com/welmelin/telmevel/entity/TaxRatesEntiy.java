/*
 * Describes one tax rate entry (an id, a no string, the rate as a string and an isDefault flag)
 * and makes it Parcelable. The rate is kept as text, so nothing is parsed or rounded here.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxRatesEntiy implements Parcelable {

    private int id;
    private String no;
    private String taxRate;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is id, no, taxRate, isDefault, and the protected constructor reads in exactly
        // this sequence; changing one side without the other would swap or corrupt the values.
        dest.writeInt(id);
        dest.writeString(no);
        dest.writeString(taxRate);
        dest.writeInt(isDefault);
    }

    public TaxRatesEntiy() {

    }

    /**
     * CREATOR is declared before the parcel constructor it calls, which Java allows because member
     * order inside a class does not matter.
     */
    public static final Parcelable.Creator<TaxRatesEntiy> CREATOR = new Creator<TaxRatesEntiy>() {
        @Override
        public TaxRatesEntiy createFromParcel(Parcel source) {
            return new TaxRatesEntiy(source);
        }

        @Override
        public TaxRatesEntiy[] newArray(int size) {
            return new TaxRatesEntiy[size];
        }
    };

    protected TaxRatesEntiy(Parcel in) {
        this.id = in.readInt();
        this.no = in.readString();
        this.taxRate = in.readString();
        this.isDefault = in.readInt();
    }
}
