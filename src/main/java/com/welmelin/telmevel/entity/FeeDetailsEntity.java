/*
 * Carries one expense detail line: codes, names, icon, description, a BigDecimal amount, company,
 * status and audit fields, all Parcelable so it can travel through Android Parcels. Values are set
 * through plain accessors with no checks. writeToParcel flattens all fifteen fields, and the
 * protected Parcel constructor reads them back in the same sequence. CREATOR is the entry point
 * the platform uses to rebuild single instances and arrays.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class FeeDetailsEntity implements Parcelable {
	/**
	 *   "taskId": 费用行id
	 *   "gridOrder": 序号
	 *   "expenseCode": 费用明细编号
	 *   "expenseType": 费用类型名称
	 *   "expenseIcon": 图标编号
	 *   "expenseCatCode": 费用类别编号
	 *   "expenseCat": 费用类别名称
	 *   "expenseDesc": 描述
	 *   "amount":  金额
	 *   "companyId": 公司代码
	 *   "active": 状态
	 *   "createTime": 创建时间
	 *   "creater": 创建人
	 *   "updateTime": 更新时间
	 *   "updater":  更新人
	 */

	private int taskId;
	private int gridOrder;
	private String expenseCode;
	private String expenseType;
	private String expenseIcon;
	private String expenseCatCode;
	private String expenseCat;
	private String expenseDesc;
	/**
	 * BigDecimal holds decimal amounts exactly; for example, 0.10 plus 0.20 gives 0.30, which a
	 * double would not.
	 */
	private BigDecimal amount;
	private int companyId;
	private int active;
	/**
	 * Timestamps are plain strings, so no parsing or format check happens in this class.
	 */
	private String createTime;
	/**
	 * creater is an int while updater is a String, so the two audit fields are written and read
	 * with different Parcel calls.
	 */
	private int creater;
	private String updateTime;
	private String updater;
	public int getTaskId() {
		return taskId;
	}
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
	public int getGridOrder() {
		return gridOrder;
	}
	public void setGridOrder(int gridOrder) {
		this.gridOrder = gridOrder;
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
	public String getExpenseDesc() {
		return expenseDesc;
	}
	public void setExpenseDesc(String expenseDesc) {
		this.expenseDesc = expenseDesc;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public int getCompanyId() {
		return companyId;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	public int getActive() {
		return active;
	}
	public void setActive(int active) {
		this.active = active;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getCreater() {
		return creater;
	}
	public void setCreater(int creater) {
		this.creater = creater;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUpdater() {
		return updater;
	}
	public void setUpdater(String updater) {
		this.updater = updater;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here is the wire format: the Parcel constructor must read the same types in
		// the same sequence, or every later field gets a misaligned value.
		dest.writeInt(this.taskId);
		dest.writeInt(this.gridOrder);
		dest.writeString(this.expenseCode);
		dest.writeString(this.expenseType);
		dest.writeString(this.expenseIcon);
		dest.writeString(this.expenseCatCode);
		dest.writeString(this.expenseCat);
		dest.writeString(this.expenseDesc);
		// Parcel has no dedicated BigDecimal method, so the amount goes through Java
		// serialization, which is heavier than the int and string writes around it.
		dest.writeSerializable(this.amount);
		dest.writeInt(this.companyId);
		dest.writeInt(this.active);
		dest.writeString(this.createTime);
		dest.writeInt(this.creater);
		dest.writeString(this.updateTime);
		dest.writeString(this.updater);
	}
	public FeeDetailsEntity() { }
	protected FeeDetailsEntity(Parcel in) {
		this.taskId=in.readInt();
		this.gridOrder=in.readInt();
		this.expenseCode=in.readString();
		this.expenseType=in.readString();
		this.expenseIcon=in.readString();
		this.expenseCatCode=in.readString();
		this.expenseCat=in.readString();
		this.expenseDesc=in.readString();
		// The cast back to BigDecimal relies on this read lining up with writeSerializable; if the
		// order drifts, the cast fails or the following readInt calls get the wrong data.
		this.amount=(BigDecimal)in.readSerializable();
		this.companyId=in.readInt();
		this.active=in.readInt();
		this.createTime=in.readString();
		this.creater=in.readInt();
		this.updateTime=in.readString();
		this.updater=in.readString();
	}
	/**
	 * The platform looks up this static CREATOR to rebuild objects; newArray only allocates an
	 * array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<FeeDetailsEntity> CREATOR = new Parcelable.Creator<FeeDetailsEntity>() {
		@Override
		public FeeDetailsEntity createFromParcel(Parcel source) {return new FeeDetailsEntity(source);}
		@Override
		public FeeDetailsEntity[] newArray(int size) {return new FeeDetailsEntity[size];}
	};
	@Override
	public int describeContents() {
		return 0;
	}
}
