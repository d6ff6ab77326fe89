package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialTraining implements Parcelable {
    private String reason;
    private String serialNo;

    public SpecialTraining() {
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

    protected SpecialTraining(Parcel in) {
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SpecialTraining> CREATOR = new Creator<SpecialTraining>() {
        @Override
        public SpecialTraining createFromParcel(Parcel source) {
            return new SpecialTraining(source);
        }

        @Override
        public SpecialTraining[] newArray(int size) {
            return new SpecialTraining[size];
        }
    };
}
