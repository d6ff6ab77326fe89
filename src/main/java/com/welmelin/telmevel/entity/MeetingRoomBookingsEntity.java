/*
 * Stores one meeting room booking as start and end times, each in a raw and a Str form, and is
 * Parcelable so bookings can be passed in bundles. writeToParcel writes endTime, endTimeStr,
 * startTime and startTimeStr, and the Parcel constructor reads them back in that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingRoomBookingsEntity implements Parcelable {
    private String endTime;
    private String endTimeStr;
    private String startTime;
    private String startTimeStr;

    public MeetingRoomBookingsEntity() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The Str variants have getters only. Within this class only the Parcel constructor sets them,
     * so an instance built with the no-arg constructor returns null here.
     */
    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The end fields come before the start fields, and the reads must follow this exact order.
        dest.writeString(this.endTime);
        dest.writeString(this.endTimeStr);
        dest.writeString(this.startTime);
        dest.writeString(this.startTimeStr);
    }

    protected MeetingRoomBookingsEntity(Parcel in) {
        this.endTime = in.readString();
        this.endTimeStr = in.readString();
        this.startTime = in.readString();
        this.startTimeStr = in.readString();
    }

    public static final Creator<MeetingRoomBookingsEntity> CREATOR = new Creator<MeetingRoomBookingsEntity>() {
        @Override
        public MeetingRoomBookingsEntity createFromParcel(Parcel source) {
            return new MeetingRoomBookingsEntity(source);
        }

        @Override
        public MeetingRoomBookingsEntity[] newArray(int size) {
            return new MeetingRoomBookingsEntity[size];
        }
    };
}
