/*
 * Holds the data of one travel request as plain String and int fields with getters and setters,
 * and lets Android pass it between components by flattening it into a Parcel. writeToParcel writes
 * all 32 fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two lists must stay in step. Dates, cities and flags are stored
 * exactly as given, with no parsing or checks.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发起差旅申请
 */
public class TravelRequireEntity implements Parcelable {
    /**
     * Five fields are ints (taskId, gridOrder, numberOfRooms, isExist, ctripSyncFalg) and the rest
     * are strings. After the no-arg constructor, the ints are 0 and the strings are null.
     */
    private String serialNo;
    private int taskId;
    private int gridOrder;
    private String userDspName;
    private String checkInCity;
    private String checkInDate;
    private String checkInDateStr;
    private String checkOutDate;
    private String checkOutDateStr;
    private int numberOfRooms;
    private String remark;
    private String orderNumber;
    private String requestor;
    /**
     * isTicket is a String while isExist is an int, so each is written and read with the Parcel
     * call that matches its own type.
     */
    private String isTicket;
    private int isExist;
    private String expiredTime;
    private String departureDate;
    private String departureDateStr;
    private String fromCity;
    private String toCity;
    private String passenger;
    private String flyPeople;
    private String vehicleDate;
    private String fromCityCode;
    private String toCityCode;
    private String departure;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getGridOrder() {
        return gridOrder;
    }

    public void setGridOrder(int gridOrder) {
        this.gridOrder = gridOrder;
    }

    public String getUserDspName() {
        return userDspName;
    }

    public void setUserDspName(String userDspName) {
        this.userDspName = userDspName;
    }

    public String getCheckInCity() {
        return checkInCity;
    }

