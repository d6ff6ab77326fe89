/*
 * Holds one page of project results: two counters and a list of project items, each item carrying
 * start and end times as strings, ids and manager fields. Both the page and its items are
 * Parcelable, so a whole page can be passed between Android components as one object. The outer
 * writeToParcel hands each item to ItemsEntity.writeToParcel through writeTypedList, and the outer
 * Parcel constructor rebuilds the items through ItemsEntity.CREATOR. Every writer and its matching
 * constructor must keep the same field order and types, because a parcel carries no field names.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectVEntity implements Parcelable {
    /**
     * recordcount and totalPages are only stored and returned; nothing here checks that they agree
     * with the size of items.
     */
    private int recordcount;
    private int totalPages;
    /**
     * May be null; null survives a parcel round trip, since writeTypedList marks a null list and
     * createTypedArrayList then returns null.
     */
    private List<ItemsEntity> items;

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * One project row; the times are kept as the strings received, with no parsing or validation
     * here.
     */
    public static class ItemsEntity implements Parcelable {
        private String startTime;
        private int id;
        private String description;
        private int no;
        private String projMgr;
        private String projName;
        private int companyId;
        private String endTime;
        private int projMgrUserId;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setProjMgr(String projMgr) {
            this.projMgr = projMgr;
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setProjMgrUserId(int projMgrUserId) {
            this.projMgrUserId = projMgrUserId;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public int getNo() {
            return no;
        }

        public String getProjMgr() {
            return projMgr;
        }

        public String getProjName() {
            return projName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getProjMgrUserId() {
            return projMgrUserId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.startTime);
            dest.writeInt(this.id);
            dest.writeString(this.description);
            dest.writeInt(this.no);
            dest.writeString(this.projMgr);
            dest.writeString(this.projName);
            dest.writeInt(this.companyId);
            dest.writeString(this.endTime);
            dest.writeInt(this.projMgrUserId);
        }

        /**
         * Public no-argument constructor for plain creation before the setters run; the protected
         * one is only for parcels.
         */
        public ItemsEntity() {
        }

        protected ItemsEntity(Parcel in) {
            this.startTime = in.readString();
            this.id = in.readInt();
            this.description = in.readString();
            this.no = in.readInt();
            this.projMgr = in.readString();
            this.projName = in.readString();
            this.companyId = in.readInt();
            this.endTime = in.readString();
            this.projMgrUserId = in.readInt();
        }

        /**
         * Used by Parcel.createTypedArrayList in the outer constructor for each element, and
         * whenever a single item is rebuilt from a parcel.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                return new ItemsEntity(source);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two counts are written first, then the item list. The constructor below reads them in
        // the same order.
        dest.writeInt(this.recordcount);
        dest.writeInt(this.totalPages);
        // Calls ItemsEntity.writeToParcel for each element; a null element is written as a marker
        // and comes back as a null entry.
        dest.writeTypedList(this.items);
    }

    protected ProjectVEntity(Parcel in) {
        this.recordcount = in.readInt();
        this.totalPages = in.readInt();
        // Must use ItemsEntity.CREATOR to match the element type written above; the result is an
        // ArrayList, or null if a null list was written.
        this.items = in.createTypedArrayList(ItemsEntity.CREATOR);
    }

    /**
     * Entry point for rebuilding a whole page; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ProjectVEntity> CREATOR = new Creator<ProjectVEntity>() {
        @Override
        public ProjectVEntity createFromParcel(Parcel source) {
            return new ProjectVEntity(source);
        }

        @Override
        public ProjectVEntity[] newArray(int size) {
            return new ProjectVEntity[size];
        }
    };
}
