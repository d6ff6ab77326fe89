/*
 * Describes a car by description, model, number, id and seats, and makes it Parcelable. Only id
 * has a setter; the four strings have getters only, so in this class only the Parcel constructor
 * assigns them.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoEntity implements Parcelable {
    private String carDesc;
    private String carModel;
    private String carNo;
    private int id;
    /**
     * seats is a String, so it is copied as text and never parsed as a number here.
     */
    private String seats;

    public CarInfoEntity() {
    }

    public String getCarDesc() {
        return carDesc;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeats() {
        return seats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carDesc);
        dest.writeString(this.carModel);
        dest.writeString(this.carNo);
        // The int id is the fourth of five writes, and the Parcel constructor calls readInt at
        // that same position. Moving either call misaligns the string reads around it.
        dest.writeInt(this.id);
        dest.writeString(this.seats);
    }

    protected CarInfoEntity(Parcel in) {
        this.carDesc = in.readString();
        this.carModel = in.readString();
        this.carNo = in.readString();
        this.id = in.readInt();
        this.seats = in.readString();
    }

    public static final Creator<CarInfoEntity> CREATOR = new Creator<CarInfoEntity>() {
        @Override
        public CarInfoEntity createFromParcel(Parcel source) {
            return new CarInfoEntity(source);
        }

        @Override
        public CarInfoEntity[] newArray(int size) {
            return new CarInfoEntity[size];
        }
    };
}
