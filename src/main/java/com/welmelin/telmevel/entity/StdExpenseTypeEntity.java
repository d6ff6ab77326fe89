/*
 * Plain data holder for one expense type: category code and name, expense code and name, and
 * standard type and unit as strings, plus five int settings (limitMode, hasSet, status, tax,
 * basis). It has only getters and setters and does no validation, so the range and meaning of the
 * int flags depend on the code that fills and reads it.
 */
package com.welmelin.telmevel.entity;

public class StdExpenseTypeEntity {
    private String expenseCatCode;
    private String expenseCat;
    private String expenseCode;
    private String expenseType;
    private String stdType;
    private String unit;
    /**
     * An int field that is never set stays 0, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int limitMode;
    private int hasSet;
    private int status;
    private int tax;
    private int basis;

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

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getStdType() {
        return stdType;
    }

    public void setStdType(String stdType) {
        this.stdType = stdType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getLimitMode() {
        return limitMode;
    }

    public void setLimitMode(int limitMode) {
        this.limitMode = limitMode;
    }

    public int getHasSet() {
        return hasSet;
    }

    public void setHasSet(int hasSet) {
        this.hasSet = hasSet;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getBasis() {
        return basis;
    }

    public void setBasis(int basis) {
        this.basis = basis;
    }
}
