/*
 * Wraps a list of ContractEntity items with a total page count. Both fields have plain getters and
 * setters, and they start as null and 0.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ContractMainEntity {
    private List<ContractEntity> items;
    private int totalPages;

    public List<ContractEntity> getItems() {
        return items;
    }

    public void setItems(List<ContractEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
