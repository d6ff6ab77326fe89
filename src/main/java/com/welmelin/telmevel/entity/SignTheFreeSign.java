package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SignTheFreeSign implements Parcelable {
    private String reason;
    private String serialNo;

    public SignTheFreeSign() {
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

    protected SignTheFreeSign(Parcel in) {
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SignTheFreeSign> CREATOR = new Creator<SignTheFreeSign>() {
        @Override
        public SignTheFreeSign createFromParcel(Parcel source) {
            return new SignTheFreeSign(source);
        }

        @Override
        public SignTheFreeSign[] newArray(int size) {
            return new SignTheFreeSign[size];
        }
    };
}
