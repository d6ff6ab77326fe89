/*
 * Holds an id and a text body and passes them through a Parcel: writeToParcel writes the int and
 * then the string, and the Parcel constructor used by CREATOR reads them back in that order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReimbursementAgreementEntity implements Parcelable {


    /**
     * id : 0
     * contents : string
     */

    private int id;
    private String contents;

    /**
     * This is the only constructor declared, so an instance starts from parcel data; the setters
     * can change the fields afterwards.
     */
    protected ReimbursementAgreementEntity(Parcel in) {
        this.id = in.readInt();
        this.contents = in.readString();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getId() {
        return id;
    }

    public String getContents() {
        return contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.contents);
    }

    public static final Creator<ReimbursementAgreementEntity> CREATOR = new Creator<ReimbursementAgreementEntity>() {
        @Override
        public ReimbursementAgreementEntity createFromParcel(Parcel source) {
            return new ReimbursementAgreementEntity(source);
        }

        @Override
        public ReimbursementAgreementEntity[] newArray(int size) {
            return new ReimbursementAgreementEntity[size];
        }
    };
}
