/*
 * Holds one weight group of a performance record: the same task id, grid order and weight fields
 * as PerformanceDetailItemEntity, plus a list of PerformanceDetailItemEntity.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PerformanceDetailsEntity {
    private int taskId;

    private int gridOrder;

    private int weightId;

    private String weightName;

    private String weight;

    /**
     * Null until setPerformanceDetailItem is called; the getter hands back the stored list itself,
     * so changes a caller makes to it show up in this object.
     */
    private List<PerformanceDetailItemEntity> performanceDetailItem;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getGridOrder() {
        return gridOrder;
    }

    public void setGridOrder(int gridOrder) {
        this.gridOrder = gridOrder;
    }

    public int getWeightId() {
        return weightId;
    }

    public void setWeightId(int weightId) {
        this.weightId = weightId;
    }

    public String getWeightName() {
        return weightName;
    }

    public void setWeightName(String weightName) {
        this.weightName = weightName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public List<PerformanceDetailItemEntity> getPerformanceDetailItem() {
        return performanceDetailItem;
    }

    public void setPerformanceDetailItem(List<PerformanceDetailItemEntity> performanceDetailItem) {
        this.performanceDetailItem = performanceDetailItem;
    }
}
