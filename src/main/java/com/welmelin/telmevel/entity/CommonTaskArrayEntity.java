/*
 * One page of tasks: the items list plus totalPages and recordcount, both 0 until set. items stays
 * null until setItems runs, so callers must check it before iterating.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 *  代办任务集合
 */
public class CommonTaskArrayEntity {
    private int totalPages;
    private int recordcount;

    private List<CommonTaskEntity> items;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setItems(List<CommonTaskEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public List<CommonTaskEntity> getItems() {
        return items;
    }
}
