/*
 * Wraps one page of results: a record count, a page count and a list of items, each item being a
 * booking with price, dates, order number and city fields. The outer class is a plain holder and
 * is not Parcelable; only ItemsEntity can be put in a Parcel, so a whole page cannot be passed as
 * one parcel. Item prices are BigDecimal, and in a parcel they travel as their string form, then
 * pass back through BigDecimalUtil on read.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmelin.telmevel.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

public class OtherExpenseEntity {

    /**
     * Both counts are stored as given; nothing checks them against the size of items.
     */
    private int recordcount;
    private int totalPages;
    /**
     * Null until setItems is called; the setter keeps the caller's list itself.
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
     * A single booking row; a static nested class, so it can be created and parceled without an
     * outer instance.
     */
    public static class ItemsEntity implements Parcelable {

        private int id;
        /**
         * BigDecimal keeps the exact decimal value, which a double would not, for example 0.1
         * stays exactly 0.1.
         */
        private BigDecimal price;
        private String checkInDate;
        private String orderNo;
        private String checkOutDate;
        private int status;
        private String hotelName;
        private String cityName;
        private String cityCode;
        private int quantity;
        private int cityType;

        /**
         * The only constructor this class declares, and it is protected, so code outside the
         * package builds instances through CREATOR; reads follow the order of writeToParcel, with
         * price taken after quantity, not in declared order.
         */
        protected ItemsEntity(Parcel in) {
            id = in.readInt();
            checkInDate = in.readString();
            orderNo = in.readString();
            checkOutDate = in.readString();
            status = in.readInt();
            hotelName = in.readString();
            cityName = in.readString();
            cityCode = in.readString();
            quantity = in.readInt();
            // Turns the string written at this position by writeToParcel back into a BigDecimal
            // through the utility.
            price= BigDecimalUtil.newBigdecimal(in.readString());
            cityType = in.readInt();
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setCheckInDate(String checkInDate) {
            this.checkInDate = checkInDate;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setCheckOutDate(String checkOutDate) {
            this.checkOutDate = checkOutDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getId() {
            return id;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public int getStatus() {
            return status;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getCityType() {
            return cityType;
        }

        public void setCityType(int cityType) {
            this.cityType = cityType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.checkInDate);
            dest.writeString(this.orderNo);
            dest.writeString(this.checkOutDate);
            dest.writeInt(this.status);
            dest.writeString(this.hotelName);
            dest.writeString(this.cityName);
            dest.writeString(this.cityCode);
            dest.writeInt(this.quantity);
            // Sent as text so no precision is lost, and placed after quantity to match where the
            // constructor reads it.
            dest.writeString(this.price.toString());
            dest.writeInt(this.cityType);
        }

        /**
         * Required static field Android uses to rebuild items from a Parcel and to make typed
         * arrays.
         */
        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                return new ItemsEntity(in);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };
    }
}
