/*
 * Pairs a name with an int category id and carries both through a Parcel. writeToParcel writes the
 * name and then the id, and the protected Parcel constructor reads them back in that same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DoneeCatEntity implements Parcelable {

    private String name;
    private int catId ;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.catId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only constructor, so new instances come from CREATOR rather than a no-arg
     * constructor.
     */
    protected DoneeCatEntity(Parcel in) {
        this.name = in.readString();
        this.catId = in.readInt();
    }

    public static final Parcelable.Creator<DoneeCatEntity> CREATOR = new Parcelable.Creator<DoneeCatEntity>() {
        @Override
        public DoneeCatEntity createFromParcel(Parcel source) {
            return new DoneeCatEntity(source);
        }

        @Override
        public DoneeCatEntity[] newArray(int size) {
            return new DoneeCatEntity[size];
        }
    };
}
