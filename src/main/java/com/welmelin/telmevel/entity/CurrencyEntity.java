/*
 * Holds a page of currency rows at two levels. The outer level has two counters, a list of items,
 * and a currency code and name. Each item has an id, a number, a code, a short form, a name, an
 * exchange rate kept as text, and an int. Both levels implement Parcelable, but the outer
 * writeToParcel carries only the two counters. After a parcel round trip, items, currencyCode and
 * currency on the outer object are therefore null. Each item writes and reads all seven of its
 * fields in one shared order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Mutable holder with no validation. totalPages and recordcount are stored as given and are not
 * checked against the size of items.
 */
public class CurrencyEntity implements Parcelable {
    private int totalPages;
    private int recordcount;
    /**
     * The list object passed to setItems is stored as is and returned by getItems. It is also left
     * out of this class's parcel form.
     */
    private List<ItemsEntity> items;
    private String currencyCode;
    private String currency;

    public CurrencyEntity() {
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public static class ItemsEntity implements Parcelable {
        private int id;
        private int no;
        private String currencyCode;
        private String currencyShort;
        private String currency;
        /**
         * exchangeRate is held as a String, so turning it into a number for a calculation is left
         * to the caller. It round-trips through the parcel unchanged.
         */
        private String exchangeRate;
        private int stdMoney;

        public void setId(int id) {
            this.id = id;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setCurrencyShort(String currencyShort) {
            this.currencyShort = currencyShort;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public int getId() {
            return id;
        }

        public int getNo() {
            return no;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencyShort() {
            return currencyShort;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public int getStdMoney() {
            return stdMoney;
        }

        public void setStdMoney(int stdMoney) {
            this.stdMoney = stdMoney;
        }
        /**
         * This public constructor creates an item with ints at 0 and Strings null. It is needed
         * because the protected Parcel constructor suppresses the implicit default.
         */
        public ItemsEntity() {

        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are among the parceled values.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Items are written as id, no, currencyCode, currencyShort, currency, stdMoney,
            // exchangeRate. stdMoney comes before exchangeRate even though it is declared after
            // it. The reading constructor follows this same sequence, and both must change
            // together.
            dest.writeInt(this.id);
            dest.writeInt(this.no);
            dest.writeString(this.currencyCode);
            dest.writeString(this.currencyShort);
            dest.writeString(this.currency);
            dest.writeInt(this.stdMoney);
            dest.writeString(this.exchangeRate);
        }

        /**
         * Reads the seven values back in the order writeToParcel wrote them. Two ints are read
         * first, then three Strings, then the stdMoney int, then exchangeRate.
         */
        protected ItemsEntity(Parcel in) {
            this.id = in.readInt();
            this.no = in.readInt();
            this.currencyCode = in.readString();
            this.currencyShort = in.readString();
            this.currency = in.readString();
            this.stdMoney = in.readInt();
            this.exchangeRate = in.readString();
        }

        /**
         * Android uses this CREATOR field to rebuild items, for example when a parceled list of
         * items is read back. newArray returns an array of the requested size filled with nulls.
         */
        public static final Parcelable.Creator<ItemsEntity> CREATOR = new Parcelable.Creator<ItemsEntity>() {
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
        // Returning 0 declares that the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the two counters are written. The reading constructor reads exactly these two ints
        // in the same order, so the item list and both currency strings are not part of the parcel
        // format.
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
    }

    /**
     * Restores totalPages and then recordcount from the parcel. All other fields stay null.
     */
    protected CurrencyEntity(Parcel in) {
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();
    }

    /**
     * This creator rebuilds the outer object through the protected constructor. Like the item
     * creator, its newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CurrencyEntity> CREATOR = new Parcelable.Creator<CurrencyEntity>() {
        @Override
        public CurrencyEntity createFromParcel(Parcel source) {
            return new CurrencyEntity(source);
        }

        @Override
        public CurrencyEntity[] newArray(int size) {
            return new CurrencyEntity[size];
        }
    };
}
