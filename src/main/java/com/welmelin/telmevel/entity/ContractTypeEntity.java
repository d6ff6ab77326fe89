/*
 * Holds a contract-type entry with three int identifiers and a type string, and carries it between
 * Android components as a Parcelable. writeToParcel writes the values and the protected
 * constructor reads them back, both in the sequence id, no, catId, contractTyp.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractTypeEntity implements Parcelable{

    private int id;
    private int no;
    private int catId;
    private String contractTyp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getContractTyp() {
        return contractTyp;
    }

    public void setContractTyp(String contractTyp) {
        this.contractTyp = contractTyp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints must be read back in the same order. Swapping two writes here without
        // changing the constructor would exchange their values silently, because all three are
        // ints and nothing flags the mismatch.
        dest.writeInt(this.id);
        dest.writeInt(this.no);
        dest.writeInt(this.catId);
        dest.writeString(this.contractTyp);
    }

    /**
     * Leaves the ints at 0 and contractTyp null, and a null string survives the parcel round trip.
     */
    public ContractTypeEntity() {
    }

    protected ContractTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.no = in.readInt();
        this.catId = in.readInt();
        this.contractTyp = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR. createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<ContractTypeEntity> CREATOR = new Parcelable.Creator<ContractTypeEntity>() {
        @Override
        public ContractTypeEntity createFromParcel(Parcel source) {
            return new ContractTypeEntity(source);
        }

        @Override
        public ContractTypeEntity[] newArray(int size) {
            return new ContractTypeEntity[size];
        }
    };
}
