/*
 * Groups a list of allowance detail objects under one expense type string; only the list has a
 * setter, so this class never assigns ExpenseType itself.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class AllowanceStdEntity {
    private String ExpenseType;
    private List<AllowanceStdDetailsEntity> list;

    public String getExpenseType() {
        return ExpenseType;
    }

    public List<AllowanceStdDetailsEntity> getList() {
        return list;
    }

    public void setList(List<AllowanceStdDetailsEntity> list) {
        this.list = list;
    }

}
