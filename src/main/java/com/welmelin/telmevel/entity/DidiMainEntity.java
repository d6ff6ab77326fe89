/*
 * Holds one page of results: the list of DidiDetailsEntity items plus the total page count and
 * record count. It has no Parcelable support, so it is filled and read only through its setters
 * and getters.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class DidiMainEntity {

    private int totalpages;
    private int recordcount;
    private List<DidiDetailsEntity> items;

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<DidiDetailsEntity> getItems() {
        return items;
    }

    public void setItems(List<DidiDetailsEntity> items) {
        this.items = items;
    }


}
