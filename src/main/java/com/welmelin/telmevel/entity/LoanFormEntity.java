package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanFormEntity implements Parcelable {
    private String amount;
    private String reason;
    private String serialNo;

    public LoanFormEntity() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
        dest.writeString(this.amount);
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
    }

    protected LoanFormEntity(Parcel in) {
        this.amount = in.readString();
        this.reason = in.readString();
        this.serialNo = in.readString();
    }

    public static final Creator<LoanFormEntity> CREATOR = new Creator<LoanFormEntity>() {
        @Override
        public LoanFormEntity createFromParcel(Parcel source) {
            return new LoanFormEntity(source);
        }

        @Override
        public LoanFormEntity[] newArray(int size) {
            return new LoanFormEntity[size];
        }
    };
}
