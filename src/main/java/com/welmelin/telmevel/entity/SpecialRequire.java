package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialRequire implements Parcelable {
    private String reason;
    private String serialNo;

    public SpecialRequire() {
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

    protected SpecialRequire(Parcel in) {
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<SpecialRequire> CREATOR = new Creator<SpecialRequire>() {
        @Override
        public SpecialRequire createFromParcel(Parcel source) {
            return new SpecialRequire(source);
        }

        @Override
        public SpecialRequire[] newArray(int size) {
            return new SpecialRequire[size];
        }
    };
}
