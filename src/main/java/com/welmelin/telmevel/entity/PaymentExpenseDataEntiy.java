/*
 * Groups the data used for a payment expense: one DetailEntity for the user plus lists of expense
 * types, invoice types, currencies, tax rates and view field info, each read and replaced only
 * through its getter and setter. The class is Serializable, so writing it with Java object
 * serialization also writes every object it refers to.
 */
package com.welmelin.telmevel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization throws NotSerializableException at write time if any referenced object, such as
 * the user DetailEntity or an element of one of the lists, is not itself Serializable.
 */
public class PaymentExpenseDataEntiy implements Serializable{

    private DetailEntity paymentExpenseUser;

    private List<ExpenseTypeEntity> expenseCodeList;

    private List<InvoiceTypesEntity> invoiceTypes;

    /**
     * Uses the nested CurrencysEntity type of NewExpenseHintEntity for its elements.
     */
    private List<NewExpenseHintEntity.CurrencysEntity> currency;

    private List<TaxRatesEntiy> taxRates;

    private List<ViewInfoEntity> paymentExpDetailFields;

    public DetailEntity getPaymentExpenseUser() {
        return paymentExpenseUser;
    }

    public void setPaymentExpenseUser(DetailEntity paymentExpenseUser) {
        this.paymentExpenseUser = paymentExpenseUser;
    }

    public List<ExpenseTypeEntity> getExpenseCodeList() {
        return expenseCodeList;
    }

    public void setExpenseCodeList(List<ExpenseTypeEntity> expenseCodeList) {
        this.expenseCodeList = expenseCodeList;
    }

    public List<InvoiceTypesEntity> getInvoiceTypes() {
        return invoiceTypes;
    }

    public void setInvoiceTypes(List<InvoiceTypesEntity> invoiceTypes) {
        this.invoiceTypes = invoiceTypes;
    }

    public List<NewExpenseHintEntity.CurrencysEntity> getCurrency() {
        return currency;
    }

    public void setCurrency(List<NewExpenseHintEntity.CurrencysEntity> currency) {
        this.currency = currency;
    }

    public List<TaxRatesEntiy> getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(List<TaxRatesEntiy> taxRates) {
        this.taxRates = taxRates;
    }

    public List<ViewInfoEntity> getPaymentExpDetailFields() {
        return paymentExpDetailFields;
    }

    public void setPaymentExpDetailFields(List<ViewInfoEntity> paymentExpDetailFields) {
        this.paymentExpDetailFields = paymentExpDetailFields;
    }
}
