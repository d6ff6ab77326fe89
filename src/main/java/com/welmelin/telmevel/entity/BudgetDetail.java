/*
 * Holds one budget line, an amount, a cost center and an expense type, all Strings with plain
 * getters and setters.
 */
package com.welmelin.telmevel.entity;

public class BudgetDetail {
    /**
     * The amount is text, so callers must parse it before doing any arithmetic.
     */
    private String amount;
    private String costCenter;
    private String expenseType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

}
