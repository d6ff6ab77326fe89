/*
 * A receive-bill form entry holding a check flag, reason, serial number and task id, passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * order: the check byte first, then the reason, the serial number and the task id.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveBillFormEntity implements Parcelable {
    private boolean check;
    private String reason;
    private String serialNo;
    /**
     * taskId is a String here, unlike the int taskId of RelateContEntity and ReimbursableSupper,
     * so the two cannot be compared without a conversion.
     */
    private String taskId;

    public ReceiveBillFormEntity() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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
        // Stores check as 1 or 0; the constructor reads any nonzero byte back as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.reason);
        dest.writeString(this.serialNo);
        dest.writeString(this.taskId);
    }

    protected ReceiveBillFormEntity(Parcel in) {
        this.check = in.readByte() != 0;
        this.reason = in.readString();
        this.serialNo = in.readString();
        this.taskId = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel or allocate a typed array of them.
     */
    public static final Creator<ReceiveBillFormEntity> CREATOR = new Creator<ReceiveBillFormEntity>() {
        @Override
        public ReceiveBillFormEntity createFromParcel(Parcel source) {
            return new ReceiveBillFormEntity(source);
        }

        @Override
        public ReceiveBillFormEntity[] newArray(int size) {
            return new ReceiveBillFormEntity[size];
        }
    };
}
