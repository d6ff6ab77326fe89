/*
 * Pairs an amount with its standard amount, both kept as strings, so any comparison needs the
 * caller to parse them as numbers first.
 */
package com.welmelin.telmevel.entity;

public class StaffExpenseEntity {
    private String amount;
    private String standardAmount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStandardAmount() {
        return standardAmount;
    }

    public void setStandardAmount(String standardAmount) {
        this.standardAmount = standardAmount;
    }

}
