package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialEntertain implements Parcelable {
    private String localCyAmount;
    private String reason;
    private String serialNo;

    public SpecialEntertain() {
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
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
        dest.writeString(this.localCyAmount);
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
    }

    protected SpecialEntertain(Parcel in) {
        this.localCyAmount = in.readString();
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SpecialEntertain> CREATOR = new Creator<SpecialEntertain>() {
        @Override
        public SpecialEntertain createFromParcel(Parcel source) {
            return new SpecialEntertain(source);
        }

        @Override
        public SpecialEntertain[] newArray(int size) {
            return new SpecialEntertain[size];
        }
    };
}
