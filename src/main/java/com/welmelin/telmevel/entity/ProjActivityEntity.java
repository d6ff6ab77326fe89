/*
 * Holds one project activity as a Parcelable: id, number, names, level, parent, plus a first-level
 * id, name and parent. writeToParcel and the Parcel constructor both follow the field declaration
 * order exactly, mixing ints and strings. Each read must therefore use the same type and position
 * as its write.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 项目活动
 *
 */

public class ProjActivityEntity implements Parcelable{
    private int id;
    private String no;
    private String name;
    private String nameEn;
    /**
     * activityLVL, parentId and the three _Lv1 fields are each set on their own; this class does
     * not compute the first-level values from parentId.
     */
    private int activityLVL;
    private int parentId;
    /**
     * A String, while id and parentId are ints, so it is parcelled with writeString as the seventh
     * value.
     */
    private String companyId;
    private int id_Lv1;
    private String name_Lv1;
    private int parentId_Lv1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getActivityLVL() {
        return activityLVL;
    }

    public void setActivityLVL(int activityLVL) {
        this.activityLVL = activityLVL;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getId_Lv1() {
        return id_Lv1;
    }

    public void setId_Lv1(int id_Lv1) {
        this.id_Lv1 = id_Lv1;
    }

    public String getName_Lv1() {
        return name_Lv1;
    }

    public void setName_Lv1(String name_Lv1) {
        this.name_Lv1 = name_Lv1;
    }

    public int getParentId_Lv1() {
        return parentId_Lv1;
    }

    public void setParentId_Lv1(int parentId_Lv1) {
        this.parentId_Lv1 = parentId_Lv1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ints and strings interleaved: int, three strings, two ints, string, int, string,
        // int. Changing a writeInt to writeString, or the reverse, without the same change in the
        // constructor corrupts every value that follows.
        dest.writeInt(this.id);
        dest.writeString(this.no);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeInt(this.activityLVL);
        dest.writeInt(this.parentId);
        dest.writeString(this.companyId);
        dest.writeInt(this.id_Lv1);
        dest.writeString(this.name_Lv1);
        dest.writeInt(this.parentId_Lv1);
    }

    /**
     * Leaves every int at 0 and every String null until the setters run.
     */
    public ProjActivityEntity() {
    }

    /**
     * Reads in the same interleaved order as writeToParcel, one read per write.
     */
    protected ProjActivityEntity(Parcel in) {
        this.id = in.readInt();
        this.no = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.activityLVL = in.readInt();
        this.parentId = in.readInt();
        this.companyId = in.readString();
        this.id_Lv1 = in.readInt();
        this.name_Lv1 = in.readString();
        this.parentId_Lv1 = in.readInt();
    }

    /**
     * The public static CREATOR field that the Parcelable contract requires to rebuild instances
     * from a Parcel.
     */
    public static final Creator<ProjActivityEntity> CREATOR = new Creator<ProjActivityEntity>() {
        @Override
        public ProjActivityEntity createFromParcel(Parcel source) {
            return new ProjActivityEntity(source);
        }

        @Override
        public ProjActivityEntity[] newArray(int size) {
            return new ProjActivityEntity[size];
        }
    };
}
