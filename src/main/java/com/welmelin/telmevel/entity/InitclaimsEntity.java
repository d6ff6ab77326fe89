/*
 * Carries one summary line of claims, an expenseIcon, an expenseType, a percent and a totalAmount,
 * all stored as text.
 */
package com.welmelin.telmevel.entity;

public class InitclaimsEntity {
    private String expenseIcon;
    private String expenseType;
    /**
     * percent is not computed from totalAmount here, so the two can disagree, and both need
     * parsing before any arithmetic.
     */
    private String percent;
    private String totalAmount;

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
