/*
 * Groups one summary object of type CostStatisticsDetailsEntity with the list of per-expense-type
 * BudgetStatisticsDetailsItemEntity rows. Both fields are null until set, and the setter keeps the
 * caller's list itself rather than a copy.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class BudgetStatisticsEntity {
    private CostStatisticsDetailsEntity total;
    private List<BudgetStatisticsDetailsItemEntity> detail;

    public CostStatisticsDetailsEntity getTotal() {
        return total;
    }

    public void setTotal(CostStatisticsDetailsEntity total) {
        this.total = total;
    }

    public List<BudgetStatisticsDetailsItemEntity> getDetail() {
        return detail;
    }

    public void setDetail(List<BudgetStatisticsDetailsItemEntity> detail) {
        this.detail = detail;
    }
}
