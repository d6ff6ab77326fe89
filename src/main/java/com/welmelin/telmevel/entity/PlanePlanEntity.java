/*
 * Holds one flight plan record (departure date, origin and destination with their codes,
 * traveller, remark) and lets Android pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in one shared sequence, an int followed by
 * nine strings, because a Parcel carries no field names. The framework finds that constructor
 * through the CREATOR field.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanePlanEntity implements Parcelable {
    /**
     * Starts at -1 instead of the int default 0 for objects made with the no-arg constructor. A
     * parcelled copy takes whatever value was written, so a copy of a fresh object also reads back
     * -1.
     */
    private int postin = -1;
    private String departureDate;
    private String fromCityCode;
    private String fromCity;
    private String toCityCode;
    private String toCity;
    private String flyPeopleId;
    private String flyPeople;
    private String remark;
    /**
     * Kept as a String rather than a boolean, so it is parcelled with writeString like the other
     * text fields and may be null.
     */
    private String isInternational;

    public PlanePlanEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: postin first with readInt, then the nine
     * strings from departureDate to isInternational. A new field must be added at the matching
     * position in both methods, or every later read shifts onto the wrong value.
     */
    protected PlanePlanEntity(Parcel in) {
        postin = in.readInt();
        departureDate = in.readString();
        fromCityCode = in.readString();
        fromCity = in.readString();
        toCityCode = in.readString();
        toCity = in.readString();
        flyPeopleId = in.readString();
        flyPeople = in.readString();
        remark = in.readString();
        isInternational = in.readString();

    }

    public int getPostin() {
        return postin;
    }

    public void setPostin(int postin) {
        this.postin = postin;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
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

    public String getFlyPeopleId() {
        return flyPeopleId;
    }

    public void setFlyPeopleId(String flyPeopleId) {
        this.flyPeopleId = flyPeopleId;
    }

    public String getFlyPeople() {
        return flyPeople;
    }

    public void setFlyPeople(String flyPeople) {
        this.flyPeople = flyPeople;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsInternational() {
        return isInternational;
    }

    public void setIsInternational(String isInternational) {
        this.isInternational = isInternational;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not consulted, so the output is the same whether or not the object
        // is a return value.
        parcel.writeInt(postin);
        parcel.writeString(departureDate);
        parcel.writeString(fromCityCode);
        parcel.writeString(fromCity);
        parcel.writeString(toCityCode);
        parcel.writeString(toCity);
        parcel.writeString(flyPeopleId);
        parcel.writeString(flyPeople);
        parcel.writeString(remark);
        parcel.writeString(isInternational);
    }

    @Override
    public String toString() {
        // Builds text for logging only. It is not the parcel form and is never read back by this
        // class.
        return "PlanePlanEntity{" +
                "postin=" + postin +
                ", departureDate='" + departureDate + '\'' +
                ", fromCityCode='" + fromCityCode + '\'' +
                ", fromCity='" + fromCity + '\'' +
                ", toCityCode='" + toCityCode + '\'' +
                ", toCity='" + toCity + '\'' +
                ", flyPeopleId=" + flyPeopleId +
                ", flyPeople='" + flyPeople + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Android's Parcelable contract looks up this public static field by name to rebuild
     * instances, so it must stay named CREATOR.
     */
    public static final Creator<PlanePlanEntity> CREATOR = new Creator<PlanePlanEntity>() {
        @Override
        public PlanePlanEntity createFromParcel(Parcel in) {
            return new PlanePlanEntity(in);
        }

        @Override
        public PlanePlanEntity[] newArray(int size) {
            // Returns an array of the requested length whose elements start as null.
            return new PlanePlanEntity[size];
        }
    };
}
