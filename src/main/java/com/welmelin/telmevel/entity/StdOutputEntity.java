/*
 * Holds two amounts with a currency and an exchange rate, all as strings, and converts nothing
 * itself.
 */
package com.welmelin.telmevel.entity;

public class StdOutputEntity {
    private String amount;
    private String amount1;
    private String currency;
    private String exchangeRate;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * amount1 has only a getter, so it stays null unless assigned another way.
     */
    public String getAmount1() {
        return amount1;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

}
