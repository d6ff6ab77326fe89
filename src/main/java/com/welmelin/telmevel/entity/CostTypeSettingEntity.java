/*
 * Holds two int settings for expense types, a display mode and a flag for showing the expense
 * description, with getters and setters and no further logic.
 */
package com.welmelin.telmevel.entity;

/**
 * 费用管理设置
 */

public class CostTypeSettingEntity{

	private int expTypDisplayMode;
	private int isShowExpenseDesc;

	public int getExpTypDisplayMode() {
		return expTypDisplayMode;
	}

	public void setExpTypDisplayMode(int expTypDisplayMode) {
		this.expTypDisplayMode = expTypDisplayMode;
	}

	public int getIsShowExpenseDesc() {
		return isShowExpenseDesc;
	}

	public void setIsShowExpenseDesc(int isShowExpenseDesc) {
		this.isShowExpenseDesc = isShowExpenseDesc;
	}
}
