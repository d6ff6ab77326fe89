package com.welmelin.telmevel.entity;

import java.util.List;

public class GiftExpenseDetailEntity {


    /**
     * The field keeps its underscored name, which may have to match a serialized key; renaming it
     * could leave the list null.
     */
    private List<DetailEntity> sa_ExpenseUserGiftDetail;

    public List<DetailEntity> getSa_ExpenseUserGiftDetail() {
        return sa_ExpenseUserGiftDetail;
    }

    public void setSa_ExpenseUserGiftDetail(List<DetailEntity> sa_ExpenseUserGiftDetail) {
        this.sa_ExpenseUserGiftDetail = sa_ExpenseUserGiftDetail;
    }
}
