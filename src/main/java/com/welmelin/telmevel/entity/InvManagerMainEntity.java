/*
 * Wraps one page of results: a record count, a page count and a list of InvManagerDetailEntity
 * items, with no logic linking the counts to the list.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class InvManagerMainEntity {
    private int recordcount;
    private int totalPages;
    private List<InvManagerDetailEntity> items;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it appear in this
     * object. The list is null until set.
     */
    public List<InvManagerDetailEntity> getItems() {
        return items;
    }

    public void setItems(List<InvManagerDetailEntity> items) {
        this.items = items;
    }
}
