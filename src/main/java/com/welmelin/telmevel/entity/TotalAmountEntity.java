/*
 * Pairs an ExpenseRecordEntity with a totalAmount kept as a String, so the total is stored and
 * returned as text with no arithmetic or formatting here.
 */
package com.welmelin.telmevel.entity;

public class TotalAmountEntity {
    private ExpenseRecordEntity expUser;
    private String totalAmount;

    public ExpenseRecordEntity getExpUser() {
        return expUser;
    }

    public void setExpUser(ExpenseRecordEntity expUser) {
        this.expUser = expUser;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
