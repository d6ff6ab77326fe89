/*
 * Represents one selectable row in a list of forms: a checked flag plus the task id, serial
 * number, reason and local-currency amount. It is parcelled so the selection can cross Android
 * components. Because the checked flag lives in the object itself, it travels with the row.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FormItemChooseEntity implements Parcelable {
    private boolean check;
    private int taskId;

    private String serialNo;

    private String reason;

    private String localCyAmount;


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    /**
     * Starts unchecked, with taskId 0 and null strings.
     */
    public FormItemChooseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true. The byte must stay first so the field order on both sides still
        // matches.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.taskId);
        dest.writeString(this.serialNo);
        dest.writeString(this.reason);
        dest.writeString(this.localCyAmount);
    }

    protected FormItemChooseEntity(Parcel in) {
        this.check = in.readByte() != 0;
        this.taskId = in.readInt();
        this.serialNo = in.readString();
        this.reason = in.readString();
        this.localCyAmount = in.readString();
    }

    public static final Parcelable.Creator<FormItemChooseEntity> CREATOR = new Parcelable.Creator<FormItemChooseEntity>() {
        @Override
        public FormItemChooseEntity createFromParcel(Parcel source) {
            return new FormItemChooseEntity(source);
        }

        @Override
        public FormItemChooseEntity[] newArray(int size) {
            return new FormItemChooseEntity[size];
        }
    };
}
