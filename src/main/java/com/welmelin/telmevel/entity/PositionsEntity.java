/*
 * Holds one page of position records: the PositionsItemsEntity list, the total page count and the
 * record count. It has plain getters and setters and no parcelling.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 岗位<br>
 */
public class PositionsEntity {

    /**
     * Stored as a String here, while totalPages is an int, so it has to be parsed before any
     * arithmetic.
     */
    private String recordcount;
    private int totalPages;
    private List<PositionsItemsEntity> items;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<PositionsItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<PositionsItemsEntity> items) {
        this.items = items;
    }

}
