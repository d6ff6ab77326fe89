/*
 * Plain holder for one scored item of a performance record: task id, grid order, weight group id,
 * name and value, item id, name and weight, and three integer scores. It has no logic; each getter
 * returns what its setter last stored, with ints starting at 0 and strings at null.
 */
package com.welmelin.telmevel.entity;

public class PerformanceDetailItemEntity {
    private int taskId;

    private int gridOrder;

    private int weightId;

    private String weightName;

    /**
     * Weights are kept as strings while scores are ints, so any arithmetic on a weight needs
     * parsing first, and parsing fails on null or non-numeric text.
     */
    private String weight;

    private int itemId;

    private String itemName;

    /**
     * itemWeight is a separate string from weight, so setting one leaves the other unchanged.
     */
    private String itemWeight;

    /**
     * The three scores default to 0, so a score that was never set reads the same as a score of
     * zero.
     */
    private int stdScore;

    private int selfScore;

    private int leaderScore;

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

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getStdScore() {
        return stdScore;
    }

    public void setStdScore(int stdScore) {
        this.stdScore = stdScore;
    }

    public int getSelfScore() {
        return selfScore;
    }

    public void setSelfScore(int selfScore) {
        this.selfScore = selfScore;
    }

    public int getLeaderScore() {
        return leaderScore;
    }

    public void setLeaderScore(int leaderScore) {
        this.leaderScore = leaderScore;
    }

    public String getItemWeight() {
        return itemWeight;
    }

    public void setItemWeight(String itemWeight) {
        this.itemWeight = itemWeight;
    }
}
