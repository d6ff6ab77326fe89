/*
 * Stores check-in and check-out dates, a city code and name, a room count, a remark, a string flag
 * and a position index, and carries them through a Parcel. The Parcel constructor and
 * writeToParcel share one field order that starts with postion, and toString renders the fields as
 * text.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelPlanEntity implements Parcelable{

    private String checkInDate;
    private String checkInCityCode;
    private String checkInCity;
    private String checkOutDate;
    private int numberOfRooms;
    private String remark;
    private String isInternational;
    /**
     * Starts at -1, and the no-arg constructor leaves it there, so such an instance reports -1
     * until setPostion is called. It is the first value written, so a parceled copy keeps it.
     */
    private int postion=-1;
    /**
     * Leaves every String null, numberOfRooms 0 and postion -1.
     */
    public HotelPlanEntity() {

    }

    /**
     * Reads must match writeToParcel exactly: postion, four strings, numberOfRooms, remark,
     * isInternational. readString returns null for any String written as null.
     */
    protected HotelPlanEntity(Parcel in) {
        postion = in.readInt();
        checkInDate = in.readString();
        checkInCityCode = in.readString();
        checkInCity = in.readString();
        checkOutDate = in.readString();
        numberOfRooms = in.readInt();
        remark = in.readString();
        isInternational = in.readString();
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckInCityCode() {
        return checkInCityCode;
    }

    public void setCheckInCityCode(String checkInCityCode) {
        this.checkInCityCode = checkInCityCode;
    }

    public String getCheckInCity() {
        return checkInCity;
    }

    public void setCheckInCity(String checkInCity) {
        this.checkInCity = checkInCity;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }


    public int getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsInternational() {
        return isInternational;
    }

    /**
     * isInternational is a String, not a boolean, so any text, or null, is stored as given.
     */
    public void setIsInternational(String isInternational) {
        this.isInternational = isInternational;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // postion goes first so that it lines up with the first readInt in the Parcel constructor.
        dest.writeInt(postion);
        dest.writeString(checkInDate);
        dest.writeString(checkInCityCode);
        dest.writeString(checkInCity);
        dest.writeString(checkOutDate);
        dest.writeInt(numberOfRooms);
        dest.writeString(remark);
        dest.writeString(isInternational);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelPlanEntity> CREATOR = new Creator<HotelPlanEntity>() {
        @Override
        public HotelPlanEntity createFromParcel(Parcel in) {
            return new HotelPlanEntity(in);
        }

        @Override
        public HotelPlanEntity[] newArray(int size) {
            return new HotelPlanEntity[size];
        }
    };

    @Override
    public String toString() {
        // Covers every field except isInternational. A null String prints as null inside the
        // quotes, for example remark='null'.
        return "HotelPlanEntity{" +
                "postion=" + postion +
                ", checkInDate='" + checkInDate + '\'' +
                ", checkInCityCode='" + checkInCityCode + '\'' +
                ", checkInCity='" + checkInCity + '\'' +
                ", checkOutDate='" + checkOutDate + '\'' +
                ", numberOfRooms=" + numberOfRooms +
                ", remark='" + remark + '\'' +
                '}';
    }
}
