/*
 * Pairs an object name with an amount string; StdDetailsEntity uses it as the element type of both
 * its location lists.
 */
package com.welmelin.telmevel.entity;

public class StdLocationsEntity {
    private String amount;
    private String objectName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

}
