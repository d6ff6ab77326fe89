/*
 * Holds one city's code, names and initials in two forms, an int type, the country names, a check
 * flag and a letter, and flattens them to and from a Parcel. The one- and two-argument
 * constructors fill only the code, or the code and name. They leave every other string null,
 * cityType at 0 and ischeck false. writeToParcel and the Parcel constructor must keep the same
 * ten-field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoEntity implements Parcelable {
    private String cityCode;
    private String cityInitial;
    private String cityInitialEn;
    private String cityName;
    private String cityNameEn;
    private int cityType;
    private String countryName;
    private String countryNameEn;
    /**
     * The selection flag is read through ischeck() rather than an is or get accessor, and it
     * crosses the Parcel as a single byte.
     */
    private boolean ischeck;
    private String letter;

    public CityInfoEntity() {
    }

    public CityInfoEntity(String cityCode) {
        this.cityCode = cityCode;
    }

    public CityInfoEntity(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityInitial() {
        return cityInitial;
    }

    public void setCityInitial(String cityInitial) {
        this.cityInitial = cityInitial;
    }

    public String getCityInitialEn() {
        return cityInitialEn;
    }

    public void setCityInitialEn(String cityInitialEn) {
        this.cityInitialEn = cityInitialEn;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * cityNameEn, countryName and countryNameEn have getters but no setters in this class, so
     * within it they are assigned only by the Parcel constructor.
     */
    public String getCityNameEn() {
        return cityNameEn;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean ischeck() {
        return ischeck;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityCode);
        dest.writeString(this.cityInitial);
        dest.writeString(this.cityInitialEn);
        dest.writeString(this.cityName);
        dest.writeString(this.cityNameEn);
        dest.writeInt(this.cityType);
        dest.writeString(this.countryName);
        dest.writeString(this.countryNameEn);
        // True goes out as byte 1 and false as 0. The reader maps any non-zero byte back to true,
        // so a written true comes back as true.
        dest.writeByte(this.ischeck ? (byte) 1 : (byte) 0);
        dest.writeString(this.letter);
    }

    protected CityInfoEntity(Parcel in) {
        this.cityCode = in.readString();
        this.cityInitial = in.readString();
        this.cityInitialEn = in.readString();
        this.cityName = in.readString();
        this.cityNameEn = in.readString();
        this.cityType = in.readInt();
        this.countryName = in.readString();
        this.countryNameEn = in.readString();
        this.ischeck = in.readByte() != 0;
        this.letter = in.readString();
    }

    /**
     * Android finds this static field by its CREATOR name. createFromParcel calls the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<CityInfoEntity> CREATOR = new Creator<CityInfoEntity>() {
        @Override
        public CityInfoEntity createFromParcel(Parcel source) {
            return new CityInfoEntity(source);
        }

        @Override
        public CityInfoEntity[] newArray(int size) {
            return new CityInfoEntity[size];
        }
    };
}
