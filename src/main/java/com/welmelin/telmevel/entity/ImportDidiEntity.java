/*
 * Collects amounts, a payment type, order ids, expense category and code, and taxi and transport
 * dates and cities, then turns them into a JSON string with Gson. toJson reflects over the
 * instance fields, so each field name, spelled exactly as declared, becomes a JSON key, and each
 * setter call changes what the next toJson emits.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

public class ImportDidiEntity {

    /**
     * Amounts are kept as Strings, so the text that is set goes into the JSON verbatim, with no
     * numeric parsing or rounding.
     */
    private String amount;
    private String localCyAmount;
    private String payType;
    /**
     * int fields such as payTypeId, dataSource and type default to 0 and always appear in the
     * JSON, unlike Strings left null.
     */
    private int payTypeId;
    private String remark;
    /**
     * orderId and didiOrderId are separate fields and become separate JSON keys.
     */
    private String orderId;
    private String tag;
    private String expenseIcon;
    private String expenseType;
    private String expenseCode;
    private String expenseCat;
    private String expenseCatCode;
    private int dataSource;
    /**
     * Dates are Strings, passed through as given with no parsing or format check.
     */
    private String expenseDate;
    private String taxiFromDate;
    private String taxiToDate;
    private String taxiDCityName;
    private String taxiACityName;
    private String transFromDate;
    private String transToDate;
    private String transDCityName;
    private String transACityName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after its accessors but still an ordinary instance field, so Gson includes it;
     * didiOrderId below is included the same way.
     */
    private int type;
    private String didiOrderId;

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

    public String getTransDCityName() {
        return transDCityName;
    }

    public void setTransDCityName(String transDCityName) {
        this.transDCityName = transDCityName;
    }

    public String getTransACityName() {
        return transACityName;
    }

    public void setTransACityName(String transACityName) {
        this.transACityName = transACityName;
    }

    public String getTransFromDate() {
        return transFromDate;
    }

    public void setTransFromDate(String transFromDate) {
        this.transFromDate = transFromDate;
    }

    public String getTransToDate() {
        return transToDate;
    }

    public void setTransToDate(String transToDate) {
        this.transToDate = transToDate;
    }

    public String getTaxiDCityName() {
        return taxiDCityName;
    }

    public void setTaxiDCityName(String taxiDCityName) {
        this.taxiDCityName = taxiDCityName;
    }

    public String getTaxiACityName() {
        return taxiACityName;
    }

    public void setTaxiACityName(String taxiACityName) {
        this.taxiACityName = taxiACityName;
    }

    public String getTaxiFromDate() {
        return taxiFromDate;
    }

    public void setTaxiFromDate(String taxiFromDate) {
        this.taxiFromDate = taxiFromDate;
    }

    public String getTaxiToDate() {
        return taxiToDate;
    }

    public void setTaxiToDate(String taxiToDate) {
        this.taxiToDate = taxiToDate;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public String getDidiOrderId() {
        return didiOrderId;
    }

    public void setDidiOrderId(String didiOrderId) {
        this.didiOrderId = didiOrderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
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

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Builds a new Gson on each call and serializes this object's fields; with Gson's defaults,
     * null Strings are left out. For example, a fresh instance with only setAmount("12.5") called
     * yields amount "12.5", plus payTypeId, dataSource and type as 0, and no other keys.
     */
    public String toJson() {
       return new Gson().toJson(this);
    }
}
