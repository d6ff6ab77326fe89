/*
 * One receive record with its local-currency amount, reason and receive date, all as strings.
 * receiveDate has a getter but no setter, so no method here assigns it.
 */
package com.welmelin.telmevel.entity;

public class ReceiveHistoryEntity {
    private String localCyAmount;
    private String reason;
    private String receiveDate;

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

}
