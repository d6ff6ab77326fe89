/*
 * Read-only holder for an invoice's billing code, billing number and PDF link; no setter or
 * constructor assigns them.
 */
package com.welmelin.telmevel.entity;

public class WXCardExpenseEntity {
    private String billing_code;
    private String billing_no;
    private String pdf_url;

    public String getBilling_code() {
        return billing_code;
    }

    public String getBilling_no() {
        return billing_no;
    }

    public String getPdf_url() {
        return pdf_url;
    }

}
