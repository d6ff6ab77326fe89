package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every form that an expense claim can be linked to (loans, entertainment, vehicle, trips,
 * special requests and the like) carries: its serial number, reason, task id and amounts. The
 * chosen forms come back from the pickers as a list of one of its subclasses.
 */
public class ReimbursableSupper implements Parcelable {
    private String serialNo;
    private String reason;
    private int taskId;
    private String amount;
    private String originalCurrencyAmt;
    private String estimatedAmount;
    private String localCyAmount;

    public ReimbursableSupper() {
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getReason() {
        return reason;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getAmount() {
        return amount;
    }

    public String getOriginalCurrencyAmt() {
        return originalCurrencyAmt;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serialNo);
        dest.writeString(this.reason);
        dest.writeInt(this.taskId);
        dest.writeString(this.amount);
        dest.writeString(this.originalCurrencyAmt);
        dest.writeString(this.estimatedAmount);
        dest.writeString(this.localCyAmount);
    }

    protected ReimbursableSupper(Parcel in) {
        this.serialNo = in.readString();
        this.reason = in.readString();
        this.taskId = in.readInt();
        this.amount = in.readString();
        this.originalCurrencyAmt = in.readString();
        this.estimatedAmount = in.readString();
        this.localCyAmount = in.readString();
    }

    public static final Creator<ReimbursableSupper> CREATOR = new Creator<ReimbursableSupper>() {
        @Override
        public ReimbursableSupper createFromParcel(Parcel source) {
            return new ReimbursableSupper(source);
        }

        @Override
        public ReimbursableSupper[] newArray(int size) {
            return new ReimbursableSupper[size];
        }
    };
}
