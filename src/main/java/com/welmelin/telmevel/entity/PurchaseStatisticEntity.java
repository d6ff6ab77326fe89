/*
 * Plain holder for purchase statistics: two lists of the same element type, PursOfTypEntity, each
 * paired with a total kept as a string. It is not Parcelable and has no checks, and nothing here
 * computes the totals from the lists.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class PurchaseStatisticEntity {

    List<PursOfTypEntity> pursOfTyp;

    public List<PursOfTypEntity> getPursOfTyp() {
        return pursOfTyp;
    }

    public void setPursOfTyp(List<PursOfTypEntity> pursOfTyp) {
        this.pursOfTyp = pursOfTyp;
    }

    public List<PursOfTypEntity> getPursOfPay() {
        return pursOfPay;
    }

    public void setPursOfPay(List<PursOfTypEntity> pursOfPay) {
        this.pursOfPay = pursOfPay;
    }

    /**
     * Declared after its accessors; Java field position has no effect on the getters or setters.
     */
    List<PursOfTypEntity> pursOfPay;

    public String getTotalAmountTyp() {
        return totalAmountTyp;
    }

    public void setTotalAmountTyp(String totalAmountTyp) {
        this.totalAmountTyp = totalAmountTyp;
    }

    public String getTotalAmountPay() {
        return totalAmountPay;
    }

    public void setTotalAmountPay(String totalAmountPay) {
        this.totalAmountPay = totalAmountPay;
    }

    private String totalAmountTyp;
    private String totalAmountPay;
}
