/*
 * Holds one string field, invoiceCodes, behind a getter and setter. Nothing splits or checks its
 * contents.
 */
package com.welmelin.telmevel.entity;

public class InvoicePolicyEntity {
    private String invoiceCodes;

    public String getInvoiceCodes() {
        return invoiceCodes;
    }

    public void setInvoiceCodes(String invoiceCodes) {
        this.invoiceCodes = invoiceCodes;
    }
}
