/*
 * Holds one trend response: a list of EmployeeTrendItemEntity rows, a legend array and a total
 * amount kept as text. Nothing here computes anything; values are only stored and returned.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class EmployeeTrendEntity {
    private List<EmployeeTrendItemEntity> items;
    private String[] legend;
    private String totalAmount;

    public List<EmployeeTrendItemEntity> getItems() {
        return items;
    }

    public void setItems(List<EmployeeTrendItemEntity> items) {
        this.items = items;
    }

    public String[] getLegend() {
        return legend;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
