/*
 * Holds one named budget entry with a percent and a value, both kept as Strings, so this class
 * neither parses them nor checks that the percent agrees with the value.
 */
package com.welmelin.telmevel.entity;

public class BudgetItemsEntity {
    private String name;
    private String percent;
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
