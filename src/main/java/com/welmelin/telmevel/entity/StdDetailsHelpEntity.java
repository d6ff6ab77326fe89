/*
 * Pairs an int basis with a list of StdDetailsEntity items; the setter stores the list reference
 * as passed, with no copy or null check.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class StdDetailsHelpEntity {
    private int basis;
    private List<StdDetailsEntity> list;

    public int getBasis() {
        return basis;
    }

    public void setBasis(int basis) {
        this.basis = basis;
    }

    public List<StdDetailsEntity> getList() {
        return list;
    }

    public void setList(List<StdDetailsEntity> list) {
        this.list = list;
    }
}
