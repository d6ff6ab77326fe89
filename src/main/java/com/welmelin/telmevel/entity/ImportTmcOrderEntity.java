/*
 * Holds one imported order expense as a flat record: amounts in the original and local currency
 * with an exchange rate, tax figures, category and type codes, a payment type, user ids, and taxi
 * and transport legs. Each setter stores only its own field, and no method converts, totals or
 * checks, so the money strings, rates and dates stay exactly as set.
 */
package com.welmelin.telmevel.entity;

public class ImportTmcOrderEntity {
    /**
     * amount, exchangeRate and localCyAmount are separate strings; localCyAmount is not computed
     * here as amount times exchangeRate, so changing the rate leaves it untouched.
     */
    private String amount;
    /**
     * currency and currencyCode are kept apart, with no mapping between them.
     */
    private String currency;
    private String currencyCode;
    /**
     * dataSource, isIntegrity, payTypeId and type are ints that read 0 until set, so an unset
     * value looks the same as an explicit 0.
     */
    private int dataSource;
    private String exchangeRate;
    /**
     * exclTax, tax and taxRate are not tied together, so an object can hold a tax that does not
     * equal exclTax times taxRate.
     */
    private String exclTax;
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseDate;
    private String expenseIcon;
    private String expenseType;
    /**
     * This is an int, not a boolean, so any int can be stored, not only 0 and 1.
     */
    private int isIntegrity;
    private String localCyAmount;
    private String orderId;
    /**
     * ownerUserId, requestUserId and userId are three independent ids, and setting one never fills
     * another.
     */
    private String ownerUserId;
    /**
     * The payType text and the payTypeId number are set separately and may disagree.
     */
    private String payType;
    private int payTypeId;
    private String remark;
    private String requestUserId;
    private String tag;
    private String tax;
    private String taxRate;
    /**
     * The taxi fields form a second pair of cities and dates beside the trans fields below, and
     * neither set is copied into the other.
     */
    private String taxiACityName;
    private String taxiDCityName;
    private String taxiFromDate;
    private String taxiToDate;
    /**
     * The transport leg's cities and dates are unchecked strings, so a to-date before its
     * from-date is stored as given.
     */
    private String transACityName;
    private String transDCityName;
    private String transFromDate;
    private String transToDate;
    /**
     * type is an int code separate from the expenseType string, and the class gives no meaning to
     * particular values.
     */
    private int type;
    private String userId;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getExclTax() {
        return exclTax;
    }

    public void setExclTax(String exclTax) {
        this.exclTax = exclTax;
    }

    public String getExpenseCat() {
        return expenseCat;
    }

    public void setExpenseCat(String expenseCat) {
        this.expenseCat = expenseCat;
    }

    public String getExpenseCatCode() {
        return expenseCatCode;
    }

    public void setExpenseCatCode(String expenseCatCode) {
        this.expenseCatCode = expenseCatCode;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseIcon() {
        return expenseIcon;
    }

    public void setExpenseIcon(String expenseIcon) {
        this.expenseIcon = expenseIcon;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public int getIsIntegrity() {
        return isIntegrity;
    }

    public void setIsIntegrity(int isIntegrity) {
        this.isIntegrity = isIntegrity;
    }

    public String getLocalCyAmount() {
        return localCyAmount;
    }

    public void setLocalCyAmount(String localCyAmount) {
        this.localCyAmount = localCyAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts null or empty ids without complaint; nothing here checks the id format.
     */
    public void setRequestUserId(String requestUserId) {
        this.requestUserId = requestUserId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxiACityName() {
        return taxiACityName;
    }

    public void setTaxiACityName(String taxiACityName) {
        this.taxiACityName = taxiACityName;
    }

    public String getTaxiDCityName() {
        return taxiDCityName;
    }

    public void setTaxiDCityName(String taxiDCityName) {
        this.taxiDCityName = taxiDCityName;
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

    public String getTransACityName() {
        return transACityName;
    }

    public void setTransACityName(String transACityName) {
        this.transACityName = transACityName;
    }

    public String getTransDCityName() {
        return transDCityName;
    }

    public void setTransDCityName(String transDCityName) {
        this.transDCityName = transDCityName;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
