/*
 * Holds one outing record (a task id, a serial number, a reason and a check flag) and passes it
 * through a Parcel via CREATOR. writeToParcel and the Parcel constructor handle the same three
 * values in the same order. The one class implements five declared interface types, so an instance
 * can be handed out under any of them.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;

public class StaffOutEntity implements SpecialOutBusinessTrip, SpecialRequire, SpecialTraining, StaffOutChooseEntity, CarLogEntity {

    /**
     * Selection flag kept only in memory; it is not part of the parcel data.
     */
    private boolean check;
    private int taskId;
    private String serialNo;

    private String reason;

    /**
     * Reads taskId, serialNo and reason in writeToParcel's order; check is not read, so a rebuilt
     * copy has it false even if it was set before writing.
     */
    protected StaffOutEntity(Parcel in) {
        this.taskId = in.readInt();
        this.serialNo = in.readString();
        this.reason = in.readString();
    }

    public static final Creator<StaffOutEntity> CREATOR = new Creator<StaffOutEntity>() {
        @Override
        public StaffOutEntity createFromParcel(Parcel source) {
            return new StaffOutEntity(source);
        }

        @Override
        public StaffOutEntity[] newArray(int size) {
            return new StaffOutEntity[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeString(this.serialNo);
        dest.writeString(this.reason);
    }

    /**
     * No-argument constructor for building an instance directly and filling it through the
     * setters.
     */
    public StaffOutEntity() {
    }
}
