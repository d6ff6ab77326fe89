/*
 * Holds one invoice's detail fields as a bean mapped with Gson. Only issueType carries
 * @SerializedName, so Gson reads and writes it under the key kplx, while every other field maps
 * under its own field name exactly as spelled. Every field except ewm, which is typed Object, is a
 * String, and nothing is validated or converted. Several fields have two sets of accessors that
 * differ only in capitalization, such as getFP_DM and getfP_DM, and both sets read and write the
 * same field.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.annotations.SerializedName;

public class InvoiceDetailEntity {
    /**
     * The JSON key kplx fills issueType. Renaming the Java field leaves the JSON key unchanged,
     * while changing the annotation value changes which key is read and written.
     */
    @SerializedName("kplx")
    private String issueType;
    /**
     * Each field name from here on is used as the JSON key exactly as written, mixed case
     * included. Gson matches keys case-sensitively by default, so a key that differs from the
     * field name only in case leaves the field null.
     */
    private String xsF_NSRSBH;
    private String xsF_MC;
    private String xsF_DZDH;
    private String xsF_YHZH;
    private String gmF_NSRSBH;
    private String gmF_MC;
    private String gmF_DZDH;
    private String gmF_YHZH;
    private String gmF_SJH;
    private String gmF_DZYX;
    private String kpr;
    private String skr;
    private String fhr;
    private String fP_DM;
    private String fP_HM;
    private String jshj;
    private String hjje;
    private String hjse;
    /**
     * Because this field is typed Object, Gson fills it with whatever shape the JSON value has: a
     * string as String, a number as Double, an array as a List, an object as a Map, or null.
     * Callers must check the runtime type before casting.
     */
    private Object ewm;
    private String kprq;
    private String jym;
    private String fP_MW;
    private String fpfm;
    private String yfP_DM;
    private String yfP_HM;
    private String bz;
    private String hylx;
    private String kpxm;
    /**
     * bY1 through bY10 are ten separate String fields with no shared logic. Each has two accessor
     * pairs below, one spelled with an upper-case B and one with a lowercase b.
     */
    private String bY1;
    private String bY2;
    private String bY3;
    private String bY4;
    private String bY5;
    private String bY6;
    private String bY7;
    private String bY8;
    private String bY9;
    private String bY10;
    private String type;
    /**
     * These five expense fields also appear under the same names in ImportMapRouteEntity and
     * InvManagerDetailEntity. Because the names are identical, Gson uses the same JSON keys for
     * them in all three classes.
     */
    private String expenseCatCode;
    private String expenseCat;
    private String expenseCode;
    private String expenseType;
    private String expenseIcon;

    /**
     * These accessors use the Java name issueType even though the JSON key is kplx. Code that
     * reads the field through the getter never sees the key.
     */
    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getXsF_NSRSBH() {
        return xsF_NSRSBH;
    }

    public void setXsF_NSRSBH(String xsF_NSRSBH) {
        this.xsF_NSRSBH = xsF_NSRSBH;
    }

    public String getXsF_MC() {
        return xsF_MC;
    }

    public void setXsF_MC(String xsF_MC) {
        this.xsF_MC = xsF_MC;
    }

    public String getXsF_DZDH() {
        return xsF_DZDH;
    }

    public void setXsF_DZDH(String xsF_DZDH) {
        this.xsF_DZDH = xsF_DZDH;
    }

    public String getXsF_YHZH() {
        return xsF_YHZH;
    }

    public void setXsF_YHZH(String xsF_YHZH) {
        this.xsF_YHZH = xsF_YHZH;
    }

    public String getGmF_NSRSBH() {
        return gmF_NSRSBH;
    }

    public void setGmF_NSRSBH(String gmF_NSRSBH) {
        this.gmF_NSRSBH = gmF_NSRSBH;
    }

    public String getGmF_MC() {
        return gmF_MC;
    }

    public void setGmF_MC(String gmF_MC) {
        this.gmF_MC = gmF_MC;
    }

    public String getGmF_DZDH() {
        return gmF_DZDH;
    }

    public void setGmF_DZDH(String gmF_DZDH) {
        this.gmF_DZDH = gmF_DZDH;
    }

    public String getGmF_YHZH() {
        return gmF_YHZH;
    }

    public void setGmF_YHZH(String gmF_YHZH) {
        this.gmF_YHZH = gmF_YHZH;
    }

    public String getGmF_SJH() {
        return gmF_SJH;
    }

    public void setGmF_SJH(String gmF_SJH) {
        this.gmF_SJH = gmF_SJH;
    }

    public String getGmF_DZYX() {
        return gmF_DZYX;
    }

    public void setGmF_DZYX(String gmF_DZYX) {
        this.gmF_DZYX = gmF_DZYX;
    }

    public String getKpr() {
        return kpr;
    }

    public void setKpr(String kpr) {
        this.kpr = kpr;
    }

    public String getSkr() {
        return skr;
    }

    public void setSkr(String skr) {
        this.skr = skr;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    /**
     * getFP_DM and setFP_DM, and getfP_DM and setfP_DM further down, all touch the same fP_DM
     * field. A value set through one spelling is read back through the other.
     */
    public String getFP_DM() {
        return fP_DM;
    }

    public void setFP_DM(String fP_DM) {
        this.fP_DM = fP_DM;
    }

    /**
     * Like fP_DM, fP_HM has a second accessor pair below with a lowercase f, backed by the same
     * field.
     */
    public String getFP_HM() {
        return fP_HM;
    }

    public void setFP_HM(String fP_HM) {
        this.fP_HM = fP_HM;
    }

    public String getJshj() {
        return jshj;
    }

    public void setJshj(String jshj) {
        this.jshj = jshj;
    }

    public String getHjje() {
        return hjje;
    }

    public void setHjje(String hjje) {
        this.hjje = hjje;
    }

    public String getHjse() {
        return hjse;
    }

    public void setHjse(String hjse) {
        this.hjse = hjse;
    }

    /**
     * Returns the raw value Gson produced for ewm, whatever its runtime type. Check that type
     * before casting.
     */
    public Object getEwm() {
        return ewm;
    }

    public void setEwm(Object ewm) {
        this.ewm = ewm;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public String getJym() {
        return jym;
    }

    public void setJym(String jym) {
        this.jym = jym;
    }

    /**
     * fP_MW also has a lowercase-f accessor pair further down that reads and writes this same
     * field.
     */
    public String getFP_MW() {
        return fP_MW;
    }

    public void setFP_MW(String fP_MW) {
        this.fP_MW = fP_MW;
    }

    public String getFpfm() {
        return fpfm;
    }

    public void setFpfm(String fpfm) {
        this.fpfm = fpfm;
    }

    public String getYfP_DM() {
        return yfP_DM;
    }

    public void setYfP_DM(String yfP_DM) {
        this.yfP_DM = yfP_DM;
    }

    public String getYfP_HM() {
        return yfP_HM;
    }

    public void setYfP_HM(String yfP_HM) {
        this.yfP_HM = yfP_HM;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getHylx() {
        return hylx;
    }

    public void setHylx(String hylx) {
        this.hylx = hylx;
    }

    public String getKpxm() {
        return kpxm;
    }

    public void setKpxm(String kpxm) {
        this.kpxm = kpxm;
    }

    /**
     * getBY1 through getBY10 here and getbY1 through getbY10 below are two spellings of accessors
     * over the same ten fields. Setting a value through one spelling is visible through the other.
     */
    public String getBY1() {
        return bY1;
    }

    public void setBY1(String bY1) {
        this.bY1 = bY1;
    }

    public String getBY2() {
        return bY2;
    }

    public void setBY2(String bY2) {
        this.bY2 = bY2;
    }

    public String getBY3() {
        return bY3;
    }

    public void setBY3(String bY3) {
        this.bY3 = bY3;
    }

    public String getBY4() {
        return bY4;
    }

    public void setBY4(String bY4) {
        this.bY4 = bY4;
    }

    public String getBY5() {
        return bY5;
    }

    public void setBY5(String bY5) {
        this.bY5 = bY5;
    }

    public String getBY6() {
        return bY6;
    }

    public void setBY6(String bY6) {
        this.bY6 = bY6;
    }

    public String getBY7() {
        return bY7;
    }

    public void setBY7(String bY7) {
        this.bY7 = bY7;
    }

    public String getBY8() {
        return bY8;
    }

    public void setBY8(String bY8) {
        this.bY8 = bY8;
    }

    public String getBY9() {
        return bY9;
    }

    public void setBY9(String bY9) {
        this.bY9 = bY9;
    }

    public String getBY10() {
        return bY10;
    }

    public void setBY10(String bY10) {
        this.bY10 = bY10;
    }

    /**
     * This second accessor pair for fP_DM has the same effect as getFP_DM and setFP_DM above.
     */
    public String getfP_DM() {
        return fP_DM;
    }

    public void setfP_DM(String fP_DM) {
        this.fP_DM = fP_DM;
    }

    public String getfP_HM() {
        return fP_HM;
    }

    public void setfP_HM(String fP_HM) {
        this.fP_HM = fP_HM;
    }

    public String getfP_MW() {
        return fP_MW;
    }

    public void setfP_MW(String fP_MW) {
        this.fP_MW = fP_MW;
    }

    /**
     * These lowercase-b accessors duplicate the getBY and setBY methods above, reading and writing
     * the same fields.
     */
    public String getbY1() {
        return bY1;
    }

    public void setbY1(String bY1) {
        this.bY1 = bY1;
    }

    public String getbY2() {
        return bY2;
    }

    public void setbY2(String bY2) {
        this.bY2 = bY2;
    }

    public String getbY3() {
        return bY3;
    }

    public void setbY3(String bY3) {
        this.bY3 = bY3;
    }

    public String getbY4() {
        return bY4;
    }

    public void setbY4(String bY4) {
        this.bY4 = bY4;
    }

    public String getbY5() {
        return bY5;
    }

    public void setbY5(String bY5) {
        this.bY5 = bY5;
    }

    public String getbY6() {
        return bY6;
    }

    public void setbY6(String bY6) {
        this.bY6 = bY6;
    }

    public String getbY7() {
        return bY7;
    }

    public void setbY7(String bY7) {
        this.bY7 = bY7;
    }

    public String getbY8() {
        return bY8;
    }

    public void setbY8(String bY8) {
        this.bY8 = bY8;
    }

    public String getbY9() {
        return bY9;
    }

    public void setbY9(String bY9) {
        this.bY9 = bY9;
    }

    public String getbY10() {
        return bY10;
    }

    public void setbY10(String bY10) {
        this.bY10 = bY10;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }
}
