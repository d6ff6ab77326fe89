/*
 * Carries status and approval codes, three BigDecimal amounts with a unit, a class, basis,
 * discount and limit mode, plus nested objects for output, staff expenses, taxis, a private car
 * and self-drive lists. Field names double as JSON keys for Gson, except classX, which is renamed.
 * Getters and setters only copy values.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ExpenseStdEntity {
    private int status;
    private int approval;
    private List<TrainSeatEntity> trainSeats;
    /**
     * BigDecimal keeps decimal amounts exact, so a value such as 0.1 is not rounded the way a
     * double would store it; null means the amount was not supplied.
     */
    private BigDecimal amount;
    private BigDecimal amount2;
    private BigDecimal amount3;
    private String unit;
    /**
     * class is a Java keyword and cannot be a field name, so the field is classX and this
     * annotation maps the JSON key class onto it in both directions.
     */
    @SerializedName("class")
    private int classX;
    private int basis;
    /**
     * discount is kept as a String, unlike the BigDecimal amounts, so it must be parsed before any
     * arithmetic.
     */
    private String discount;
    /**
     * Two accessor pairs share this field: isIsExpensed/setIsExpensed and isExpense/setExpense
     * read and write the same boolean, so a value set through either pair is seen by both.
     */
    private boolean isExpense;
    private int limitMode;
    private StdOutputEntity stdOutput;
    private StaffExpenseEntity staffExpenses;
    private List<StdTaxiEntity> stdTaxis;
    /**
     * The field name starts with get, giving accessors getGetStdPrivateCar and
     * setGetStdPrivateCar, while Gson uses getStdPrivateCar as the key.
     */
    private StdPrivateCarEntity getStdPrivateCar;
    private List<StdSelfDriveDtoListEntity> stdSelfDriveDtoList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount2() {
        return amount2;
    }

    public void setAmount2(BigDecimal amount2) {
        this.amount2 = amount2;
    }

    public BigDecimal getAmount3() {
        return amount3;
    }

    public void setAmount3(BigDecimal amount3) {
        this.amount3 = amount3;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getClassX() {
        return classX;
    }

    public void setClassX(int classX) {
        this.classX = classX;
    }

    public int getBasis() {
        return basis;
    }

    public void setBasis(int basis) {
        this.basis = basis;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isIsExpensed() {
        return isExpense;
    }

    public void setIsExpensed(boolean isExpense) {
        this.isExpense = isExpense;
    }

    public int getLimitMode() {
        return limitMode;
    }

    public void setLimitMode(int limitMode) {
        this.limitMode = limitMode;
    }

    public boolean isExpense() {
        return isExpense;
    }

    public void setExpense(boolean expense) {
        isExpense = expense;
    }

    public StdOutputEntity getStdOutput() {
        return stdOutput;
    }

    public void setStdOutput(StdOutputEntity stdOutput) {
        this.stdOutput = stdOutput;
    }

    public List<StdSelfDriveDtoListEntity> getStdSelfDriveDtoList() {
        return stdSelfDriveDtoList;
    }

    public void setStdSelfDriveDtoList(List<StdSelfDriveDtoListEntity> stdSelfDriveDtoList) {
        this.stdSelfDriveDtoList = stdSelfDriveDtoList;
    }

    public StaffExpenseEntity getStaffExpenses() {
        return staffExpenses;
    }

    public void setStaffExpenses(StaffExpenseEntity staffExpenses) {
        this.staffExpenses = staffExpenses;
    }

    public List<StdTaxiEntity> getStdTaxis() {
        return stdTaxis;
    }

    public void setStdTaxis(List<StdTaxiEntity> stdTaxis) {
        this.stdTaxis = stdTaxis;
    }

    public int getApproval() {
        return approval;
    }

    public void setApproval(int approval) {
        this.approval = approval;
    }

    public List<TrainSeatEntity> getTrainSeats() {
        return trainSeats;
    }

    public void setTrainSeats(List<TrainSeatEntity> trainSeats) {
        this.trainSeats = trainSeats;
    }

    public StdPrivateCarEntity getGetStdPrivateCar() {
        return getStdPrivateCar;
    }

    public void setGetStdPrivateCar(StdPrivateCarEntity getStdPrivateCar) {
        this.getStdPrivateCar = getStdPrivateCar;
    }
}
