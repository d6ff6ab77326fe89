/*
 * Holds one page of order records: two counters and a list of items, each item carrying one
 * order's identifiers, timestamps, city, amount, fee breakdown, invoice and expense
 * classification, route and a selection flag. Only the nested item type implements Parcelable, so
 * a single item can be written into an Android Parcel (for example through an Intent or Bundle),
 * but the outer page object cannot. The item's writeToParcel and its Parcel constructor must
 * handle the fields in exactly the same sequence and with matching types. A Parcel is read by
 * position, with no field names, so any mismatch silently shifts every later value.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Plain mutable container with no validation: recordcount and totalPages are stored exactly as
 * given, and nothing checks them against the size of items. items stays null until setItems is
 * called.
 */
public class CtripOrderEntity {
    private int recordcount;
    private int totalPages;
    /**
     * The setter keeps the caller's list object and the getter hands back that same object, so
     * changes made through either reference are seen by both.
     */
    private List<ItemsEntity> items;

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * One order record. Getters and setters store and return values unchanged, and the Parcelable
     * members at the bottom let the record cross component boundaries. A default-constructed item
     * has every int at 0, isCheck false, and every String and amount null.
     */
    public static class ItemsEntity implements Parcelable {
        private int updater;
        private String createTime;
        private String orderID;
        private String updateTime;
        private int orderType;
        private String orderDate;
        private String cityName;
        private String cityCode;
        private int creater;
        private String orderStatus;
        /**
         * amount is the only field held as a decimal number. The fee and tax fields below are kept
         * as text, so any arithmetic over them needs parsing first.
         */
        private BigDecimal amount;
        private int userId;
        private String name;
        private int active;
        private int quantity;
        private String journeyNo;
        private int companyId;
        private int cityType;
        /**
         * These six charge fields are plain Strings. They are parceled with writeString, so their
         * text round-trips unchanged, including null.
         */
        private String airlineFuelFee;
        private String airTicketPrice;
        private String developmentFund;
        private String fuelSurcharge;
        private String otherTaxes;
        private String taxRate;
        private int invoiceType;
        private String invoiceTypeCode;
        private String invoiceTypeName;
        private int reimbursementTypId;
        private String reimbursementTyp;
        private String expenseCatCode;
        private String expenseCat;
        private String expenseCode;
        private String expenseType;
        private String expenseIcon;
        private String tag;
        /**
         * This is the only boolean field. In the parcel it travels as a single byte.
         */
        private boolean isCheck;
        private String departure;
        private String destination;


        public int getUpdater() {
            return updater;
        }

