/*
 * Holds a paged list of ItemsBean records with a parameter value, a page count and a record count,
 * and makes both the outer object and each item Parcelable. writeToParcel writes the three ints
 * followed by the item list. The protected Parcel constructor reads them in the same order and
 * builds each element through ItemsBean.CREATOR. Each class's write and read methods must keep
 * identical field order and types.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoneeListEntity implements Parcelable {

    private int paramValue;
    private int totalPages;
    private int recordcount;
    private List<ItemsBean> items;

    public int getParamValue() {
        return paramValue;
    }

    public void setParamValue(int paramValue) {
        this.paramValue = paramValue;
    }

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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.paramValue);
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
        // writeTypedList writes the list size (or a null marker) and then each element's own
        // writeToParcel output. The Parcel constructor's createTypedArrayList depends on that
        // layout.
        dest.writeTypedList(this.items);
    }

    /**
     * The only constructor, reached through CREATOR. It reads the three ints in write order before
     * the list, so the list read starts at the correct position.
     */
    protected DoneeListEntity(Parcel in) {
        this.paramValue = in.readInt();
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();
        // A null list written by writeTypedList comes back as null here rather than as an empty
        // list.
        this.items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    public static final Parcelable.Creator<DoneeListEntity> CREATOR = new Parcelable.Creator<DoneeListEntity>() {
        @Override
        public DoneeListEntity createFromParcel(Parcel source) {
            return new DoneeListEntity(source);
        }

        @Override
        public DoneeListEntity[] newArray(int size) {
            return new DoneeListEntity[size];
        }
    };

    /**
     * Item record with the same fields as DoneIdEntity.ItemsBean except the check flag. Its parcel
     * layout therefore starts with the int id instead of a byte, and the two item types cannot
     * read each other's Parcel data.
     */
    public static class ItemsBean implements Parcelable {

        private int id;
        private String code;
        private String name;
        private int catId;
        private int overOrg;
        private String country;
        private String province;
        private String taxpayerID;
        private int taxpayerTypeId;
        private String taxpayerType;
        private int government;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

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

        public int getOverOrg() {
            return overOrg;
        }

        public void setOverOrg(int overOrg) {
            this.overOrg = overOrg;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getTaxpayerID() {
            return taxpayerID;
        }

        public void setTaxpayerID(String taxpayerID) {
            this.taxpayerID = taxpayerID;
        }

        public int getTaxpayerTypeId() {
            return taxpayerTypeId;
        }

        public void setTaxpayerTypeId(int taxpayerTypeId) {
            this.taxpayerTypeId = taxpayerTypeId;
        }

        public String getTaxpayerType() {
            return taxpayerType;
        }

        public void setTaxpayerType(String taxpayerType) {
            this.taxpayerType = taxpayerType;
        }

        public int getGovernment() {
            return government;
        }

        public void setGovernment(int government) {
            this.government = government;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (id, code, name, catId, overOrg, country, province, taxpayerID,
            // taxpayerTypeId, taxpayerType, government) is the contract the Parcel constructor
            // below follows.
            dest.writeInt(this.id);
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeInt(this.catId);
            dest.writeInt(this.overOrg);
            dest.writeString(this.country);
            dest.writeString(this.province);
            dest.writeString(this.taxpayerID);
            dest.writeInt(this.taxpayerTypeId);
            dest.writeString(this.taxpayerType);
            dest.writeInt(this.government);
        }

        /**
         * Mirrors writeToParcel field for field. A mismatch in order or in readInt versus
         * readString would misread every later field.
         */
        protected ItemsBean(Parcel in) {
            this.id = in.readInt();
            this.code = in.readString();
            this.name = in.readString();
            this.catId = in.readInt();
            this.overOrg = in.readInt();
            this.country = in.readString();
            this.province = in.readString();
            this.taxpayerID = in.readString();
            this.taxpayerTypeId = in.readInt();
            this.taxpayerType = in.readString();
            this.government = in.readInt();
        }

        /**
         * createTypedArrayList in the outer class calls this creator once per list element.
         */
        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
