/*
 * Plain holder for four int fields and a list of BeneficiaryEntity, with no Parcelable support and
 * no logic of its own.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BeneficiaryListEntity {
    /**
     * The int fields are 0 when never set.
     */
    private int paramValue;
    private int totalPages;
    private int recordcount;
    private List<BeneficiaryEntity> items;
    private int suppCodeIsSystem;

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

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list itself, which stays null until setItems is called. setItems keeps
     * the reference it is given rather than a copy.
     */
    public List<BeneficiaryEntity> getItems() {
        return items;
    }

    public void setItems(List<BeneficiaryEntity> items) {
        this.items = items;
    }

    public int getSuppCodeIsSystem() {
        return suppCodeIsSystem;
    }

    public void setSuppCodeIsSystem(int suppCodeIsSystem) {
        this.suppCodeIsSystem = suppCodeIsSystem;
    }
}
