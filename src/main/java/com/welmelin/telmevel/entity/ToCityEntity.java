/*
 * Holds a destination city as a code and a name and carries the pair through a Parcel as two
 * strings; toString prints both values in quotes.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ToCityEntity implements Parcelable {

    private String toCityCode;
    private String toCity;


    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written before the name and the protected constructor reads them in that
        // order, so swapping either side would swap the two values.
        dest.writeString(this.toCityCode);
        dest.writeString(this.toCity);
    }

    /**
     * Leaves both strings null until they are set; null strings are written and read back as null.
     */
    public ToCityEntity() {
    }

    protected ToCityEntity(Parcel in) {
        this.toCityCode = in.readString();
        this.toCity = in.readString();
    }

    public static final Creator<ToCityEntity> CREATOR = new Creator<ToCityEntity>() {
        @Override
        public ToCityEntity createFromParcel(Parcel source) {
            return new ToCityEntity(source);
        }

        @Override
        public ToCityEntity[] newArray(int size) {
            return new ToCityEntity[size];
        }
    };

    @Override
    public String toString() {
        return "ToCityEntity{" +
                "toCityCode='" + toCityCode + '\'' +
                ", toCity='" + toCity + '\'' +
                '}';
    }
}
