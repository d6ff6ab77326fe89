/*
 * Holds one row of an invoice query result as ten strings plus a selection flag, and carries it
 * between Android components as a Parcelable. writeToParcel writes the flag as a byte, then the
 * ten strings in a fixed sequence. The Parcel constructor, reached through CREATOR, reads back
 * that same sequence, so both lists must change together. Values are kept exactly as set; nothing
 * is parsed or checked.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryInvoiceListEntity implements Parcelable {


    /**
     * Selection state, the only non-string field; it travels as a single byte in the parcel.
     */
    private  boolean isCheck;
    private String fP_DM;
    private String fP_HM;
    private String gmF_MC;
    private String fplx;
    private String jshj;
    private String gmF_NSRSBH;
    private String xsF_MC;
    private String hjse;
    private String kprq;
    private String kpxm;
    public boolean isCheck() {
        return isCheck;
    }
    public void setCheck(boolean check) {
        isCheck = check;
    }


    /**
     * getFP_DM/setFP_DM and getfP_DM/setfP_DM further down act on the same field, as do the two
     * fP_HM pairs, so a value set through one spelling is seen through the other.
     */
    public String getFP_DM() {
        return fP_DM;
    }

    public void setFP_DM(String FP_DM) {
        this.fP_DM = FP_DM;
    }

    public String getFP_HM() {
        return fP_HM;
    }

    public void setFP_HM(String FP_HM) {
        this.fP_HM = FP_HM;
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

    public String getGmF_NSRSBH() {
        return gmF_NSRSBH;
    }

    public void setGmF_NSRSBH(String gmF_NSRSBH) {
        this.gmF_NSRSBH = gmF_NSRSBH;
    }

    public String getXsF_MC() {
        return xsF_MC;
    }

    public void setXsF_MC(String xsF_MC) {
        this.xsF_MC = xsF_MC;
    }

    public String getHjse() {
        return hjse;
    }

    public void setHjse(String hjse) {
        this.hjse = hjse;
    }

    public String getKprq() {
        return kprq;
    }

    public void setKprq(String kprq) {
        this.kprq = kprq;
    }

    public String getKpxm() {
        return kpxm;
    }

    public void setKpxm(String kpxm) {
        this.kpxm = kpxm;
    }

    /**
     * No-argument constructor leaves every string null and the flag false until the setters fill
     * them.
     */
    public QueryInvoiceListEntity() {
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as 1 or 0; the reader turns any nonzero byte back into true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.fP_DM);
        dest.writeString(this.fP_HM);
        dest.writeString(this.gmF_MC);
        dest.writeString(this.fplx);
        dest.writeString(this.jshj);
        dest.writeString(this.gmF_NSRSBH);
        dest.writeString(this.xsF_MC);
        dest.writeString(this.hjse);
        dest.writeString(this.kprq);
        dest.writeString(this.kpxm);

    }

    protected QueryInvoiceListEntity(Parcel in) {
        // Reads must follow writeToParcel's order. Every slot after the flag is a string, so
        // reading two of them in swapped order would not fail; it would silently exchange their
        // values.
        this.isCheck = in.readByte() != 0;
        this.fP_DM = in.readString();
        this.fP_HM = in.readString();
        this.gmF_MC = in.readString();
        this.fplx = in.readString();
        this.jshj = in.readString();
        this.gmF_NSRSBH = in.readString();
        this.xsF_MC = in.readString();
        this.hjse = in.readString();
        this.kprq = in.readString();
        this.kpxm = in.readString();
    }

    public static final Creator<QueryInvoiceListEntity> CREATOR = new Creator<QueryInvoiceListEntity>() {
        @Override
        public QueryInvoiceListEntity createFromParcel(Parcel source) {
            return new QueryInvoiceListEntity(source);
        }

        @Override
        public QueryInvoiceListEntity[] newArray(int size) {
            return new QueryInvoiceListEntity[size];
        }
    };
}
