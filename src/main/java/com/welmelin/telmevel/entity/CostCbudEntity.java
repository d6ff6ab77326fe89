/*
 * Plain holder with no Parcel support for an int budgetType and two lists of BudDetailsEntity,
 * costCBud and actItemBud. Each value is stored and returned as given.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CostCbudEntity {

    /**
     * Defaults to 0 and is never checked against a set of allowed values.
     */
    private int budgetType;
    private List<BudDetailsEntity> costCBud;
    /**
     * Both lists stay null until their setters are called.
     */
    private List<BudDetailsEntity> actItemBud;

    public int getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(int budgetType) {
        this.budgetType = budgetType;
    }

    public List<BudDetailsEntity> getCostCBud() {
        return costCBud;
    }

    public void setCostCBud(List<BudDetailsEntity> costCBud) {
        this.costCBud = costCBud;
    }

    public List<BudDetailsEntity> getActItemBud() {
        return actItemBud;
    }

    public void setActItemBud(List<BudDetailsEntity> actItemBud) {
        this.actItemBud = actItemBud;
    }
}
