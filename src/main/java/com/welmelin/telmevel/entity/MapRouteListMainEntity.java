/*
 * Holds one page of route records, the items list, together with totalPages for paging. items
 * stays null until set, and the getter returns the list held in the field itself.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class MapRouteListMainEntity {
    private List<MapRouteDetailsEntity> items;
    private int totalPages;

    public List<MapRouteDetailsEntity> getItems() {
        return items;
    }

    public void setItems(List<MapRouteDetailsEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
