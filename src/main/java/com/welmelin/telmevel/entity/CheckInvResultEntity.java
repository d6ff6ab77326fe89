/*
 * Pairs a list of CheckInvInfoEntity outputs with an int invoice index, which can be read through
 * the accessors or directly through the public invoiceIndex field.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CheckInvResultEntity {
    List<CheckInvInfoEntity> invoiceoutputs;
    /**
     * Public, so callers may change it without going through the setter; it starts at 0.
     */
    public int invoiceIndex;
    public List<CheckInvInfoEntity> getInvoiceoutputs() {
        return invoiceoutputs;
    }

    public void setInvoiceoutputs(List<CheckInvInfoEntity> invoiceoutputs) {
        this.invoiceoutputs = invoiceoutputs;
    }

    public int getInvoiceIndex() {
        return invoiceIndex;
    }

    public void setInvoiceIndex(int invoiceIndex) {
        this.invoiceIndex = invoiceIndex;
    }
}
