/*
 * Pairs an int budget type with a list of BudDetailsEntity rows. It has only getters and setters
 * and is not Parcelable.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ProjBudEntity {

    private int budgetType;
    private List<BudDetailsEntity> projBud;

    public int getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(int budgetType) {
        this.budgetType = budgetType;
    }

    public List<BudDetailsEntity> getProjBud() {
        return projBud;
    }

    public void setProjBud(List<BudDetailsEntity> projBud) {
        this.projBud = projBud;
    }
}
