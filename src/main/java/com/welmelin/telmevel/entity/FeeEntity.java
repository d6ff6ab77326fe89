/*
 * Represents one selectable expense request row: a check flag, ids, serial number, reason, amounts
 * as text, branch and expense category and type labels. It implements SpecialRequest, whose
 * writeToParcel it overrides, and it supplies its own Parcelable.Creator so instances can be
 * flattened into an Android Parcel and rebuilt. Accessors only store and return values. The one
 * ordering rule is that writeToParcel and the protected Parcel constructor handle all fourteen
 * fields in identical order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeeEntity implements SpecialRequest {
	/**
	 *   check:选择
	 *   taskId:费用行id
	 *   serialNo:流水号
	 *   reason:事由
	 *   localCyAmount:申请金额(本币)
	 *   estimatedAmount:估计报销金额
	 *   branchId:branch:分支机构编号，分支机构名称
	 *   expenseCatCode:expenseCat:费用类别编号，费用类别
	 *   expenseCode:expenseType:费用明细编号，费用类型名称
	 *   expenseIcon:费用图标
	 *   expenseDesc:描述
	 */

	private boolean check;
	private int taskId;
	private String serialNo;
	private String reason;
	/**
	 * Both amounts are held as strings, so no numeric parsing or rounding happens here; callers
	 * must convert them before doing arithmetic.
	 */
	private String localCyAmount;
	private String estimatedAmount;
	private int branchId;
	private String branch;
	private String expenseCatCode;
	private String expenseCat;
	private String expenseCode;
	private String expenseType;
	private String expenseIcon;
	private String expenseDesc;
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
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getExpenseCatCode() {
		return expenseCatCode;
	}
	public void setExpenseCatCode(String expenseCatCode) {
		this.expenseCatCode = expenseCatCode;
	}
	public String getExpenseCat() {
		return expenseCat;
	}
	public void setExpenseCat(String expenseCat) {
		this.expenseCat = expenseCat;
	}
	public String getExpenseCode() {
		return expenseCode;
	}
	public void setExpenseCode(String expenseCode) {
		this.expenseCode = expenseCode;
	}
	public String getExpenseType() {
		return expenseType;
	}
	public void setExpenseType(String expenseType) {
		this.expenseType = expenseType;
	}
	public String getExpenseIcon() {
		return expenseIcon;
	}
	public void setExpenseIcon(String expenseIcon) {
		this.expenseIcon = expenseIcon;
	}
	public String getExpenseDesc() {
		return expenseDesc;
	}
	public void setExpenseDesc(String expenseDesc) {
		this.expenseDesc = expenseDesc;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean is stored as one byte: true becomes 1 and false becomes 0.
		dest.writeByte(this.check ? (byte) 1 : (byte) 0);
		// From here the order must match the Parcel constructor exactly; each read consumes the
		// next value, so moving one write shifts every later field.
		dest.writeInt(this.taskId);
		dest.writeString(this.serialNo);
		dest.writeString(this.reason);
		dest.writeString(this.localCyAmount);
		dest.writeString(this.estimatedAmount);
		dest.writeInt(this.branchId);
		dest.writeString(this.branch);
		dest.writeString(this.expenseCatCode);
		dest.writeString(this.expenseCat);
		dest.writeString(this.expenseCode);
		dest.writeString(this.expenseType);
		dest.writeString(this.expenseIcon);
		dest.writeString(this.expenseDesc);
	}
	

	public FeeEntity() { }
	protected FeeEntity(Parcel in) {
		// Any non-zero byte reads back as true, so a flag written as 1 restores to true and one
		// written as 0 restores to false.
		this.check=in.readByte() != 0;
		this.taskId=in.readInt();
		this.serialNo=in.readString();
		this.reason=in.readString();
		this.localCyAmount=in.readString();
		this.estimatedAmount=in.readString();
		this.branchId=in.readInt();
		this.branch=in.readString();
		this.expenseCatCode=in.readString();
		this.expenseCat=in.readString();
		this.expenseCode=in.readString();
		this.expenseType=in.readString();
		this.expenseIcon=in.readString();
		this.expenseDesc=in.readString();
	}
	/**
	 * The Parcel framework uses this static factory to rebuild objects and arrays;
	 * createFromParcel always builds a plain FeeEntity, so a subclass would come back as
	 * FeeEntity.
	 */
	public static final Parcelable.Creator<FeeEntity> CREATOR = new Parcelable.Creator<FeeEntity>() {
		@Override
		public FeeEntity createFromParcel(Parcel source) {return new FeeEntity(source);}
		@Override
		public FeeEntity[] newArray(int size) {return new FeeEntity[size];}
	};
	@Override
	public int describeContents() {
		return 0;
	}
}
