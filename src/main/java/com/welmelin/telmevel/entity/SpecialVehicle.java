package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialVehicle implements Parcelable {
    private String localCyAmount;
    private String reason;
    private String serialNo;

    public SpecialVehicle() {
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

    protected SpecialVehicle(Parcel in) {
        this.localCyAmount = in.readString();
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SpecialVehicle> CREATOR = new Creator<SpecialVehicle>() {
        @Override
        public SpecialVehicle createFromParcel(Parcel source) {
            return new SpecialVehicle(source);
        }

        @Override
        public SpecialVehicle[] newArray(int size) {
            return new SpecialVehicle[size];
        }
    };
}
