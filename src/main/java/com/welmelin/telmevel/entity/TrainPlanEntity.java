/*
 * Carries one train booking line and moves it between Android components as a Parcel. The line
 * holds a departure date, origin and destination city names and codes, a train number, a passenger
 * id and name, an amount and a remark, plus an int position that starts at -1. writeToParcel and
 * the Parcel constructor walk the eleven fields in one fixed order: first the int, then the ten
 * strings in declaration order. CREATOR ties that constructor to Android's unparceling.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainPlanEntity implements Parcelable {
    /**
     * An object made with the no-argument constructor keeps -1 until setPostion runs. An
     * unparceled copy takes whatever int was written, so a -1 written out comes back as -1.
     */
    private int postion = -1;
    private String departureDate;
    private String fromCityCode;
    private String fromCity;
    private String toCityCode;
    private String toCity;
    private String trainNumber;
    private String passengerId;
    private String passenger;
    /**
     * Kept as text, so this class never parses or rounds it; any arithmetic on it must parse the
     * string first and handle null or non-numeric input there.
     */
    private String amount;
    private String remark;

    /**
     * Leaves every string null and postion at -1, the field's own starting value.
     */
    public TrainPlanEntity() {
    }

    /**
     * Must read exactly what writeToParcel writes, one int and then ten strings in the same order.
     * Dropping or swapping a read misreads every field after it; for example, reading a string
     * first would consume the postion int.
     */
    protected TrainPlanEntity( Parcel in ) {
        this.postion = in.readInt();
        this.departureDate = in.readString();
        this.fromCityCode = in.readString();
        this.fromCity = in.readString();
        this.toCityCode = in.readString();
        this.toCity = in.readString();
        this.trainNumber = in.readString();
        this.passengerId = in.readString();
        this.passenger = in.readString();
        this.amount = in.readString();
        this.remark = in.readString();
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion( int postion ) {
        this.postion = postion;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate( String departureDate ) {
        this.departureDate = departureDate;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode( String fromCityCode ) {
        this.fromCityCode = fromCityCode;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity( String fromCity ) {
        this.fromCity = fromCity;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode( String toCityCode ) {
        this.toCityCode = toCityCode;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity( String toCity ) {
        this.toCity = toCity;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber( String trainNumber ) {
        this.trainNumber = trainNumber;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId( String passengerId ) {
        this.passengerId = passengerId;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger( String passenger ) {
        this.passenger = passenger;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount( String amount ) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark( String remark ) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // 0 because none of the eleven fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // postion goes first to match the first readInt in the Parcel constructor, and null
        // strings written below come back as null.
        dest.writeInt( this.postion );
        dest.writeString( this.departureDate );
        dest.writeString( this.fromCityCode );
        dest.writeString( this.fromCity );
        dest.writeString( this.toCityCode );
        dest.writeString( this.toCity );
        dest.writeString( this.trainNumber );
        dest.writeString( this.passengerId );
        dest.writeString( this.passenger );
        dest.writeString( this.amount );
        dest.writeString( this.remark );
    }

    /**
     * Android finds CREATOR by name when rebuilding a TrainPlanEntity, and createFromParcel
     * delegates to the protected constructor. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<TrainPlanEntity> CREATOR = new Creator<TrainPlanEntity>() {
        @Override
        public TrainPlanEntity createFromParcel( Parcel source ) {
            return new TrainPlanEntity( source );
        }

        @Override
        public TrainPlanEntity[] newArray( int size ) {
            return new TrainPlanEntity[size];
        }
    };
}
