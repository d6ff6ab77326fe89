/*
 * Describes one workflow task (instance id, serial number, flow code, node name and flow name)
 * plus an isCheck selection flag, and makes it Parcelable for Android. writeToParcel and the
 * protected Parcel constructor process the fields in the same order, ending with the flag as a
 * single byte.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FormEntity implements Parcelable {
	/**
	 *   "taskId": 流程实例的ID
	 *   "serialNo": 流水号
	 *   "flowCode": 流程code
	 *   "taskName": 节点名称
	 *   "flowName": 流程名称
	 */

	private int taskId;
	private String serialNo;
	private String flowCode;
	private String taskName;
	private String flowName;
	/**
	 * isCheck is not among the fields listed above it and is written last in the parcel; any new
	 * field must go in at the same position in both the write and the read.
	 */
	private boolean isCheck;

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

	public String getFlowCode() {
		return flowCode;
	}

	public void setFlowCode(String flowCode) {
		this.flowCode = flowCode;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}
	
	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public FormEntity(){}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.taskId);
		dest.writeString(this.serialNo);
		dest.writeString(this.flowCode);
		dest.writeString(this.taskName);
		dest.writeString(this.flowName);
		// true is written as 1 and false as 0; the constructor restores any non-zero byte as true.
		dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
	}

	protected FormEntity(Parcel in) {
		this.taskId=in.readInt();
		this.serialNo=in.readString();
		this.flowCode=in.readString();
		this.taskName=in.readString();
		this.flowName=in.readString();
		this.isCheck=in.readByte() != 0;
	}
	/**
	 * The framework uses this CREATOR to rebuild instances; newArray returns an array of nulls of
	 * the given size.
	 */
	public static final Parcelable.Creator<FormEntity> CREATOR = new Parcelable.Creator<FormEntity>() {
		@Override
		public FormEntity createFromParcel(Parcel source) {return new FormEntity(source);}

		@Override
		public FormEntity[] newArray(int size) {return new FormEntity[size];}
	};


	@Override
	public int describeContents() {
		return 0;
	}

}
