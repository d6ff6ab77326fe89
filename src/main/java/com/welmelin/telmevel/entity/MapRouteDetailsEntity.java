/*
 * Describes one recorded route and makes it Parcelable. It holds departure and arrival place
 * names, the departure time in raw and display forms, the arrival display time, mileage, a track
 * string, an id, an imported value, a status and a selection flag. writeToParcel writes the eleven
 * fields in declaration order and the protected constructor reads them back in that order, with
 * the flag carried as one byte. MapRouteListMainEntity holds pages of these records.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MapRouteDetailsEntity implements Parcelable {
    private String arrivalName;
    private String arrivalTimeStr;
    /**
     * Selection flag kept with the data, so it travels through the parcel too, written as byte 1
     * or 0.
     */
    private boolean check;
    private String departureName;
    /**
     * Only departure has both a raw time and a Str variant; arrival keeps only arrivalTimeStr.
     */
    private String departureTime;
    private String departureTimeStr;
    private int id;
    private int imported;
    /**
     * Mileage and track are strings, so any numeric or coordinate parsing happens outside this
     * class.
     */
    private String mileage;
    private int status;
    private String track;

    public MapRouteDetailsEntity() {
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public String getArrivalTimeStr() {
        return arrivalTimeStr;
    }

    public void setArrivalTimeStr(String arrivalTimeStr) {
        this.arrivalTimeStr = arrivalTimeStr;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDepartureName() {
        return departureName;
    }

    public void setDepartureName(String departureName) {
        this.departureName = departureName;
    }

    /**
     * departureTime has no setter; within this class only the Parcel constructor assigns it,
     * though writeToParcel still writes it.
     */
    public String getDepartureTime() {
        return departureTime;
    }

    public String getDepartureTimeStr() {
        return departureTimeStr;
    }

    public void setDepartureTimeStr(String departureTimeStr) {
        this.departureTimeStr = departureTimeStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImported() {
        return imported;
    }

    public void setImported(int imported) {
        this.imported = imported;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrivalName);
        dest.writeString(this.arrivalTimeStr);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.departureName);
        dest.writeString(this.departureTime);
        dest.writeString(this.departureTimeStr);
        // The three ints sit between strings here, so they must be read with readInt at the same
        // positions for the later fields to line up.
        dest.writeInt(this.id);
        dest.writeInt(this.imported);
        dest.writeString(this.mileage);
        dest.writeInt(this.status);
        dest.writeString(this.track);
    }

    protected MapRouteDetailsEntity(Parcel in) {
        this.arrivalName = in.readString();
        this.arrivalTimeStr = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 written for check.
        this.check = in.readByte() != 0;
        this.departureName = in.readString();
        this.departureTime = in.readString();
        this.departureTimeStr = in.readString();
        this.id = in.readInt();
        this.imported = in.readInt();
        this.mileage = in.readString();
        this.status = in.readInt();
        this.track = in.readString();
    }

    public static final Creator<MapRouteDetailsEntity> CREATOR = new Creator<MapRouteDetailsEntity>() {
        @Override
        public MapRouteDetailsEntity createFromParcel(Parcel source) {
            return new MapRouteDetailsEntity(source);
        }

        @Override
        public MapRouteDetailsEntity[] newArray(int size) {
            return new MapRouteDetailsEntity[size];
        }
    };
}
