/*
 * Holds one cost center record and lets Android pass it between components as a Parcel. The record
 * has a numeric id, two code strings, a manager user id and name, and a branch name and id.
 * Setters fill it, writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor, so the write method and that constructor must list the seven fields in the same
 * order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TraCostCenterEntity implements Parcelable {

    /**
     * id : 50
     * costCenter : 989898
     * costCenterEn : 550表你出国
     * branchId : 13
     */

    private int id;
    /**
     * The sample above gives this as a digit string; keeping it a String means no parsing happens
     * here and leading zeros would survive.
     */
    private String costCenter;
    private String costCenterEn;
    private String costCenterMgrUserId;
    private String costCenterMgr;
    private String branch;
    private int branchId;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter( String costCenter ) {
        this.costCenter = costCenter;
    }

    public String getCostCenterEn() {
        return costCenterEn;
    }

    public void setCostCenterEn( String costCenterEn ) {
        this.costCenterEn = costCenterEn;
    }

    public String getCostCenterMgrUserId() {
        return costCenterMgrUserId;
    }

    public void setCostCenterMgrUserId( String costCenterMgrUserId ) {
        this.costCenterMgrUserId = costCenterMgrUserId;
    }

    public String getCostCenterMgr() {
        return costCenterMgr;
    }

    public void setCostCenterMgr( String costCenterMgr ) {
        this.costCenterMgr = costCenterMgr;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch( String branch ) {
        this.branch = branch;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId( int branchId ) {
        this.branchId = branchId;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one; it
     * leaves the ints at 0 and every string null until setters run.
     */
    public TraCostCenterEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means no field is a file descriptor, so the parcel holds no special objects.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // This write order is the wire format. The Parcel constructor reads the same seven values
        // in this exact sequence, so reordering or adding a field in one place without the other
        // puts values into the wrong fields.
        dest.writeInt( this.id );
        dest.writeString( this.costCenter );
        dest.writeString( this.costCenterEn );
        dest.writeString( this.costCenterMgrUserId );
        dest.writeString( this.costCenterMgr );
        dest.writeString( this.branch );
        dest.writeInt( this.branchId );
    }

    /**
     * Protected, so it is reached through CREATOR or a subclass. writeString and readString carry
     * a null string through as null, so unset text fields stay null after the round trip.
     */
    protected TraCostCenterEntity( Parcel in ) {
        this.id = in.readInt();
        this.costCenter = in.readString();
        this.costCenterEn = in.readString();
        this.costCenterMgrUserId = in.readString();
        this.costCenterMgr = in.readString();
        this.branch = in.readString();
        this.branchId = in.readInt();
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<TraCostCenterEntity> CREATOR = new Parcelable.Creator<TraCostCenterEntity>() {
        @Override
        public TraCostCenterEntity createFromParcel( Parcel source ) {
            return new TraCostCenterEntity( source );
        }

        @Override
        public TraCostCenterEntity[] newArray( int size ) {
            return new TraCostCenterEntity[size];
        }
    };
}
