/*
 * Mutable holder that pairs an int budgetType and a String totalAmount with a list of
 * CostStatisticsDeatilsItemEntity rows. setItems stores the given list reference and getItems
 * returns that same reference, so a change made through either side is seen by both.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CostStatisticsDetailsEntity {
    private int budgetType;
    private List<CostStatisticsDeatilsItemEntity> items;
    private String totalAmount;

    public int getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(int budgetType) {
        this.budgetType = budgetType;
    }

    public List<CostStatisticsDeatilsItemEntity> getItems() {
        return items;
    }

    public void setItems(List<CostStatisticsDeatilsItemEntity> items) {
        this.items = items;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
