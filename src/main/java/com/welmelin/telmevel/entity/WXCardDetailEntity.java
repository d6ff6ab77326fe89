/*
 * Holds one invoice's details as plain strings, from billing identifiers and time to fee, tax,
 * payee, title and a PDF link. Only code, payee, tax and title have setters; the other fields can
 * only be read.
 */
package com.welmelin.telmevel.entity;

public class WXCardDetailEntity {
    /**
     * Snake-case names are kept exactly as written, so any mapping that matches by field name must
     * use these spellings.
     */
    private String billing_code;
    private String billing_no;
    private String billing_time;
    private String buyer_number;
    private String code;
    /**
     * Fee and tax are text, so arithmetic on them needs parsing first.
     */
    private String fee;
    private String payee;
    private String pdf_url;
    private String tax;
    private String title;

    public String getBilling_code() {
        return billing_code;
    }

    public String getBilling_no() {
        return billing_no;
    }

    public String getBilling_time() {
        return billing_time;
    }

    public String getBuyer_number() {
        return buyer_number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFee() {
        return fee;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
