/*
 * Describes one vehicle trip in a travel request and passes it between Android components as a
 * Parcelable. It holds a date, start and end city codes and names, locations, ids, departure and
 * destination text, and a remark. Objects start empty from the no-arg constructor and are filled
 * through setters, since there is no other public constructor. The write order and read order in
 * the Parcel code must match field for field.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelCarEntity implements Parcelable {
    private int position;
    /**
     * Date kept as text in whatever format the caller supplies; no parsing happens here.
     */
    private String vehicleDate;
    private String fromCityCode;
    private String fromCity;
    private String toCityCode;
    private String toCity;

    private String remark;
    private String fromLocation;
    private String toLocation;
    /**
     * Capitalised field names are used as they stand; the accessors expose them as getFromId,
     * setFromId, getToId and setToId.
     */
    private String FromId;
    private String ToId;

    private String departure;
    private String destination;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getVehicleDate() {
        return vehicleDate;
    }

    public void setVehicleDate(String vehicleDate) {
        this.vehicleDate = vehicleDate;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public void setFromCityCode(String fromCityCode) {
        this.fromCityCode = fromCityCode;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getFromId() {
        return FromId;
    }

    public void setFromId(String fromId) {
        // Assigns without this. because the parameter name differs from the field only in case.
        FromId = fromId;
    }

    public String getToId() {
        return ToId;
    }

    public void setToId(String toId) {
        ToId = toId;
    }

    /**
     * Leaves position at 0 and every string null until a setter runs.
     */
    public TravelCarEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // departure and destination are written right after toCity rather than in declaration
        // order; the Parcel constructor reads them at the same spot.
        dest.writeInt(this.position);
        dest.writeString(this.vehicleDate);
        dest.writeString(this.fromCityCode);
        dest.writeString(this.fromCity);
        dest.writeString(this.toCityCode);
        dest.writeString(this.toCity);
        dest.writeString(this.departure);
        dest.writeString(this.destination);
        dest.writeString(this.remark);
        dest.writeString(this.fromLocation);
        dest.writeString(this.toLocation);
        dest.writeString(this.FromId);
        dest.writeString(this.ToId);
    }

    /**
     * Mirrors writeToParcel one to one; reading departure and destination after remark instead
     * would shift remark, the locations and the ids onto the wrong fields.
     */
    protected TravelCarEntity(Parcel in) {
        this.position = in.readInt();
        this.vehicleDate = in.readString();
        this.fromCityCode = in.readString();
        this.fromCity = in.readString();
        this.toCityCode = in.readString();
        this.toCity = in.readString();
        this.departure = in.readString();
        this.destination = in.readString();
        this.remark = in.readString();
        this.fromLocation = in.readString();
        this.toLocation = in.readString();
        this.FromId = in.readString();
        this.ToId = in.readString();
    }

    /**
     * Android requires this exact name to rebuild objects and arrays from a Parcel.
     */
    public static final Creator<TravelCarEntity> CREATOR = new Creator<TravelCarEntity>() {
        @Override
        public TravelCarEntity createFromParcel(Parcel source) {
            return new TravelCarEntity(source);
        }

        @Override
        public TravelCarEntity[] newArray(int size) {
            // Every slot in the new array starts null.
            return new TravelCarEntity[size];
        }
    };
}
