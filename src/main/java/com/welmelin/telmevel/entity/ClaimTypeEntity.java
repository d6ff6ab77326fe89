/*
 * Describes a claim type by name, int id and two int flags, isRelation and setApprover, and is
 * parcelable. writeToParcel writes id, claimType, isRelation and setApprover, and the Parcel
 * constructor reads them in that same order. This order differs from the field declaration order,
 * so both sides must be kept aligned by hand.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimTypeEntity implements Parcelable{
    private String claimType;
    /**
     * Package-private, so classes in this package can read or write id without the accessors.
     */
    int id;
    private int isRelation;
    private int setApprover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public int getIsRelation() {
        return isRelation;
    }

    public void setIsRelation(int isRelation) {
        this.isRelation = isRelation;
    }

    public int getSetApprover() {
        return setApprover;
    }

    public void setSetApprover(int setApprover) {
        this.setApprover = setApprover;
    }

    /**
     * No-argument constructor for building with setters; the string starts null and the ints 0. It
     * has to be written out because declaring the Parcel constructor removes the implicit default
     * one.
     */
    public ClaimTypeEntity(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first even though claimType is declared first; the Parcel constructor follows
        // this write order, not declaration order.
        dest.writeInt(this.id);
        dest.writeString(this.claimType);
        dest.writeInt(this.isRelation);
        dest.writeInt(this.setApprover);
    }

    protected ClaimTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.claimType = in.readString();
        this.isRelation = in.readInt();
        this.setApprover = in.readInt();
    }

    /**
     * CREATOR is the static field the framework reads to rebuild instances; createFromParcel calls
     * the Parcel constructor.
     */
    public static final Creator<ClaimTypeEntity> CREATOR = new Creator<ClaimTypeEntity>() {
        @Override
        public ClaimTypeEntity createFromParcel(Parcel source) {
            return new ClaimTypeEntity(source);
        }

        @Override
        public ClaimTypeEntity[] newArray(int size) {
            return new ClaimTypeEntity[size];
        }
    };
}
