/*
 * Holds one page of expense records with a total amount string, a page count and a record count,
 * all as plain fields.
 */
package com.welmelin.telmevel.entity;

import java.io.Serializable;
import java.util.List;

public class ExpensePaymentEntity implements Serializable{
    private String paymentTotalAmount;
    /**
     * totalPages and recordcount are stored as given. Nothing compares them with the size of
     * items, and both read 0 when never set.
     */
    private int totalPages;
    private int recordcount;
    private List<ExpenseRecordEntity> items;

    public String getPaymentTotalAmount() {
        return paymentTotalAmount;
    }

    public void setPaymentTotalAmount(String paymentTotalAmount) {
        this.paymentTotalAmount = paymentTotalAmount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<ExpenseRecordEntity> getItems() {
        return items;
    }

    public void setItems(List<ExpenseRecordEntity> items) {
        this.items = items;
    }
}
