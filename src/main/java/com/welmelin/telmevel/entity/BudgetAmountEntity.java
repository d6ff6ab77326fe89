/*
 * Groups BudgetItemsEntity rows with a list of legend strings and a total amount string. legend
 * has a getter but no setter, and nothing here ties legend entries to items or derives totalAmount
 * from them.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BudgetAmountEntity {
    private List<BudgetItemsEntity> items;
    private List<String> legend;
    private String totalAmount;

    public List<BudgetItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<BudgetItemsEntity> items) {
        this.items = items;
    }

    public List<String> getLegend() {
        return legend;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
