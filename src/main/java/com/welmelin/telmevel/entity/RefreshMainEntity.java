package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * One page of a refreshable list: the page count and the rows of this page, of the type the
 * caller reads them as.
 */
public class RefreshMainEntity<T> {
    /**
     * No setters: both stay 0 and null unless filled from outside, so check items for null.
     */
    private int totalPages;
    private List<T> items;

    public int getTotalPages() {
        return totalPages;
    }

    public List<T> getItems() {
        return items;
    }
}
