/*
 * Wraps a list of InitclaimsEntity with a totalAmount string. Nothing here computes the total from
 * the list, and the getter returns the stored list reference itself.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class TotalInitclaimsEntity {
    private List<InitclaimsEntity> list;
    private String totalAmount;

    public List<InitclaimsEntity> getList() {
        return list;
    }

    public void setList(List<InitclaimsEntity> list) {
        this.list = list;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

}
