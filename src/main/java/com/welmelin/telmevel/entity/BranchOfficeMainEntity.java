/*
 * Wraps a list of BranchOfficeEntity items with a page count; both have plain getters and setters,
 * and totalPages is stored apart from the list size.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BranchOfficeMainEntity {
    private List<BranchOfficeEntity> items;
    private int totalPages;

    public List<BranchOfficeEntity> getItems() {
        return items;
    }

    public void setItems(List<BranchOfficeEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
