/*
 * Holds one order record in plain string, int and boolean fields and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must stay aligned. Most fields have a getter and a setter; a few can be read but are
 * assigned, within this class, only when the object is rebuilt from a parcel.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TmcOrderEntity implements Parcelable {
    /**
     * amount, exclTax, tax and taxRate are stored as strings, so this class does no parsing or
     * rounding; callers get back exactly the text that was set or parceled.
     */
    private String amount;
    /**
     * Parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean check;
    private String departure;
    private String destination;
    private String endDate;
    private String exclTax;
    private String orderStatus;
    /**
     * orderType and payType are primitives, so an unset value reads as 0 rather than null, unlike
     * the String fields.
     */
    private int orderType;
    private int payType;
    private String remark;
    /**
     * serviceProviderCode, serviceProviderName, tmcOrderID and travel have no setter. Inside this
     * class only the Parcel constructor assigns them, so a freshly constructed instance returns
     * null for all four.
     */
    private String serviceProviderCode;
    private String serviceProviderName;
    private String startDate;
    private String tax;
    private String taxRate;
    private String tmcOrderID;
    private String travel;
    private String userId;

    /**
     * Leaves every String null, both ints at 0 and check false.
     */
    public TmcOrderEntity() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExclTax() {
        return exclTax;
    }

    public void setExclTax(String exclTax) {
        this.exclTax = exclTax;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTmcOrderID() {
        return tmcOrderID;
    }

    public String getTravel() {
        return travel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same types in
        // the same sequence, so a new field has to go in at matching positions in both methods;
        // otherwise every later field is read from the wrong bytes.
        dest.writeString(this.amount);
        // The reader treats any nonzero byte as true, so check=true is written as 1 and reads back
        // as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.departure);
        dest.writeString(this.destination);
        dest.writeString(this.endDate);
        dest.writeString(this.exclTax);
        dest.writeString(this.orderStatus);
        dest.writeInt(this.orderType);
        dest.writeInt(this.payType);
        dest.writeString(this.remark);
        dest.writeString(this.serviceProviderCode);
        dest.writeString(this.serviceProviderName);
        dest.writeString(this.startDate);
        dest.writeString(this.tax);
        dest.writeString(this.taxRate);
        dest.writeString(this.tmcOrderID);
        dest.writeString(this.travel);
        dest.writeString(this.userId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A null passed to writeString
     * reads back as null, so null strings survive the round trip.
     */
    protected TmcOrderEntity(Parcel in) {
        this.amount = in.readString();
        this.check = in.readByte() != 0;
        this.departure = in.readString();
        this.destination = in.readString();
        this.endDate = in.readString();
        this.exclTax = in.readString();
        this.orderStatus = in.readString();
        this.orderType = in.readInt();
        this.payType = in.readInt();
        this.remark = in.readString();
        this.serviceProviderCode = in.readString();
        this.serviceProviderName = in.readString();
        this.startDate = in.readString();
        this.tax = in.readString();
        this.taxRate = in.readString();
        this.tmcOrderID = in.readString();
        this.travel = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances from a parcel; createFromParcel simply delegates
     * to the protected constructor.
     */
    public static final Creator<TmcOrderEntity> CREATOR = new Creator<TmcOrderEntity>() {
        @Override
        public TmcOrderEntity createFromParcel(Parcel source) {
            return new TmcOrderEntity(source);
        }

        @Override
        public TmcOrderEntity[] newArray(int size) {
            return new TmcOrderEntity[size];
        }
    };
}
