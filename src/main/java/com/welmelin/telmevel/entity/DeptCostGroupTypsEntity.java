/*
 * Plain mutable holder of three Strings (amount, expenseCode and expenseType), each with a getter
 * and setter. amount is text, so summing several of these means parsing each value first.
 */
package com.welmelin.telmevel.entity;

public class DeptCostGroupTypsEntity {
    private String amount;
    private String expenseCode;
    private String expenseType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

}
