/*
 * Pairs a list of BudgetDetail rows with a success flag; success has a getter but no setter, so
 * this class never sets it.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BackNewsEntity {
    private List<BudgetDetail> details;
    private boolean success;

    public List<BudgetDetail> getDetails() {
        return details;
    }

    public void setDetails(List<BudgetDetail> details) {
        this.details = details;
    }

    public boolean isSuccess() {
        return success;
    }

}
