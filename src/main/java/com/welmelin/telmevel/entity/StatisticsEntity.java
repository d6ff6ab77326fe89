/*
 * One statistics row: a name, a requestor, a quantity and a total amount, all as strings with no
 * checks.
 */
package com.welmelin.telmevel.entity;

public class StatisticsEntity {
    private String name;
    /**
     * qty and totalAmount are text, not numbers, so they must be parsed before any arithmetic, and
     * null or non-numeric values pass through.
     */
    private String qty;
    private String requestor;
    private String totalAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
