/*
 * Holds a paged list of ItemsBean records plus a parameter value, a page count and a record count,
 * and makes both the outer object and each item Parcelable. writeToParcel writes the three ints
 * and then the item list. The protected Parcel constructor reads them back in that order and hands
 * each element to ItemsBean.CREATOR. The outer and inner classes each keep their own field order,
 * and the write and read sides of each pair must change together.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoneIdEntity implements Parcelable {

    private int paramValue;
    private int totalPages;
    private int recordcount;
    private List<ItemsBean> items;

    /**
     * This is the only constructor, so instances are created through CREATOR; the class has no
     * no-arg constructor.
     */
    protected DoneIdEntity(Parcel in) {
        paramValue = in.readInt();
        totalPages = in.readInt();
        recordcount = in.readInt();
        // createTypedArrayList builds each element with ItemsBean.CREATOR and returns null when a
        // null list was written, so items may be null after unparcelling.
        items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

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
        dest.writeInt(paramValue);
        dest.writeInt(totalPages);
        dest.writeInt(recordcount);
        // writeTypedList records the list size (or a null marker) before the elements, which is
        // the layout the constructor's createTypedArrayList expects.
        dest.writeTypedList(items);
    }
    public static final Creator<DoneIdEntity> CREATOR = new Creator<DoneIdEntity>() {
        @Override
        public DoneIdEntity createFromParcel(Parcel in) {
            return new DoneIdEntity(in);
        }

        @Override
        public DoneIdEntity[] newArray(int size) {
            return new DoneIdEntity[size];
        }
    };

    /**
     * Nested item record with its own Parcelable layout. The check selection flag goes first as a
     * byte, followed by the ints and strings in declaration order.
     */
    public static class ItemsBean implements Parcelable{
        private boolean check;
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

        /**
         * Reads fields in exactly the order writeToParcel below writes them. Any non-zero first
         * byte sets check to true.
         */
        protected ItemsBean(Parcel in) {
            check = in.readByte() != 0;
            id = in.readInt();
            code = in.readString();
            name = in.readString();
            catId = in.readInt();
            overOrg = in.readInt();
            country = in.readString();
            province = in.readString();
            taxpayerID = in.readString();
            taxpayerTypeId = in.readInt();
            taxpayerType = in.readString();
            government = in.readInt();
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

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
            // true is written as 1 and false as 0, matching the != 0 test in the Parcel
            // constructor.
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeInt(id);
            dest.writeString(code);
            dest.writeString(name);
            dest.writeInt(catId);
            dest.writeInt(overOrg);
            dest.writeString(country);
            dest.writeString(province);
            dest.writeString(taxpayerID);
            dest.writeInt(taxpayerTypeId);
            dest.writeString(taxpayerType);
            dest.writeInt(government);
        }
        /**
         * The outer class's createTypedArrayList call uses this creator to build each element of
         * items.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
