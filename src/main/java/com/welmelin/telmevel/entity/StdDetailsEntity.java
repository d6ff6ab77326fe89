/*
 * Holds the details of one standard in a single flat object: numbered amount slots, six house
 * prices, car and mileage strings, a time range, requestor, department, job title and user level.
 * It also has six lists: allowances, hotel amounts of its own type, locations, overseas entries,
 * self-drive bands and train seats. The hotel list nests this class inside itself, so the data can
 * form a tree. Nothing here checks which fields are filled, so callers must test each one for null
 * before use.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class StdDetailsEntity {
    /**
     * amount to amount7 are strings with no parsing; only amount, amount2 and amount3 have
     * setters, and the rest stay null unless assigned another way.
     */
    private String amount;
    private String amount1;
    private String amount2;
    private String amount3;
    private String amount4;
    private String amount5;
    private String amount6;
    private String amount7;
    /**
     * carModel, carNo, class2, fuelConsumption, highSeason, mileageFrom, mileageTo and unitStr
     * also have getters only, with no setters here.
     */
    private String carModel;
    private String carNo;
    private String cityName;
    private String class2;
    private String country;
    private String discount;
    /**
     * fromTime and toTime form a pair of strings that can both be set; neither their format nor
     * their order is checked here.
     */
    private String fromTime;
    private String fuelConsumption;
    private String highSeason;
    /**
     * housePrice0 to housePrice5 are six separate string slots, each with its own getter and
     * setter, so another slot needs a new field and both accessors.
     */
    private String housePrice0;
    private String housePrice1;
    private String housePrice2;
    private String housePrice3;
    private String housePrice4;
    private String housePrice5;
    /**
     * isLimit and standard are plain ints with no range check, so any int can be stored and its
     * meaning is left to callers.
     */
    private int isLimit;
    private String jobTitle;
    private String mileageFrom;
    private String mileageTo;
    private String requestor;
    private String requestorDept;
    private int standard;
    /**
     * This list and the five below it have getters only, so nothing in this class creates them;
     * each is null until assigned another way, so callers must test for null before iterating.
     */
    private List<StdAllowanceGlobalListEntity> stdAllowanceGlobalList;
    /**
     * The element type is this class itself, so a recursive walk must guard against a null list at
     * every level.
     */
    private List<StdDetailsEntity> stdHotelInstitutionAmountDtos;
    /**
     * stdLocations and stdOverseass share StdLocationsEntity as their element type, and each entry
     * pairs an object name with an amount.
     */
    private List<StdLocationsEntity> stdLocations;
    private List<StdLocationsEntity> stdOverseass;
    /**
     * These elements hold numeric mileage bounds as doubles, while the mileage fields of this
     * class are strings.
     */
    private List<StdSelfDriveDtoListEntity> stdSelfDriveDto;
    private List<StdTrainsEntity> stdTrains;
    private String toTime;
    private String type;
    private String unit;
    private String unitStr;
    private String userLevel;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount1() {
        return amount1;
    }

    public String getAmount2() {
        return amount2;
    }

    public void setAmount2(String amount2) {
        this.amount2 = amount2;
    }

    public String getAmount3() {
        return amount3;
    }

    public void setAmount3(String amount3) {
        this.amount3 = amount3;
    }

    public String getAmount4() {
        return amount4;
    }

    public String getAmount5() {
        return amount5;
    }

    public String getAmount6() {
        return amount6;
    }

    public String getAmount7() {
        return amount7;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getClass2() {
        return class2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public String getHighSeason() {
        return highSeason;
    }

    public String getHousePrice0() {
        return housePrice0;
    }

    public void setHousePrice0(String housePrice0) {
        this.housePrice0 = housePrice0;
    }

    public String getHousePrice1() {
        return housePrice1;
    }

    public void setHousePrice1(String housePrice1) {
        this.housePrice1 = housePrice1;
    }

    public String getHousePrice2() {
        return housePrice2;
    }

    public void setHousePrice2(String housePrice2) {
        this.housePrice2 = housePrice2;
    }

    public String getHousePrice3() {
        return housePrice3;
    }

    public void setHousePrice3(String housePrice3) {
        this.housePrice3 = housePrice3;
    }

    public String getHousePrice4() {
        return housePrice4;
    }

    public void setHousePrice4(String housePrice4) {
        this.housePrice4 = housePrice4;
    }

    public String getHousePrice5() {
        return housePrice5;
    }

    public void setHousePrice5(String housePrice5) {
        this.housePrice5 = housePrice5;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getMileageFrom() {
        return mileageFrom;
    }

    public String getMileageTo() {
        return mileageTo;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getRequestorDept() {
        return requestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        this.requestorDept = requestorDept;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public List<StdAllowanceGlobalListEntity> getStdAllowanceGlobalList() {
        return stdAllowanceGlobalList;
    }

    public List<StdDetailsEntity> getStdHotelInstitutionAmountDtos() {
        return stdHotelInstitutionAmountDtos;
    }

    public List<StdLocationsEntity> getStdLocations() {
        return stdLocations;
    }

    public List<StdLocationsEntity> getStdOverseass() {
        return stdOverseass;
    }

    public List<StdSelfDriveDtoListEntity> getStdSelfDriveDto() {
        return stdSelfDriveDto;
    }

    public List<StdTrainsEntity> getStdTrains() {
        return stdTrains;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }


    /**
     * Element type of stdTrains, holding only a seat name that can be read but not set here. It is
     * static, so it needs no enclosing StdDetailsEntity instance.
     */
    public static class StdTrainsEntity {
        private String seatName;

        public String getSeatName() {
            return seatName;
        }

    }
}