        public void setUpdater(int updater) {
            this.updater = updater;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getCreater() {
            return creater;
        }

        public void setCreater(int creater) {
            this.creater = creater;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getJourneyNo() {
            return journeyNo;
        }

        public void setJourneyNo(String journeyNo) {
            this.journeyNo = journeyNo;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getCityType() {
            return cityType;
        }

        public void setCityType(int cityType) {
            this.cityType = cityType;
        }

        public String getAirlineFuelFee() {
            return airlineFuelFee;
        }

        public void setAirlineFuelFee(String airlineFuelFee) {
            this.airlineFuelFee = airlineFuelFee;
        }

        public String getAirTicketPrice() {
            return airTicketPrice;
        }

        public void setAirTicketPrice(String airTicketPrice) {
            this.airTicketPrice = airTicketPrice;
        }

        public String getDevelopmentFund() {
            return developmentFund;
        }

        public void setDevelopmentFund(String developmentFund) {
            this.developmentFund = developmentFund;
        }

        public String getFuelSurcharge() {
            return fuelSurcharge;
        }

        public void setFuelSurcharge(String fuelSurcharge) {
            this.fuelSurcharge = fuelSurcharge;
        }

        public String getOtherTaxes() {
            return otherTaxes;
        }

        public void setOtherTaxes(String otherTaxes) {
            this.otherTaxes = otherTaxes;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTypeCode() {
            return invoiceTypeCode;
        }

        public void setInvoiceTypeCode(String invoiceTypeCode) {
            this.invoiceTypeCode = invoiceTypeCode;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public void setInvoiceTypeName(String invoiceTypeName) {
            this.invoiceTypeName = invoiceTypeName;
        }

        public int getReimbursementTypId() {
            return reimbursementTypId;
        }

        public void setReimbursementTypId(int reimbursementTypId) {
            this.reimbursementTypId = reimbursementTypId;
        }

        public String getReimbursementTyp() {
            return reimbursementTyp;
        }

        public void setReimbursementTyp(String reimbursementTyp) {
            this.reimbursementTyp = reimbursementTyp;
        }

        public String getExpenseCatCode() {
            return expenseCatCode;
        }

        public void setExpenseCatCode(String expenseCatCode) {
            this.expenseCatCode = expenseCatCode;
        }

        public String getExpenseCat() {
            return expenseCat;
        }

        public void setExpenseCat(String expenseCat) {
            this.expenseCat = expenseCat;
        }

        public String getExpenseCode() {
            return expenseCode;
        }

        public void setExpenseCode(String expenseCode) {
            this.expenseCode = expenseCode;
        }

        public String getExpenseType() {
            return expenseType;
        }

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * This setter writes the field directly. Its parameter has a different name from the
         * field, so no this qualifier is needed.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }


        /**
         * This no-argument constructor must stay public. Declaring the protected Parcel
         * constructor removes Java's implicit default constructor, and code that builds items with
         * setters needs this one.
         */
        public ItemsEntity() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel contents include no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed sequence that the Parcel constructor repeats read for
            // read. For example, the first readInt there gets updater and the first readString
            // gets createTime. Adding a field means adding it at the same position in both
            // methods.
            dest.writeInt(this.updater);
            dest.writeString(this.createTime);
            dest.writeString(this.orderID);
            dest.writeString(this.updateTime);
            dest.writeInt(this.orderType);
            dest.writeString(this.orderDate);
            dest.writeString(this.cityName);
            dest.writeString(this.cityCode);
            // cityType is written here, right after cityCode, and not where it is declared. The
            // constructor reads it at the matching spot, so moving either side alone would feed
            // cityType's value into creater.
            dest.writeInt(this.cityType);
            dest.writeInt(this.creater);
            dest.writeString(this.orderStatus);
            // The BigDecimal goes through Java serialization rather than a string, and the
            // constructor casts the result of readSerializable back to BigDecimal.
            dest.writeSerializable(this.amount);
            dest.writeInt(this.userId);
            dest.writeString(this.name);
            dest.writeInt(this.active);
            dest.writeInt(this.quantity);
            dest.writeString(this.journeyNo);
            dest.writeInt(this.companyId);
            // A Parcel here stores the boolean as a byte: true becomes 1 and false becomes 0.
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeString(this.airlineFuelFee);
            dest.writeString(this.airTicketPrice);
            dest.writeString(this.developmentFund);
            dest.writeString(this.fuelSurcharge);
            dest.writeString(this.otherTaxes);
            dest.writeString(this.taxRate);
            dest.writeInt(this.invoiceType);
            dest.writeString(this.invoiceTypeCode);
            dest.writeString(this.invoiceTypeName);
            dest.writeInt(this.reimbursementTypId);
            dest.writeString(this.reimbursementTyp);
            dest.writeString(this.expenseCatCode);
            dest.writeString(this.expenseCat);
            dest.writeString(this.expenseCode);
            dest.writeString(this.expenseType);
            dest.writeString(this.expenseIcon);
            // tag, departure and destination close the sequence. A new field appended after
            // destination must also be read last in the constructor.
            dest.writeString(this.tag);
            dest.writeString(this.departure);
            dest.writeString(this.destination);
        }

        /**
         * Rebuilds an item from a parcel by reading values in the same order writeToParcel wrote
         * them. Each read consumes the next value, so the order of these statements is the whole
         * format.
         */
        protected ItemsEntity(Parcel in) {
            this.updater = in.readInt();
            this.createTime = in.readString();
            this.orderID = in.readString();
            this.updateTime = in.readString();
            this.orderType = in.readInt();
            this.orderDate = in.readString();
            this.cityName = in.readString();
            this.cityCode = in.readString();
            this.cityType = in.readInt();
            this.creater = in.readInt();
            this.orderStatus = in.readString();
            this.amount = (BigDecimal) in.readSerializable();
            this.userId = in.readInt();
            this.name = in.readString();
            this.active = in.readInt();
            this.quantity = in.readInt();
            this.journeyNo = in.readString();
            this.companyId = in.readInt();
            // Any non-zero byte reads back as true. The writer only produces 1 or 0, so true and
            // false round-trip exactly.
            this.isCheck = in.readByte() != 0;
            this.airlineFuelFee = in.readString();
            this.airTicketPrice = in.readString();
            this.developmentFund = in.readString();
            this.fuelSurcharge = in.readString();
            this.otherTaxes = in.readString();
            this.taxRate = in.readString();
            this.invoiceType = in.readInt();
            this.invoiceTypeCode = in.readString();
            this.invoiceTypeName = in.readString();
            this.reimbursementTypId = in.readInt();
            this.reimbursementTyp = in.readString();
            this.expenseCatCode = in.readString();
            this.expenseCat = in.readString();
            this.expenseCode = in.readString();
            this.expenseType = in.readString();
            this.expenseIcon = in.readString();
            this.tag = in.readString();
            this.departure = in.readString();
            this.destination = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when it unparcels the type,
         * so the name cannot change. createFromParcel passes the work to the protected
         * constructor, and newArray returns an array of the requested size whose slots are all
         * null.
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
