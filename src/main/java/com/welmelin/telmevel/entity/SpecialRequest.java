package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialRequest implements Parcelable {
    private String estimatedAmount;
    private String reason;
    private String serialNo;

    public SpecialRequest() {
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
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
        dest.writeString(this.estimatedAmount);
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
    }

    protected SpecialRequest(Parcel in) {
        this.estimatedAmount = in.readString();
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SpecialRequest> CREATOR = new Creator<SpecialRequest>() {
        @Override
        public SpecialRequest createFromParcel(Parcel source) {
            return new SpecialRequest(source);
        }

        @Override
        public SpecialRequest[] newArray(int size) {
            return new SpecialRequest[size];
        }
    };
}
