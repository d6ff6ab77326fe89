/*
 * Groups several nested records under one object: a loosely typed expUser, one field description
 * in CyFldEntity, a tax record in Tax, two hotel-limit ints and a list of CurrencysEntity. The
 * outer class, CyFldEntity and Tax are plain holders with setters and getters and no checks. Only
 * CurrencysEntity implements Parcelable, so a currency entry can be put in a Bundle or Intent,
 * while the outer object cannot be parcelled as it stands. CurrencysEntity writes four strings and
 * then an int, and reads them back in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewExpenseHintEntity {

    /**
     * expUser : {"bank":"中信银行","account":"121","openInBank":"gf"}
     * cyFld : {"fieldName":"发票号码：","fieldValue":"","description":"报销币种","tips":"请输入报销币种","isShow":1,"isRequired":1}
     * tax : {"id":13562,"enableTax":1}
     * limitHotelStandard : 180
     * currencys : [{"currencyCode":"001","currency":"人民币","currencyShort":"元","exchangeRate":"1.00","stdMoney":1},{"currencyCode":"003","currency":"港币","currencyShort":"港元","exchangeRate":"1.00","stdMoney":0},{"currencyCode":"005","currency":"美元","currencyShort":"元","exchangeRate":"1.00","stdMoney":0},{"currencyCode":"006","currency":"日本元","currencyShort":"日元","exchangeRate":"1.00","stdMoney":0}]
     */

    private Object expUser;
    private CyFldEntity cyFld;
    private Tax tax;
    private int limitHotelStandard;
    /**
     * Absent from the class comment's sample; like the other ints here, it reads 0 when nothing
     * sets it.
     */
    private int hotelLimitMode;
    private List<CurrencysEntity> currencys;

    public void setExpUser(Object expUser) {
        this.expUser = expUser;
    }

    public void setCyFld(CyFldEntity cyFld) {
        this.cyFld = cyFld;
    }

    public void setLimitHotelStandard(int limitHotelStandard) {
        this.limitHotelStandard = limitHotelStandard;
    }

    public void setCurrencys(List<CurrencysEntity> currencys) {
        this.currencys = currencys;
    }

    /**
     * Typed as Object, so callers must test and cast to whatever was stored. The sample shows an
     * object with bank, account and openInBank keys, but the class gives it no shape.
     */
    public Object getExpUser() {
        return expUser;
    }

    public CyFldEntity getCyFld() {
        return cyFld;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public int getLimitHotelStandard() {
        return limitHotelStandard;
    }

    public List<CurrencysEntity> getCurrencys() {
        return currencys;
    }

    public int getHotelLimitMode() {
        return hotelLimitMode;
    }

    public void setHotelLimitMode(int hotelLimitMode) {
        this.hotelLimitMode = hotelLimitMode;
    }

    /**
     * isShow and isRequired are plain ints, 1 in the sample; the class stores any value and leaves
     * their meaning to callers.
     */
    public static class CyFldEntity {
        /**
         * fieldName : 发票号码：
         * fieldValue :
         * description : 报销币种
         * tips : 请输入报销币种
         * isShow : 1
         * isRequired : 1
         */

        private String fieldName;
        private String fieldValue;
        private String description;
        private String tips;
        private int isShow;
        private int isRequired;

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setIsRequired(int isRequired) {
            this.isRequired = isRequired;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public String getDescription() {
            return description;
        }

        public String getTips() {
            return tips;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getIsRequired() {
            return isRequired;
        }
    }

    /**
     * Its two fields have no access modifier, so code in this package can reach them without the
     * accessors.
     */
    public static class Tax {
        /**
         * id : 13562
         * enableTax : 1
         */

        int id;
        int enableTax;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnableTax() {
            return enableTax;
        }

        public void setEnableTax(int enableTax) {
            this.enableTax = enableTax;
        }
    }

    public static class CurrencysEntity implements Parcelable {
        /**
         * currencyCode : 001
         * currency : 人民币
         * currencyShort : 元
         * exchangeRate : 1.00
         * stdMoney : 1
         */

        private String currencyCode;
        private String currency;
        private String currencyShort;
        /**
         * Kept as text such as 1.00, so it must be parsed before any arithmetic, and null or
         * non-numeric text has to be handled at that point.
         */
        private String exchangeRate;
        /**
         * In the sample only the first currency has stdMoney 1 and the others 0; nothing here
         * enforces that at most one entry is marked.
         */
        private int stdMoney;

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrencyShort(String currencyShort) {
            this.currencyShort = currencyShort;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencyShort() {
            return currencyShort;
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
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this empty
         * constructor keeps direct creation possible.
         */
        public CurrencysEntity() {
        }

        /**
         * Reads the four strings and the int in the order writeToParcel writes them; a change to
         * one sequence must be made to the other.
         */
        protected CurrencysEntity(Parcel in) {
            currencyCode = in.readString();
            currency = in.readString();
            currencyShort = in.readString();
            exchangeRate = in.readString();
            stdMoney = in.readInt();
        }

        /**
         * Looked up by Android under the name CREATOR; newArray returns an array of nulls.
         */
        public static final Creator<CurrencysEntity> CREATOR = new Creator<CurrencysEntity>() {
            @Override
            public CurrencysEntity createFromParcel(Parcel in) {
                return new CurrencysEntity(in);
            }

            @Override
            public CurrencysEntity[] newArray(int size) {
                return new CurrencysEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString hands null back, so unset string fields
            // survive the round trip as null.
            dest.writeString(currencyCode);
            dest.writeString(currency);
            dest.writeString(currencyShort);
            dest.writeString(exchangeRate);
            dest.writeInt(stdMoney);
        }
    }
}
