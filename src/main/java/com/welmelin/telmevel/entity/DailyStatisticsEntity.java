/*
 * Read-mostly holder of five lists: three of Float, one of Integer and one of String, with only
 * days having a setter. The elements are boxed, so a null element throws a NullPointerException
 * when unboxed to a float or int.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class DailyStatisticsEntity {
    private List<Float> amounts;
    private List<Float> amts;
    private List<Integer> counts;
    private List<String> days;
    private List<Float> qtys;

    public List<Float> getAmounts() {
        return amounts;
    }

    public List<Float> getAmts() {
        return amts;
    }

    public List<Integer> getCounts() {
        return counts;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public List<Float> getQtys() {
        return qtys;
    }

}
