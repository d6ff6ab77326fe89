package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * Holds payee detail rows split into two lists; either may be null if absent from the source data.
 */
public class PayeeDetailEntity {

    /**
     * The field names double as Gson keys, so renaming them changes the JSON they match.
     */
    private List<DetailEntity> sa_TravelExpensePayeeDetail;
    private List<DetailEntity> sa_DailyExpensePayeeDetail;

    public List<DetailEntity> getSa_TravelExpensePayeeDetail() {
        return sa_TravelExpensePayeeDetail;
    }

    public void setSa_TravelExpensePayeeDetail(List<DetailEntity> sa_TravelExpensePayeeDetail) {
        this.sa_TravelExpensePayeeDetail = sa_TravelExpensePayeeDetail;
    }

    public List<DetailEntity> getSa_DailyExpensePayeeDetail() {
        return sa_DailyExpensePayeeDetail;
    }

    public void setSa_DailyExpensePayeeDetail(List<DetailEntity> sa_DailyExpensePayeeDetail) {
        this.sa_DailyExpensePayeeDetail = sa_DailyExpensePayeeDetail;
    }
}
