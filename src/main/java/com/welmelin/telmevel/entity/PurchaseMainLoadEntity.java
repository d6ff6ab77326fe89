/*
 * Holds one page of purchase list rows together with the total page count, the same shape as
 * RefreshMainEntity but with the row type fixed.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PurchaseMainLoadEntity {
    private List<PurchaseListEntity> items;
    private int totalPages;

    public List<PurchaseListEntity> getItems() {
        return items;
    }

    public void setItems(List<PurchaseListEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
