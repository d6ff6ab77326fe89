/*
 * Groups three string values (an id, a corp id and an order pay type) with plain accessors. Every
 * field starts null, and none is validated.
 */
package com.welmelin.telmevel.entity;

public class DidiPayTypeEntity {

    private String id;
    private String didiCorpId;
    private String ordPayType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDidiCorpId() {
        return didiCorpId;
    }

    public void setDidiCorpId(String didiCorpId) {
        this.didiCorpId = didiCorpId;
    }

    public String getOrdPayType() {
        return ordPayType;
    }

    public void setOrdPayType(String ordPayType) {
        this.ordPayType = ordPayType;
    }
}
