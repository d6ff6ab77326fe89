/*
 * Wraps a list of BudgetSmallItemEntity rows with a total amount kept as a String; the total is
 * stored as given, not summed from the rows.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BudgetItemAmoutEntity {
    private List<BudgetSmallItemEntity> items;
    private String totalAmount;

    public List<BudgetSmallItemEntity> getItems() {
        return items;
    }

    public void setItems(List<BudgetSmallItemEntity> items) {
        this.items = items;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
