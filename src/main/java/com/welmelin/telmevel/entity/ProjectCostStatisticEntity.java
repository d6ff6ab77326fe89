/*
 * Holds one page of project cost statistics, pairing the list of item rows with the total number
 * of pages; both values are set and read only through the accessors.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ProjectCostStatisticEntity {
    private List<ProjectCostStatisticItemEntity> items;
    /**
     * Stays 0 until setTotalPages is called.
     */
    private int totalPages;

    public List<ProjectCostStatisticItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ProjectCostStatisticItemEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
