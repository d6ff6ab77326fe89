/*
 * Holds one approval task row (requestor, department, amount, progress and payment fields) and
 * carries it between Android components as a Parcelable. The CREATOR rebuilds an instance through
 * the protected Parcel constructor. That constructor must read values in exactly the order
 * writeToParcel wrote them, because a Parcel stores no field names. The amount travels as its
 * decimal text rather than as a number. ischecked is left out of the parcel entirely, so an
 * unparceled copy always has ischecked false.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class CommonTaskEntity implements Parcelable{

    /**
     * Kept only in memory: neither the Parcel constructor nor writeToParcel touches it, and
     * toString leaves it out.
     */
    private boolean ischecked;
    private int taskId;
    private int procId;
    private String taskName;
    private String flowGuid;
    private String flowCode;
    private BigDecimal amount;//	单据金额	decimal(20,2)
    private String comment;//	拒绝 / 撤回 / 驳回 原因	string
    private int requestorUserId;//	申请人id
    private String requestor;//	申请人姓名
    private String requestorDate;//	申请日期
    private int requestorDeptId;//	申请人所在部门id
    private String requestorDept;//	申请人所在部门name
    private String arrivalDate;//	单据当前到达日期
    private int status;//	处理进度	int0.未审批，1.流程中，2.审批通过，3.审批驳回，4.退回重填，5.撤回，6.作废，10.审批拒绝，11.审批终止
    private int paymentStatus;//	付款状态	int0.未付款，1.付款部分，2.已付款
    private String paymentDate;//	付款日期

    /**
     * Reads fields in the same sequence writeToParcel writes them, with ints and strings
     * interleaved. Adding or reordering a field on one side only would shift every later read onto
     * the wrong value.
     */
    protected CommonTaskEntity(Parcel in) {
        taskId = in.readInt();
        procId = in.readInt();
        taskName = in.readString();
        flowGuid = in.readString();
        flowCode = in.readString();
        comment = in.readString();
        requestorUserId = in.readInt();
        requestor = in.readString();
        requestorDate = in.readString();
        requestorDeptId = in.readInt();
        requestorDept = in.readString();
        arrivalDate = in.readString();
        status = in.readInt();
        paymentStatus = in.readInt();
        paymentDate = in.readString();
        // amount is read last, as text. A null string stands for a null amount; otherwise a string
        // such as "159.00" becomes a BigDecimal of 159.00 with its scale of 2 kept.
        String amountText = in.readString();
        amount = amountText == null ? null : new BigDecimal(amountText);
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to recreate
     * single instances and arrays.
     */
    public static final Creator<CommonTaskEntity> CREATOR = new Creator<CommonTaskEntity>() {
        @Override
        public CommonTaskEntity createFromParcel(Parcel in) {
            return new CommonTaskEntity(in);
        }

        @Override
        public CommonTaskEntity[] newArray(int size) {
            return new CommonTaskEntity[size];
        }
    };

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setProcId(int procId) {
        this.procId = procId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRequestorUserId(int requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public void setRequestorDate(String requestorDate) {
        this.requestorDate = requestorDate;
    }

    public void setRequestorDeptId(int requestorDeptId) {
        this.requestorDeptId = requestorDeptId;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getProcId() {
        return procId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public int getRequestorUserId() {
        return requestorUserId;
    }

    public String getRequestor() {
        return requestor;
    }

    public String getRequestorDate() {
        return requestorDate;
    }

    public int getRequestorDeptId() {
        return requestorDeptId;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public int getStatus() {
        return status;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * Lists every parceled field but not ischecked. amount prints through BigDecimal.toString, and
     * null fields print as the word null.
     */
    @Override
    public String toString() {
        return "CommonTaskEntity{" +
                "taskId=" + taskId +
                ", procId=" + procId +
                ", taskName='" + taskName + '\'' +
                ", flowGuid='" + flowGuid + '\'' +
                ", flowCode='" + flowCode + '\'' +
                ", amount=" + amount +
                ", comment=" + comment +
                ", requestorUserId=" + requestorUserId +
                ", requestor='" + requestor + '\'' +
                ", requestorDate='" + requestorDate + '\'' +
                ", requestorDeptId=" + requestorDeptId +
                ", requestorDept=" + requestorDept +
                ", arrivalDate=" + arrivalDate +
                ", status=" + status +
                ", paymentStatus=" + paymentStatus +
                ", paymentDate=" + paymentDate +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskId);
        dest.writeInt(procId);
        dest.writeString(taskName);
        dest.writeString(flowGuid);
        dest.writeString(flowCode);
        dest.writeString(comment);
        dest.writeInt(requestorUserId);
        dest.writeString(requestor);
        dest.writeString(requestorDate);
        dest.writeInt(requestorDeptId);
        dest.writeString(requestorDept);
        dest.writeString(arrivalDate);
        dest.writeInt(status);
        dest.writeInt(paymentStatus);
        dest.writeString(paymentDate);
        // Written as decimal text so the exact scale survives. Concatenating with an empty string
        // gives amount.toString(), and the BigDecimal(String) constructor parses that back,
        // including exponent forms such as 1E+3. A null amount writes a null string.
        dest.writeString(amount == null ? null : amount+"");
    }
}
