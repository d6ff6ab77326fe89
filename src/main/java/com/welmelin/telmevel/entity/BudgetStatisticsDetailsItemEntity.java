/*
 * Plain mutable holder for one expense-type row of budget statistics: type name and icon, budget,
 * approval, overage, used and plain amounts, a percent value and an int cost center id. Every
 * value except the id is a string stored as given, so formatting and any numeric work belong to
 * callers.
 */
package com.welmelin.telmevel.entity;

public class BudgetStatisticsDetailsItemEntity {
    private String expenseType;
    private String expenseIcon;
    private String budgetAmount;
    private String approvalAmount;
    private String overageAmount;
    /**
     * The percent is stored as text, so its form, such as with or without a percent sign, depends
     * on whoever sets it.
     */
    private String percent;
    private String userdAmount;
    private String amount;

    /**
     * The only numeric field here; as an int it is 0 rather than null when never set.
     */
    private int costCenterId;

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

    public String getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(String budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public String getApprovalAmount() {
        return approvalAmount;
    }

    public void setApprovalAmount(String approvalAmount) {
        this.approvalAmount = approvalAmount;
    }

    public String getOverageAmount() {
        return overageAmount;
    }

    public void setOverageAmount(String overageAmount) {
        this.overageAmount = overageAmount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getUserdAmount() {
        return userdAmount;
    }

    public void setUserdAmount(String userdAmount) {
        this.userdAmount = userdAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(int costCenterId) {
        this.costCenterId = costCenterId;
    }
}
