/*
 * Mutable holder that pairs a list of FeeEntity items with a page count; the list stays null and
 * the count zero until the setters are called.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class FeeMainEntity {
    private List<FeeEntity> items;
    private int totalPages;

    public List<FeeEntity> getItems() {
        return items;
    }

    public void setItems(List<FeeEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
