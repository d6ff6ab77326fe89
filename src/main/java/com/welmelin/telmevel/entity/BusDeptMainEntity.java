/*
 * Wraps a list of BusDeptEntity items with a page count; both are plain fields with getters and
 * setters, and the count is not derived from the list.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BusDeptMainEntity {
    private List<BusDeptEntity> items;
    private int totalPages;

    public List<BusDeptEntity> getItems() {
        return items;
    }

    public void setItems(List<BusDeptEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
