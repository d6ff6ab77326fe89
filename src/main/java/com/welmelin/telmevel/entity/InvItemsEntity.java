/*
 * Holds five string fields, each with a getter and setter and no other logic or checks, so every
 * field stays null until it is set.
 */
package com.welmelin.telmevel.entity;

public class InvItemsEntity {

    /**
     * The accessors for fP_DM and fP_HM begin with a lowercase f after get or set, following the
     * field names rather than the usual bean capitalization.
     */
    private String fP_DM;
    private String fP_HM;
    private String gmF_MC;
    private String fplx;
    private String jshj;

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

    public String getGmF_MC() {
        return gmF_MC;
    }

    public void setGmF_MC(String gmF_MC) {
        this.gmF_MC = gmF_MC;
    }


    public String getFplx() {
        return fplx;
    }

    public void setFplx(String fplx) {
        this.fplx = fplx;
    }

    public String getJshj() {
        return jshj;
    }

    public void setJshj(String jshj) {
        this.jshj = jshj;
    }
}
