/*
 * A purpose entry with its own id, a parentId, a sub string and subId, an ordering number no, an
 * icon string and two typPurp strings. It is Parcelable: writeToParcel emits four ints and four
 * strings interleaved, and the protected constructor reads them back in the same sequence. No
 * field is derived from another, and although parentId and subId are stored, nothing here links
 * entries together.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PurposeEntity implements Parcelable {

    private int id;
    private String icon;
    private int parentId;
    private String sub;
    private int subId;
    private int no;
    private String typPurpEn;
    private String typPurp;

    /**
     * Creates an empty entry with ints at 0 and strings at null until the setters run.
     */
    public PurposeEntity() {

    }

    /**
     * Reads in the order writeToParcel writes: id, icon, parentId, sub, subId, no, typPurpEn,
     * typPurp; an extra or missing read shifts every later field.
     */
    protected PurposeEntity(Parcel in) {
        id = in.readInt();
        icon = in.readString();
        parentId = in.readInt();
        sub = in.readString();
        subId = in.readInt();
        no = in.readInt();
        typPurpEn = in.readString();
        typPurp = in.readString();
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setTypPurpEn(String typPurpEn) {
        this.typPurpEn = typPurpEn;
    }

    public void setTypPurp(String typPurp) {
        this.typPurp = typPurp;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public int getParentId() {
        return parentId;
    }

    public String getSub() {
        return sub;
    }

    public int getSubId() {
        return subId;
    }

    public int getNo() {
        return no;
    }

    public String getTypPurpEn() {
        return typPurpEn;
    }

    public String getTypPurp() {
        return typPurp;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the constructor; subId and no are adjacent ints, so swapping
        // them in one place only would go unnoticed at runtime and just exchange their values.
        dest.writeInt(this.id);
        dest.writeString(this.icon);
        dest.writeInt(this.parentId);
        dest.writeString(this.sub);
        dest.writeInt(this.subId);
        dest.writeInt(this.no);
        dest.writeString(this.typPurpEn);
        dest.writeString(this.typPurp);
    }

    /**
     * Used by Parcel to rebuild entries; newArray only allocates a null-filled array.
     */
    public static final Creator<PurposeEntity> CREATOR = new Creator<PurposeEntity>() {
        @Override
        public PurposeEntity createFromParcel(Parcel source) {
            return new PurposeEntity(source);
        }

        @Override
        public PurposeEntity[] newArray(int size) {
            return new PurposeEntity[size];
        }
    };
}
