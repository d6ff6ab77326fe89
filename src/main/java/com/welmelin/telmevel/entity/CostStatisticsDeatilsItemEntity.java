/*
 * Plain mutable holder of six String values, each with a matching getter and setter and no
 * validation, defaulting or conversion. CostStatisticsDetailsEntity and the DetailBean and
 * TotalBean classes in CostStatisticsEntity each hold lists of it.
 */
package com.welmelin.telmevel.entity;

public class CostStatisticsDeatilsItemEntity {
    private String expenseIcon;
    private String expenseType;
    private String name;
    /**
     * percent, totalAmount and value are stored as text exactly as given, so sorting or summing
     * rows means parsing them first. A new instance leaves all six fields null.
     */
    private String percent;
    private String totalAmount;
    private String value;

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
