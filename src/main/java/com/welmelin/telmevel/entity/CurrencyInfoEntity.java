/*
 * Mutable holder of three Strings, currency, currencyCode and exchangeRate, with a getter and
 * setter for each. exchangeRate stays text, so converting an amount means parsing it first, and a
 * new instance starts with all three null.
 */
package com.welmelin.telmevel.entity;

public class CurrencyInfoEntity {
    private String currency;
    private String currencyCode;
    private String exchangeRate;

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

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

}
