package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialOutBusinessTrip implements Parcelable {
    private String reason;
    private String serialNo;

    public SpecialOutBusinessTrip() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
    }

    protected SpecialOutBusinessTrip(Parcel in) {
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SpecialOutBusinessTrip> CREATOR = new Creator<SpecialOutBusinessTrip>() {
        @Override
        public SpecialOutBusinessTrip createFromParcel(Parcel source) {
            return new SpecialOutBusinessTrip(source);
        }

        @Override
        public SpecialOutBusinessTrip[] newArray(int size) {
            return new SpecialOutBusinessTrip[size];
        }
    };
}
