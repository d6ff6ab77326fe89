package com.welmelin.telmevel.entity;

/**
 * Amount paired with an expense code; the amount is kept as unparsed text.
 */
public class ClaimAttruleEntity {
    private String amount;
    private String expenseCode;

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

}
