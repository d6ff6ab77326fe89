/*
 * Page wrapper for LevelsItemsEntity rows, with a record count held as a String, a page count held
 * as an int, and the item list, each behind a plain getter and setter.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class LevelsEntity {

    /**
     * recordcount : 4
     * totalPages : 1
     * items : [{"itemId":1,"itemName":"普通员工","code":"001"},{"itemId":4,"itemName":"公司前台","code":""},{"itemId":2,"itemName":"经理","code":""},{"itemId":3,"itemName":"总经理","code":""}]
     */

    private String recordcount;
    private int totalPages;
    /**
     * Null until setItems is called; the getter returns this same list, not a copy.
     */
    private List<LevelsItemsEntity> items;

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

    public List<LevelsItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<LevelsItemsEntity> items) {
        this.items = items;
    }

}
