/*
 * Holder for one budget line: an expense type and icon, a percent kept as text, and overage,
 * budget and approval amounts as BigDecimal. No arithmetic happens here, so any relation between
 * the amounts and the percent is left to callers. The fields are declared after the accessors, and
 * every one stays null until set.
 */
package com.welmelin.telmevel.entity;

import java.math.BigDecimal;

public class BudgetSmallItemEntity {
	public String getExpenseType() {
		return expenseType;
	}
	public void setExpenseType(String expenseType) {
		this.expenseType = expenseType;
	}
	public String getPercent() {
		return percent;
	}
	public void setPercent(String percent) {
		this.percent = percent;
	}
	public BigDecimal getOverageAmount() {
		return overageAmount;
	}
	public void setOverageAmount(BigDecimal overageAmount) {
		this.overageAmount = overageAmount;
	}
	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}
	public void setBudgetAmount(BigDecimal budgetAmount) {
		this.budgetAmount = budgetAmount;
	}
	public BigDecimal getApprovalAmount() {
		return approvalAmount;
	}
	public void setApprovalAmount(BigDecimal approvalAmount) {
		this.approvalAmount = approvalAmount;
	}
	public String getExpenseIcon() {
		return expenseIcon;
	}
	public void setExpenseIcon(String expenseIcon) {
		this.expenseIcon = expenseIcon;
	}
	private String expenseType;
	private String percent;
	private BigDecimal overageAmount;
	private BigDecimal budgetAmount;
	private BigDecimal approvalAmount;
	private String expenseIcon;
}
