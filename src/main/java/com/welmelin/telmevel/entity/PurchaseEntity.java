package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseEntity implements Parcelable {
    private String reason;
    private String serialNo;
    private String taskId;

    public PurchaseEntity() {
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
        dest.writeString(this.taskId);
    }

    protected PurchaseEntity(Parcel in) {
        this.reason = in.readString();
        this.serialNo = in.readString();
        this.taskId = in.readString();
    }

    public static final Creator<PurchaseEntity> CREATOR = new Creator<PurchaseEntity>() {
        @Override
        public PurchaseEntity createFromParcel(Parcel source) {
            return new PurchaseEntity(source);
        }

        @Override
        public PurchaseEntity[] newArray(int size) {
            return new PurchaseEntity[size];
        }
    };
}
