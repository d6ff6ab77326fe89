/*
 * Plain holder of nine string fields with getters and setters. Every value, INVOICE_AMT included,
 * stays as text, so formatting and parsing are left to the code that uses it.
 */
package com.welmelin.telmevel.entity;

public class ThirdItemsEntity {

    /**
     * The accessor names repeat the upper-case field names exactly (FP_DM with getFP_DM and
     * setFP_DM), so a rename has to touch all three.
     */
    private String FP_DM;
    private String FP_HM;
    private String KPRQ;
    private String XSF_MC;
    private String XSF_NSRSBH;
    private String INVOICE_AMT;
    private String KPXM;
    private String BXDH;
    private String BX_RQ;

    public String getFP_DM() {
        return FP_DM;
    }

    public void setFP_DM(String FP_DM) {
        this.FP_DM = FP_DM;
    }

    public String getFP_HM() {
        return FP_HM;
    }

    public void setFP_HM(String FP_HM) {
        this.FP_HM = FP_HM;
    }

    public String getKPRQ() {
        return KPRQ;
    }

    public void setKPRQ(String KPRQ) {
        this.KPRQ = KPRQ;
    }

    public String getXSF_MC() {
        return XSF_MC;
    }

    public void setXSF_MC(String XSF_MC) {
        this.XSF_MC = XSF_MC;
    }

    public String getXSF_NSRSBH() {
        return XSF_NSRSBH;
    }

    public void setXSF_NSRSBH(String XSF_NSRSBH) {
        this.XSF_NSRSBH = XSF_NSRSBH;
    }

    public String getINVOICE_AMT() {
        return INVOICE_AMT;
    }

    public void setINVOICE_AMT(String INVOICE_AMT) {
        this.INVOICE_AMT = INVOICE_AMT;
    }

    public String getKPXM() {
        return KPXM;
    }

    public void setKPXM(String KPXM) {
        this.KPXM = KPXM;
    }

    public String getBXDH() {
        return BXDH;
    }

    public void setBXDH(String BXDH) {
        this.BXDH = BXDH;
    }

    public String getBX_RQ() {
        return BX_RQ;
    }

    public void setBX_RQ(String BX_RQ) {
        this.BX_RQ = BX_RQ;
    }
}
