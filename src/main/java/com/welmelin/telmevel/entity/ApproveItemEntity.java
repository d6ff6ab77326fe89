/*
 * Holds one approval task record as a mutable bean: flow identifiers, two BigDecimal amounts,
 * requestor and department, several date strings, status codes, payment details and a selection
 * flag. Android can pass it between components as a Parcelable. writeToParcel flattens every field
 * into a Parcel, and the protected Parcel constructor, reached through CREATOR, rebuilds a copy by
 * reading the fields back. That shared order is the only contract between the two methods, so a
 * new field must be written and read at the same position in both.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * All 31 fields, including the isChecked flag, are carried across parceling, so a copy rebuilt
 * from a Parcel keeps its checked state as well as its data.
 */
public class ApproveItemEntity implements Parcelable {
    private boolean isChecked;
    private int taskId;
    private int procId;
    private String taskName;
    private String flowGuid;
    private String flowCode;
    private String flowName;
    /**
     * Money values are BigDecimal and keep exact decimal digits, while paymentAmount further down
     * is held as a String.
     */
    private java.math.BigDecimal amount;
    private java.math.BigDecimal amountPayable;
    private String comment;
    private int requestorUserId;
    private String requestor;
    private String requestorDate;
    private int requestorDeptId;
    private String requestorDept;
    private String arrivalDate;
    private String finishDate;
    private int status;
    private int paymentStatus;
    private String paymentDate;
    private int viewOrder;
    private String expenseCode;
    private String totalDays;
    private String name;
    private String bankName;
    private String bankAccount;
    private String reserved1;
    private String reserved2;
    private String paymentAmount;
    private String nowProcStr;
	public int getUrge() {
		return urge;
	}

	public void setUrge(int urge) {
		this.urge = urge;
	}

	/**
	 * Declared after its accessors, but its place in the source has no effect on the parcel
	 * layout. It is written and read last, after nowProcStr.
	 */
	private int urge;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getProcId() {
        return procId;
    }

    public void setProcId(int procId) {
        this.procId = procId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getFlowGuid() {
        return flowGuid;
    }

    public void setFlowGuid(String flowGuid) {
        this.flowGuid = flowGuid;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public java.math.BigDecimal getAmount() {
        return this.amount;
    }

    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }

    public java.math.BigDecimal getAmountPayable() {
        return this.amountPayable;
    }

    public void setAmountPayable(java.math.BigDecimal amountPayable) {
        this.amountPayable = amountPayable;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRequestorUserId() {
        return requestorUserId;
    }

    public void setRequestorUserId(int requestorUserId) {
        this.requestorUserId = requestorUserId;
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

    public int getRequestorDeptId() {
        return requestorDeptId;
    }

    public void setRequestorDeptId(int requestorDeptId) {
        this.requestorDeptId = requestorDeptId;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getViewOrder() {
        return this.viewOrder;
    }

    public void setViewOrder(int viewOrder) {
        this.viewOrder = viewOrder;
    }

    public String getExpenseCode() {
        return this.expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getTotalDays() {
        return this.totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getReserved1() {
        return this.reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return this.reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getPaymentAmount() {
        return this.paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getNowProcStr() {
        return this.nowProcStr;
    }

    public void setNowProcStr(String nowProcStr) {
        this.nowProcStr = nowProcStr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content this bit
        // mask reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // From here on the write sequence is the wire format. The Parcel constructor must read the
        // same types in the same order, or every later field is taken from the wrong bytes.
        dest.writeInt(this.taskId);
        dest.writeInt(this.procId);
        // writeString accepts null and the matching readString returns null, so unset text fields
        // come back unset.
        dest.writeString(this.taskName);
        dest.writeString(this.flowGuid);
        dest.writeString(this.flowCode);
        dest.writeString(this.flowName);
        // BigDecimal is not a Parcel primitive, so both amounts go through Java serialization.
        // writeSerializable accepts null and readSerializable returns null for it, so an unset
        // amount stays null after the round trip.
        dest.writeSerializable(this.amount);
        dest.writeSerializable(this.amountPayable);
        dest.writeString(this.comment);
        dest.writeInt(this.requestorUserId);
        dest.writeString(this.requestor);
        dest.writeString(this.requestorDate);
        dest.writeInt(this.requestorDeptId);
        dest.writeString(this.requestorDept);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.finishDate);
        dest.writeInt(this.status);
        dest.writeInt(this.paymentStatus);
        dest.writeString(this.paymentDate);
        dest.writeInt(this.viewOrder);
        dest.writeString(this.expenseCode);
        dest.writeString(this.totalDays);
        dest.writeString(this.name);
        dest.writeString(this.bankName);
        dest.writeString(this.bankAccount);
        dest.writeString(this.reserved1);
        dest.writeString(this.reserved2);
        dest.writeString(this.paymentAmount);
        dest.writeString(this.nowProcStr);
        dest.writeInt(this.urge);
    }

    /**
     * No-argument constructor for building an item through the setters. Ints start at 0, the flag
     * at false, and references at null.
     */
    public ApproveItemEntity() {
    }

    /**
     * Rebuilds an item from a Parcel filled by writeToParcel. Each read consumes the next value,
     * so the reads mirror the 31 writes one for one.
     */
    protected ApproveItemEntity(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.taskId = in.readInt();
        this.procId = in.readInt();
        this.taskName = in.readString();
        this.flowGuid = in.readString();
        this.flowCode = in.readString();
        this.flowName = in.readString();
        // The cast holds because writeToParcel only puts BigDecimal values, or null, at this
        // position. A null read stays null after the cast.
        this.amount = (BigDecimal) in.readSerializable();
        this.amountPayable = (BigDecimal) in.readSerializable();
        this.comment = in.readString();
        this.requestorUserId = in.readInt();
        this.requestor = in.readString();
        this.requestorDate = in.readString();
        this.requestorDeptId = in.readInt();
        this.requestorDept = in.readString();
        this.arrivalDate = in.readString();
        this.finishDate = in.readString();
        this.status = in.readInt();
        this.paymentStatus = in.readInt();
        this.paymentDate = in.readString();
        this.viewOrder = in.readInt();
        this.expenseCode = in.readString();
        this.totalDays = in.readString();
        this.name = in.readString();
        this.bankName = in.readString();
        this.bankAccount = in.readString();
        this.reserved1 = in.readString();
        this.reserved2 = in.readString();
        this.paymentAmount = in.readString();
        this.nowProcStr = in.readString();
        this.urge = in.readInt();
    }

    /**
     * Android looks up this public static field by name when unparceling the class.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<ApproveItemEntity> CREATOR = new Creator<ApproveItemEntity>() {
        @Override
        public ApproveItemEntity createFromParcel(Parcel source) {
            return new ApproveItemEntity(source);
        }

        @Override
        public ApproveItemEntity[] newArray(int size) {
            return new ApproveItemEntity[size];
        }
    };
}
