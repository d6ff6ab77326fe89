/*
 * Holds three string fields, each with a getter and setter and no logic, so each stays null until
 * set.
 */
package com.welmelin.telmevel.entity;

public class InvItemsEntitys {

    /**
     * These field names are all upper case, unlike the similarly named fields in InvItemsEntity,
     * so any mapping by field name sees different keys for the two classes.
     */
    private String FP_DM;
    private String FP_HM;
    private String JYM;

    public String getJYM() {
        return JYM;
    }

    public void setJYM(String JYM) {
        this.JYM = JYM;
    }

    public String getFP_HM() {
        return FP_HM;
    }

    public void setFP_HM(String FP_HM) {
        this.FP_HM = FP_HM;
    }

    public String getFP_DM() {
        return FP_DM;
    }

    public void setFP_DM(String FP_DM) {
        this.FP_DM = FP_DM;
    }
}
