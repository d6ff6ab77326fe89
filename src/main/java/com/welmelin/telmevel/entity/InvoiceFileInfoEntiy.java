/*
 * Holds one invoice file's summary and flattens it into a Parcel: amount, a forced-control error
 * flag, a name, a type code, an ischeckauthenticity int, a number and a list of InvTagEntity tags.
 * writeToParcel writes the scalar fields first and then the tag list, and the protected
 * constructor reads them in that same order, rebuilding each tag through InvTagEntity.CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceFileInfoEntiy implements Parcelable {
    private String amount;
    private boolean hasforcedcontrolerror;
    private String invoicename;
    private String invoicetypecode;
    private int ischeckauthenticity;
    private String number;
    /**
     * setTags keeps the caller's list reference, so later changes to that list are visible through
     * getTags.
     */
    private List<InvTagEntity> tags;

    public InvoiceFileInfoEntiy() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isHasforcedcontrolerror() {
        return hasforcedcontrolerror;
    }

    public void setHasforcedcontrolerror(boolean hasforcedcontrolerror) {
        this.hasforcedcontrolerror = hasforcedcontrolerror;
    }

    public String getInvoicename() {
        return invoicename;
    }

    public String getInvoicetypecode() {
        return invoicetypecode;
    }

    public int getIscheckauthenticity() {
        return ischeckauthenticity;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<InvTagEntity> getTags() {
        return tags;
    }

    public void setTags(List<InvTagEntity> tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        // The flag travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.hasforcedcontrolerror ? (byte) 1 : (byte) 0);
        dest.writeString(this.invoicename);
        dest.writeString(this.invoicetypecode);
        dest.writeInt(this.ischeckauthenticity);
        dest.writeString(this.number);
        // writeTypedList writes a length and then each tag through its own writeToParcel; a null
        // list is written as length -1 so that it reads back as null.
        dest.writeTypedList(this.tags);
    }

    protected InvoiceFileInfoEntiy(Parcel in) {
        this.amount = in.readString();
        this.hasforcedcontrolerror = in.readByte() != 0;
        this.invoicename = in.readString();
        this.invoicetypecode = in.readString();
        this.ischeckauthenticity = in.readInt();
        this.number = in.readString();
        // This returns null when -1 was written and otherwise a new ArrayList, so two tags come
        // back as two new InvTagEntity objects, not the originals.
        this.tags = in.createTypedArrayList(InvTagEntity.CREATOR);
    }

    public static final Creator<InvoiceFileInfoEntiy> CREATOR = new Creator<InvoiceFileInfoEntiy>() {
        @Override
        public InvoiceFileInfoEntiy createFromParcel(Parcel source) {
            return new InvoiceFileInfoEntiy(source);
        }

        @Override
        public InvoiceFileInfoEntiy[] newArray(int size) {
            return new InvoiceFileInfoEntiy[size];
        }
    };
}
