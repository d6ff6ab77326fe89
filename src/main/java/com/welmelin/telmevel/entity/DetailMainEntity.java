/*
 * Holds several DetailEntity lists for a form's master-detail data. The accessors store and return
 * the lists by reference, without copying or null checks, and every field starts null.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 描述：主从表
 */
public class DetailMainEntity {
    private List<DetailEntity> sa_PaymentExpDetail;
    /**
     * These two names also appear as top-level fields of DefaultFormDataEntity; a list set here is
     * separate from those.
     */
    private List<DetailEntity> sa_ContractPayMethodDetail;
    private List<DetailEntity> sa_ContractTermDetail;
    private List<DetailEntity> sa_ContractExpDetail;
    private List<DetailEntity> sa_ContractExpTypeDetail;
    private List<DetailEntity> Sa_ItemExpDetail;

    public List<DetailEntity> getSa_ContractPayMethodDetail() {
        return sa_ContractPayMethodDetail;
    }

    public void setSa_ContractPayMethodDetail(List<DetailEntity> sa_ContractPayMethodDetail) {
        this.sa_ContractPayMethodDetail = sa_ContractPayMethodDetail;
    }

    public List<DetailEntity> getSa_ContractTermDetail() {
        return sa_ContractTermDetail;
    }

    public void setSa_ContractTermDetail(List<DetailEntity> sa_ContractTermDetail) {
        this.sa_ContractTermDetail = sa_ContractTermDetail;
    }

    /**
     * Returns null until setSa_PaymentExpDetail is called; no empty default is created.
     */
    public List<DetailEntity> getSa_PaymentExpDetail() {
        return sa_PaymentExpDetail;
    }

    public void setSa_PaymentExpDetail(List<DetailEntity> sa_PaymentExpDetail) {
        this.sa_PaymentExpDetail = sa_PaymentExpDetail;
    }

    public List<DetailEntity> getSa_ContractExpDetail() {
        return sa_ContractExpDetail;
    }

    public void setSa_ContractExpDetail(List<DetailEntity> sa_ContractExpDetail) {
        this.sa_ContractExpDetail = sa_ContractExpDetail;
    }

    public List<DetailEntity> getSa_ContractExpTypeDetail() {
        return sa_ContractExpTypeDetail;
    }

    public void setSa_ContractExpTypeDetail(List<DetailEntity> sa_ContractExpTypeDetail) {
        this.sa_ContractExpTypeDetail = sa_ContractExpTypeDetail;
    }
}
