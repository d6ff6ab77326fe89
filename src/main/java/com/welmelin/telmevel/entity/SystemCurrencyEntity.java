/*
 * One page of currencies: a list of items plus totalPages. Only the nested ItemsEntity is
 * Parcelable, so a single currency can be passed between components but the page wrapper cannot be
 * parcelled as a whole.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SystemCurrencyEntity {
    private List<ItemsEntity> items;
    private int totalPages;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    /**
     * Pairs a currency name with its code; it is static, so it can be created without an outer
     * instance.
     */
    public static class ItemsEntity implements Parcelable {
        private String currency;
        private String currencyCode;

        public ItemsEntity() {
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // currency is written before currencyCode, and the constructor reads them in that
            // order; swapping either side would swap the two values after a round trip.
            dest.writeString(this.currency);
            dest.writeString(this.currencyCode);
        }

        protected ItemsEntity(Parcel in) {
            this.currency = in.readString();
            this.currencyCode = in.readString();
        }

        /**
         * Parcel uses this to rebuild items, for example inside createTypedArrayList; newArray
         * yields an array of nulls.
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
}
