/*
 * Carries an address, a time-card string and an integer type, and flattens them into an Android
 * Parcel and back so the record can ride inside a parent Parcelable, as EntityRulesTest does
 * through an attendance rule's list.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AttendanceHistsEntity implements Parcelable {
    private String address;
    private String timeCard;
    private int type;

    public AttendanceHistsEntity() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimeCard() {
        return timeCard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order address, timeCard, type must match the reads in the Parcel constructor; Parcel
        // keeps no field names, so any swap shifts every later value.
        dest.writeString(this.address);
        dest.writeString(this.timeCard);
        dest.writeInt(this.type);
    }

    protected AttendanceHistsEntity(Parcel in) {
        this.address = in.readString();
        this.timeCard = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<AttendanceHistsEntity> CREATOR = new Creator<AttendanceHistsEntity>() {
        @Override
        public AttendanceHistsEntity createFromParcel(Parcel source) {
            return new AttendanceHistsEntity(source);
        }

        @Override
        public AttendanceHistsEntity[] newArray(int size) {
            return new AttendanceHistsEntity[size];
        }
    };
}