    public void setCheckInCity(String checkInCity) {
        this.checkInCity = checkInCity;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckInDateStr() {
        return checkInDateStr;
    }

    public void setCheckInDateStr(String checkInDateStr) {
        this.checkInDateStr = checkInDateStr;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCheckOutDateStr() {
        return checkOutDateStr;
    }

    public void setCheckOutDateStr(String checkOutDateStr) {
        this.checkOutDateStr = checkOutDateStr;
    }

    public int getNumberOfRooms() {
        return numberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getIsTicket() {
        return isTicket;
    }

    public void setIsTicket(String isTicket) {
        this.isTicket = isTicket;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureDateStr() {
        return departureDateStr;
    }

    public void setDepartureDateStr(String departureDateStr) {
        this.departureDateStr = departureDateStr;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public String getFlyPeople() {
        return flyPeople;
    }

    public void setFlyPeople(String flyPeople) {
        this.flyPeople = flyPeople;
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

    public String getToCityCode() {
        return toCityCode;
    }

    public void setToCityCode(String toCityCode) {
        this.toCityCode = toCityCode;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    /**
     * destination and the five fields after it are declared further down, below the accessors;
     * Java allows a method body to use a field declared later in the class.
     */
    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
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

    /**
     * The field is named FromId with a capital letter, so this assignment needs no this. prefix;
     * the parameter fromId differs by case and does not shadow it.
     */
    public void setFromId(String fromId) {
        FromId = fromId;
    }

    public String getToId() {
        return ToId;
    }

    public void setToId(String toId) {
        ToId = toId;
    }

    public int getCtripSyncFalg() {
        return ctripSyncFalg;
    }

    public void setCtripSyncFalg(int ctripSyncFalg) {
        this.ctripSyncFalg = ctripSyncFalg;
    }

    /**
     * These six fields are part of the Parcel layout too, and they are written and read last,
     * after departure, in the order shown here.
     */
    private String destination;
    private String fromLocation;
    private String toLocation;
    private String FromId;
    private String ToId;
    private int ctripSyncFalg;

    /**
     * Android uses CREATOR to rebuild instances on the receiving side; it must be a public static
     * field named CREATOR for the framework to find it.
     */
    public static final Creator<TravelRequireEntity> CREATOR = new Creator<TravelRequireEntity>() {
        @Override
        public TravelRequireEntity createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which takes the values in the order
            // that writeToParcel produced them.
            return new TravelRequireEntity(in);
        }

        @Override
        public TravelRequireEntity[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill; no entries are created here.
            return new TravelRequireEntity[size];
        }
    };

    /**
     * Builds an empty request for callers that fill it through setters; Parcel rebuilding uses the
     * other constructor instead.
     */
    public TravelRequireEntity() {

    }

    /**
     * 序列化： 由对象转换为流
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //注意顺序这里
        dest.writeString(this.serialNo);
        // Each write appends to the Parcel in sequence with no field names, so the reader depends
        // only on position. Swapping two writes without swapping the matching reads would put
        // values into the wrong fields, or read a string slot as an int.
        dest.writeInt(this.taskId);
        dest.writeInt(this.gridOrder);
        dest.writeString(this.userDspName);
        dest.writeString(this.checkInCity);
        dest.writeString(this.checkInDate);
        dest.writeString(this.checkInDateStr);
        dest.writeString(this.checkOutDate);
        dest.writeString(this.checkOutDateStr);
        dest.writeInt(this.numberOfRooms);
        dest.writeString(this.remark);
        dest.writeString(this.orderNumber);
        dest.writeString(this.requestor);
        dest.writeString(this.isTicket);
        dest.writeInt(this.isExist);
        dest.writeString(this.expiredTime);

        // The trip-leg fields follow the hotel block. To add a field, insert a write here and a
        // read at the same position in the Parcel constructor.
        dest.writeString(this.departureDate);
        dest.writeString(this.departureDateStr);
        dest.writeString(this.fromCity);
        dest.writeString(this.toCity);
        dest.writeString(this.passenger);
        dest.writeString(this.flyPeople);
        dest.writeString(this.vehicleDate);
        dest.writeString(this.fromCityCode);
        dest.writeString(this.toCityCode);
        dest.writeString(this.departure);
        dest.writeString(this.destination);
        dest.writeString(this.fromLocation);
        dest.writeString(this.toLocation);
        dest.writeString(this.FromId);
        dest.writeString(this.ToId);
        // ctripSyncFalg is the last value written, and the Parcel constructor reads it last with
        // readInt, so the two ends stay aligned.
        dest.writeInt(this.ctripSyncFalg);

    }

    /**
     * 反序列化： Parcel流创建新的对象
     */
    protected TravelRequireEntity(Parcel in) {
        // Reads must mirror writeToParcel exactly: 32 values, of the same types, in the same
        // order. For example, taskId is the second value written, using writeInt, so it is the
        // second value read here, using readInt.
        this.serialNo=in.readString();
        this.taskId=in.readInt();
        this.gridOrder=in.readInt();
        this.userDspName=in.readString();
        this.checkInCity=in.readString();
        this.checkInDate=in.readString();
        this.checkInDateStr=in.readString();
        this.checkOutDate=in.readString();
        this.checkOutDateStr=in.readString();
        this.numberOfRooms=in.readInt();
        this.remark=in.readString();
        this.orderNumber=in.readString();
        this.requestor=in.readString();
        this.isTicket=in.readString();
        this.isExist=in.readInt();
        this.expiredTime=in.readString();

        // A null string written by writeString comes back as null from readString, so empty
        // optional fields survive the round trip.
        this.departureDate=in.readString();
        this.departureDateStr=in.readString();
        this.fromCity=in.readString();
        this.toCity=in.readString();
        this.passenger=in.readString();
        this.flyPeople=in.readString();
        this.vehicleDate=in.readString();
        this.fromCityCode=in.readString();
        this.toCityCode=in.readString();
        this.departure=in.readString();
        this.destination=in.readString();
        this.fromLocation=in.readString();
        this.toLocation=in.readString();
        this.FromId=in.readString();
        this.ToId=in.readString();
        this.ctripSyncFalg=in.readInt();
    }
    @Override
    public int describeContents() {
        // 0 signals that the flattened form holds no file descriptors, which fits because every
        // field is a String or an int.
        return 0;
    }
}
