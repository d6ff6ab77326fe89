/*
 * Holds a list of AdvanceFormsEntity items with totalPages and paramValue; the list is stored and
 * returned as the same reference, and both ints read 0 until set.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class AdvanceFormMainEntity {
    private List<AdvanceFormsEntity> items;
    private int paramValue;
    private int totalPages;

    public List<AdvanceFormsEntity> getItems() {
        return items;
    }

    public void setItems(List<AdvanceFormsEntity> items) {
        this.items = items;
    }

    public int getParamValue() {
        return paramValue;
    }

    public void setParamValue(int paramValue) {
        this.paramValue = paramValue;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
