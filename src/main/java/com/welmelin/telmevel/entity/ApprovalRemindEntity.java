/*
 * Holds one approval reminder record and lets Android pass it between components as a Parcelable.
 * Plain getters and setters cover seventeen of its eighteen fields; link has a getter but no
 * setter, so in this class only the Parcel constructor assigns it. writeToParcel and the Parcel
 * constructor walk all eighteen fields in one fixed order, and CREATOR rebuilds instances from
 * that stream.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ApprovalRemindEntity implements Parcelable {
    private int companyId;
    private String flowCode;
    private String flowGuid;
    private int id;
    /**
     * Kept as an int rather than a boolean, so it travels through writeInt like the other numeric
     * fields.
     */
    private int isRead;
    private String link;
    private String module;
    private int procId;
    private String reason;
    private String requestor;
    /**
     * The date stays a String, so this class never parses or checks its format.
     */
    private String requestorDate;
    private String requestorDept;
    /**
     * Both reserved strings are copied through the Parcel like any other field; this class gives
     * them no other role.
     */
    private String reserved1;
    private String reserved2;
    private String serialNo;
    private int status;
    private int taskId;
    private int type;

    /**
     * Leaves every int at 0 and every string null; CREATOR does not use this constructor.
     */
    public ApprovalRemindEntity() {
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getLink() {
        return link;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getProcId() {
        return procId;
    }

    public void setProcId(int procId) {
        this.procId = procId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getRequestorDate() {
        return requestorDate;
    }

    public void setRequestorDate(String requestorDate) {
        this.requestorDate = requestorDate;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.companyId);
        dest.writeString(this.flowCode);
        dest.writeString(this.flowGuid);
        dest.writeInt(this.id);
        dest.writeInt(this.isRead);
        dest.writeString(this.link);
        dest.writeString(this.module);
        dest.writeInt(this.procId);
        dest.writeString(this.reason);
        dest.writeString(this.requestor);
        dest.writeString(this.requestorDate);
        dest.writeString(this.requestorDept);
        dest.writeString(this.reserved1);
        dest.writeString(this.reserved2);
        dest.writeString(this.serialNo);
        dest.writeInt(this.status);
        dest.writeInt(this.taskId);
        dest.writeInt(this.type);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, for example companyId first by
     * readInt, then flowCode by readString. It is protected, so outside code rebuilds instances
     * through CREATOR.
     */
    protected ApprovalRemindEntity(Parcel in) {
        this.companyId = in.readInt();
        this.flowCode = in.readString();
        this.flowGuid = in.readString();
        this.id = in.readInt();
        this.isRead = in.readInt();
        this.link = in.readString();
        this.module = in.readString();
        this.procId = in.readInt();
        this.reason = in.readString();
        this.requestor = in.readString();
        this.requestorDate = in.readString();
        this.requestorDept = in.readString();
        this.reserved1 = in.readString();
        this.reserved2 = in.readString();
        this.serialNo = in.readString();
        this.status = in.readInt();
        this.taskId = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it must stay public,
     * static and final.
     */
    public static final Creator<ApprovalRemindEntity> CREATOR = new Creator<ApprovalRemindEntity>() {
        @Override
        public ApprovalRemindEntity createFromParcel(Parcel source) {
            return new ApprovalRemindEntity(source);
        }

        @Override
        public ApprovalRemindEntity[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new ApprovalRemindEntity[size];
        }
    };
}
