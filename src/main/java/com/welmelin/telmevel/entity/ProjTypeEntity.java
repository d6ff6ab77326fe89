/*
 * Holds one project type, an int id and its name, as a Parcelable. writeToParcel writes the id and
 * then the name, and the Parcel constructor reads them back in that order. ProjTypeMainEntity uses
 * this class's CREATOR to rebuild lists of these objects.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 项目类型
 * */
public class ProjTypeEntity implements Parcelable {
    private int id;
    private String projTyp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjTyp() {
        return projTyp;
    }

    public void setProjTyp(String projTyp) {
        this.projTyp = projTyp;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only an int and a String are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.projTyp);
    }

    /**
     * Provided alongside the Parcel constructor so an instance can be created empty and filled
     * with setters.
     */
    public ProjTypeEntity() {
    }

    protected ProjTypeEntity(Parcel in) {
        this.id = in.readInt();
        this.projTyp = in.readString();
    }

    public static final Creator<ProjTypeEntity> CREATOR = new Creator<ProjTypeEntity>() {
        @Override
        public ProjTypeEntity createFromParcel(Parcel source) {
            return new ProjTypeEntity(source);
        }

        @Override
        public ProjTypeEntity[] newArray(int size) {
            return new ProjTypeEntity[size];
        }
    };
}
