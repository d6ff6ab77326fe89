/*
 * Holds one person's itinerary costs and passes them between Android components as a Parcelable.
 * It records a departure place and amount, a return place and amount, and a total. The full
 * constructor strips commas from the total, while the setter and the Parcel path store it as
 * given.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelItineraryDetailEntity implements Parcelable {
    private int position;
    private int userId;
    private String userName;
    private String departure;
    private String departureAmt;
    private String returnAddr;
    private String returnAmt;
    private String totalAmount;

    /**
     * The total comes from the argument and is not computed from departureAmt and returnAmt, so
     * the caller must keep the three consistent.
     */
    public TravelItineraryDetailEntity(int position, int userId, String userName, String departure, String departureAmt, String returnAddr, String returnAmt, String totalAmount) {
        this.position = position;
        this.userId = userId;
        this.userName = userName;
        this.departure = departure;
        this.departureAmt = departureAmt;
        this.returnAddr = returnAddr;
        this.returnAmt = returnAmt;
        // For example "2,500.00" becomes "2500.00"; the two leg amounts keep any commas, and a
        // null total throws NullPointerException.
        this.totalAmount = totalAmount.replace(",", "");
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getDepartureAmt() {
        return departureAmt;
    }

    public void setDepartureAmt(String departureAmt) {
        this.departureAmt = departureAmt;
    }

    public String getReturnAddr() {
        return returnAddr;
    }

    public void setReturnAddr(String returnAddr) {
        this.returnAddr = returnAddr;
    }

    public String getReturnAmt() {
        return returnAmt;
    }

    public void setReturnAmt(String returnAmt) {
        this.returnAmt = returnAmt;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the value without removing commas.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints, then six strings; the Parcel constructor must read them in this same
        // order.
        dest.writeInt(this.position);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.departure);
        dest.writeString(this.departureAmt);
        dest.writeString(this.returnAddr);
        dest.writeString(this.returnAmt);
        dest.writeString(this.totalAmount);
    }

    /**
     * Used when fields are filled by setters; leaves totalAmount null, which the Parcel code
     * accepts.
     */
    public TravelItineraryDetailEntity() {
    }

    protected TravelItineraryDetailEntity(Parcel in) {
        this.position = in.readInt();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.departure = in.readString();
        this.departureAmt = in.readString();
        this.returnAddr = in.readString();
        this.returnAmt = in.readString();
        this.totalAmount = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<TravelItineraryDetailEntity> CREATOR = new Creator<TravelItineraryDetailEntity>() {
        @Override
        public TravelItineraryDetailEntity createFromParcel(Parcel source) {
            return new TravelItineraryDetailEntity(source);
        }

        @Override
        public TravelItineraryDetailEntity[] newArray(int size) {
            return new TravelItineraryDetailEntity[size];
        }
    };
}
