/*
 * One row of project cost statistics: the expense date, icon, type, project name, requestor and
 * total amount, all kept as strings and read or written only through the accessors.
 */
package com.welmelin.telmevel.entity;

public class ProjectCostStatisticItemEntity {
    /**
     * The date is stored as plain text with no format check.
     */
    private String expenseDate;
    private String expenseIcon;
    private String expenseType;
    private String projName;
    private String requestor;
    /**
     * The amount is a String, so any sum or comparison must parse it first; a null or non-numeric
     * value is stored exactly as given.
     */
    private String totalAmount;

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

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

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
