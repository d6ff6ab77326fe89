/*
 * Pairs a page of EmployeeTrendItemEntity rows with a page count; totalPages defaults to 0 and
 * items to null until their setters are called.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class EmployeeTrendStatisticEntity {
    private List<EmployeeTrendItemEntity> items;
    private int totalPages;

    public List<EmployeeTrendItemEntity> getItems() {
        return items;
    }

    public void setItems(List<EmployeeTrendItemEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
