/*
 * Wraps a list of approval items with a page count and two int flags, isPermission and isUrge,
 * each with a plain getter and setter.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ApproveEntity {
    private int isPermission;
    private int isUrge;
    private List<ApproveItemEntity> items;
    /**
     * Stored independently of items and not computed from the list size; it is 0 until set.
     */
    private int totalPages;

    public int getIsPermission() {
        return isPermission;
    }

    public void setIsPermission(int isPermission) {
        this.isPermission = isPermission;
    }

    public int getIsUrge() {
        return isUrge;
    }

    public void setIsUrge(int isUrge) {
        this.isUrge = isUrge;
    }

    public List<ApproveItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ApproveItemEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
