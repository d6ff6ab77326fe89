/*
 * Holds one expense record as a mutable bean: callers fill its fields through setters and then
 * call toJson to turn the whole record into a JSON string. No field is checked or linked to
 * another. mileage and expenseDate are plain strings, and dataSource and type are ints that stay 0
 * until set.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

public class ImportMapRouteEntity {

    private String driveCarId;
    private String mileage;
    private String expenseDate;
    private String expenseCat;
    private String expenseType;
    private String expenseIcon;
    /**
     * This field is primitive, so unlike the String fields it can never be null, and toJson writes
     * it as 0 when it was never set.
     */
    private int dataSource;
    private String expenseCode;
    private String expenseCatCode;
    private int type;
    /**
     * The accessors for this field and sACityName do not follow the usual bean capitalization.
     * toJson reads fields directly, though, so only the field names shape the JSON output.
     */
    private String sDCityName;
    private String sACityName;
    private String tag;

    public String getDriveCarId() {
        return driveCarId;
    }

    public void setDriveCarId(String driveCarId) {
        this.driveCarId = driveCarId;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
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

    public String getsDCityName() {
        return sDCityName;
    }

    public void setsDCityName(String sDCityName) {
        this.sDCityName = sDCityName;
    }

    public String getsACityName() {
        return sACityName;
    }

    public void setsACityName(String sACityName) {
        this.sACityName = sACityName;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    /**
     * Builds a new Gson on every call and serializes this object's fields by reflection, so each
     * JSON key is the Java field name as written, such as sDCityName. Under Gson's default
     * settings, String fields that are still null are left out, while dataSource and type always
     * appear, as 0 if never set. Renaming a field therefore changes its JSON key.
     */
    public String toJson(){
        Gson gson=new Gson();
        return gson.toJson(this);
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
}
