/*
 * One page of staff cost statistic items together with totalPages, the page count reported
 * alongside them; nothing here checks that the two agree.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class StaffCostStatisticEntity {
    private List<StaffCostStatisticItemEntity> items;
    private int totalPages;

    public List<StaffCostStatisticItemEntity> getItems() {
        return items;
    }

    public void setItems(List<StaffCostStatisticItemEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
