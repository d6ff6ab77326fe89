/*
 * One allowance entry for a country: amount, amount1 and a currency code, all as strings, with no
 * parsing or conversion here.
 */
package com.welmelin.telmevel.entity;

public class StdAllowanceGlobalListEntity {
    private String amount;
    /**
     * Only a getter exists, so this field stays null unless assigned another way; amount, country
     * and currencyCode can be set.
     */
    private String amount1;
    private String country;
    private String currencyCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount1() {
        return amount1;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
