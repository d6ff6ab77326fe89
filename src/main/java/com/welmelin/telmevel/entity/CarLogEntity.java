package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarLogEntity implements Parcelable {
    private String reason;
    private String serialNo;
    private String taskId;

    public CarLogEntity() {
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

    protected CarLogEntity(Parcel in) {
        this.reason = in.readString();
        this.serialNo = in.readString();
        this.taskId = in.readString();
    }

    public static final Creator<CarLogEntity> CREATOR = new Creator<CarLogEntity>() {
        @Override
        public CarLogEntity createFromParcel(Parcel source) {
            return new CarLogEntity(source);
        }

        @Override
        public CarLogEntity[] newArray(int size) {
            return new CarLogEntity[size];
        }
    };
}
