/*
 * Holds a list of BigDecimal details, a list of month strings and a totalAmount kept as text.
 * months has no setter, and both list references are stored and returned without copying.
 */
package com.welmelin.telmevel.entity;

import java.math.BigDecimal;
import java.util.List;

public class DataAslOfMonthEntity {
    private List<BigDecimal> details;
    private List<String> months;
    private String totalAmount;

    public List<BigDecimal> getDetails() {
        return details;
    }

    public void setDetails(List<BigDecimal> details) {
        this.details = details;
    }

    public List<String> getMonths() {
        return months;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
