/*
 * Mutable pair of strings for an amount and a payment date. The amount is text, so any arithmetic
 * needs the caller to parse it first.
 */
package com.welmelin.telmevel.entity;

public class PayMentPurDetailsEntity {
    private String amount;
    private String paymentDate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

}
