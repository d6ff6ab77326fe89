/*
 * Holds one task record (task id, serial number, reason, two amount strings, a customer code and a
 * reception target) that can be written to and rebuilt from a Parcel. The @Override annotations on
 * describeContents and writeToParcel mean that SpecialEntertain or SpecialVehicle declares those
 * methods. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EntertainVehicleEntity implements SpecialEntertain, SpecialVehicle {
    private boolean check;

    private int taskId;
    private String serialNo;
    private String reason;
    private String localCyAmount;
    private String estimatedAmount;
    private String customerCode;
    private String receptionObj;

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

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getReceptionObj() {
        return receptionObj;
    }

    public void setReceptionObj(String receptionObj) {
        this.receptionObj = receptionObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes taskId as an int first and then the six strings in field order. Null strings are
     * carried as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeString(this.serialNo);
        dest.writeString(this.reason);
        dest.writeString(this.localCyAmount);
        dest.writeString(this.estimatedAmount);
        dest.writeString(this.customerCode);
        dest.writeString(this.receptionObj);
    }

    /**
     * Public no-arg constructor for building a record through the setters. Every string starts
     * null and taskId starts at 0.
     */
    public EntertainVehicleEntity() {
    }

    /**
     * Reads taskId with readInt, then the six strings in the exact order writeToParcel wrote them.
     */
    protected EntertainVehicleEntity(Parcel in) {
        this.taskId = in.readInt();
        this.serialNo = in.readString();
        this.reason = in.readString();
        this.localCyAmount = in.readString();
        this.estimatedAmount = in.readString();
        this.customerCode = in.readString();
        this.receptionObj = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR. createFromParcel delegates to the protected
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<EntertainVehicleEntity> CREATOR = new Parcelable.Creator<EntertainVehicleEntity>() {
        @Override
        public EntertainVehicleEntity createFromParcel(Parcel source) {
            return new EntertainVehicleEntity(source);
        }

        @Override
        public EntertainVehicleEntity[] newArray(int size) {
            return new EntertainVehicleEntity[size];
        }
    };
}
