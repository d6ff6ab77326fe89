/*
 * Holds an amount, a percent and a type, each kept as a string. Nothing here works out the percent
 * from the amount, so the percent is whatever value was set.
 */
package com.welmelin.telmevel.entity;

public class PursOfTypEntity {
    private String amount;
    private String percent;
    private String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
