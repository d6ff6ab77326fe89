/*
 * One page of invoice query results: a page count, a record count and a list of ItemsBean rows.
 * Only the rows are Parcelable; the page wrapper is a plain holder with getters and setters. Each
 * row stores a selection flag followed by nine strings, and its writeToParcel and Parcel
 * constructor share that exact order. Field names such as fP_DM and xsF_MC are used as they stand,
 * and their accessors follow the same mixed case.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QueryCPInvoiceListEntity {

    private int totalPages;
    private int recordcount;
    /**
     * May be null if never set; nothing here keeps it consistent with totalPages or recordcount.
     */
    private List<ItemsBean> items;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Its only constructor takes a Parcel and is protected, so code outside the package and its
     * subclasses cannot create a row with new; CREATOR is the public way in.
     */
    public static class ItemsBean implements Parcelable {

        /**
         * Selection flag, parcelled as a byte so it survives a round trip.
         */
        private boolean isCheck;
        private String fP_DM;
        private String fP_HM;
        private String kprq;
        private String xsF_NSRSBH;
        private String xsF_MC;
        private String invoicE_AMT;
        private String kpxm;
        private String bxdh;
        private String bX_RQ;

        protected ItemsBean(Parcel in) {
            // Reads the flag first and then the nine strings, matching writeToParcel; any non-zero
            // byte counts as true.
            isCheck = in.readByte() != 0;
            fP_DM = in.readString();
            fP_HM = in.readString();
            kprq = in.readString();
            xsF_NSRSBH = in.readString();
            xsF_MC = in.readString();
            invoicE_AMT = in.readString();
            kpxm = in.readString();
            bxdh = in.readString();
            bX_RQ = in.readString();
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getFP_DM() {
            return fP_DM;
        }

        public void setFP_DM(String fP_DM) {
            this.fP_DM = fP_DM;
        }

        public String getFP_HM() {
            return fP_HM;
        }

        public void setFP_HM(String fP_HM) {
            this.fP_HM = fP_HM;
        }

        public String getKprq() {
            return kprq;
        }

        public void setKprq(String kprq) {
            this.kprq = kprq;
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

        public String getInvoicE_AMT() {
            return invoicE_AMT;
        }

        public void setInvoicE_AMT(String invoicE_AMT) {
            this.invoicE_AMT = invoicE_AMT;
        }

        public String getKpxm() {
            return kpxm;
        }

        public void setKpxm(String kpxm) {
            this.kpxm = kpxm;
        }

        public String getBxdh() {
            return bxdh;
        }

        public void setBxdh(String bxdh) {
            this.bxdh = bxdh;
        }

        /**
         * Spelled getbX_RQ and setbX_RQ with a lower-case b; code that finds accessors by name
         * must use that exact spelling.
         */
        public String getbX_RQ() {
            return bX_RQ;
        }

        public void setbX_RQ(String bX_RQ) {
            this.bX_RQ = bX_RQ;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag is written as 1 or 0 ahead of the strings; all nine remaining values are
            // strings, so reordering them here without the same change in the constructor raises
            // no error and silently puts each value in the wrong field.
            dest.writeByte((byte) (isCheck ? 1 : 0));
            dest.writeString(fP_DM);
            dest.writeString(fP_HM);
            dest.writeString(kprq);
            dest.writeString(xsF_NSRSBH);
            dest.writeString(xsF_MC);
            dest.writeString(invoicE_AMT);
            dest.writeString(kpxm);
            dest.writeString(bxdh);
            dest.writeString(bX_RQ);
        }

        /**
         * Public way to build rows: createFromParcel calls the protected constructor, and newArray
         * returns a null-filled array.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
