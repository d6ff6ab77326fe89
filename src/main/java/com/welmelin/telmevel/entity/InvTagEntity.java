/*
 * Holds one invoice tag, with a name, a tagid and a forced-control flag, and flattens it into a
 * Parcel so it can travel inside the tag list of InvoiceFileInfoEntiy.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvTagEntity implements Parcelable {
    private boolean hasforcedcontrol;
    private String name;
    private String tagid;

    public InvTagEntity() {
    }

    public boolean isHasforcedcontrol() {
        return hasforcedcontrol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagid() {
        return tagid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes into the Parcel as one byte, 1 for true and 0 for false, which matches
        // the != 0 test in the Parcel constructor.
        dest.writeByte(this.hasforcedcontrol ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.tagid);
    }

    /**
     * Reads must follow the write order of flag byte, name, then tagid; reading name first would
     * take the wrong bytes.
     */
    protected InvTagEntity(Parcel in) {
        this.hasforcedcontrol = in.readByte() != 0;
        this.name = in.readString();
        this.tagid = in.readString();
    }

    public static final Creator<InvTagEntity> CREATOR = new Creator<InvTagEntity>() {
        @Override
        public InvTagEntity createFromParcel(Parcel source) {
            return new InvTagEntity(source);
        }

        @Override
        public InvTagEntity[] newArray(int size) {
            return new InvTagEntity[size];
        }
    };
}
