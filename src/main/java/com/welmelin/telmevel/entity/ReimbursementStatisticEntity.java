/*
 * Plain data holder for a statistics result: two amount strings and a list of detail item
 * entities, with getters and setters and no parcel support.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ReimbursementStatisticEntity {

    private String travelAmount;
    private String dailyAmount;
    /**
     * Stays null until setItems is called, so code iterating it must allow for a null list.
     */
    private List<CostStatisticsDeatilsItemEntity> items;

    public String getTravelAmount() {
        return travelAmount;
    }

    public void setTravelAmount(String travelAmount) {
        this.travelAmount = travelAmount;
    }

    public String getDailyAmount() {
        return dailyAmount;
    }

    public void setDailyAmount(String dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public List<CostStatisticsDeatilsItemEntity> getItems() {
        return items;
    }

    public void setItems(List<CostStatisticsDeatilsItemEntity> items) {
        this.items = items;
    }
}
