/*
 * Holds four total amounts as strings and a list of expense records, each with a plain getter and
 * setter. No logic links them, and nothing here derives a total from the list.
 */
package com.welmelin.telmevel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when the list held in expsUser and every element
 * in it are themselves serializable.
 */
public class ExpenseAllEntity implements Serializable{
    /**
     * The totals are stored as text exactly as set, so any arithmetic on them needs parsing by the
     * caller first.
     */
    private String travelTotalAmount;
    private String dailyTotalAmount;
    private String paymentTotalAmount;
    private String applyTotalAmount;
    private List<ExpenseRecordEntity> expsUser;

    public String getTravelTotalAmount() {
        return travelTotalAmount;
    }

    public void setTravelTotalAmount(String travelTotalAmount) {
        this.travelTotalAmount = travelTotalAmount;
    }

    public String getDailyTotalAmount() {
        return dailyTotalAmount;
    }

    public void setDailyTotalAmount(String dailyTotalAmount) {
        this.dailyTotalAmount = dailyTotalAmount;
    }

    public String getPaymentTotalAmount() {
        return paymentTotalAmount;
    }

    public void setPaymentTotalAmount(String paymentTotalAmount) {
        this.paymentTotalAmount = paymentTotalAmount;
    }

    public String getApplyTotalAmount() {
        return applyTotalAmount;
    }

    public void setApplyTotalAmount(String applyTotalAmount) {
        this.applyTotalAmount = applyTotalAmount;
    }

    public List<ExpenseRecordEntity> getExpsUser() {
        return expsUser;
    }

    public void setExpsUser(List<ExpenseRecordEntity> expsUser) {
        this.expsUser = expsUser;
    }
}
