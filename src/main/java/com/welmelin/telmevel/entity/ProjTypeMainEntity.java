/*
 * Holds a page of project types (total pages, record count and the ProjTypeEntity items) and
 * parcels the list as well as the two counts. The list goes through writeTypedList and
 * createTypedArrayList, which pass each element to ProjTypeEntity's own writeToParcel and CREATOR.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/*
 * 项目类型<br>
 * */
public class ProjTypeMainEntity implements Parcelable {
    private int totalPages;
    /**
     * An int here, unlike the String recordcount in PositionsEntity.
     */
    private int recordcount;
    private List<ProjTypeEntity> items;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<ProjTypeEntity> getItems() {
        return items;
    }

    public void setItems(List<ProjTypeEntity> items) {
        this.items = items;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
        // writeTypedList records the list size first, or -1 for a null list, and then each
        // element. On the read side createTypedArrayList returns null for a written null list, so
        // a null items survives the round trip.
        dest.writeTypedList(this.items);
    }

    public ProjTypeMainEntity() {
    }

    protected ProjTypeMainEntity(Parcel in) {
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();
        // Must come after the two readInt calls because the list was written last. It builds each
        // element with ProjTypeEntity.CREATOR.
        this.items = in.createTypedArrayList(ProjTypeEntity.CREATOR);
    }

    public static final Creator<ProjTypeMainEntity> CREATOR = new Creator<ProjTypeMainEntity>() {
        @Override
        public ProjTypeMainEntity createFromParcel(Parcel source) {
            return new ProjTypeMainEntity(source);
        }

        @Override
        public ProjTypeMainEntity[] newArray(int size) {
            return new ProjTypeMainEntity[size];
        }
    };
}
