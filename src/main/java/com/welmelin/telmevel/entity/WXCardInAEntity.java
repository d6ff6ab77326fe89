/*
 * Describes one expense entry, with its category, codes, date, description, icon, type and tag,
 * plus the invoices attached to it, and can turn itself into JSON. toJson hands the whole object
 * to Gson, which reads the fields directly rather than going through the getters.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;
import java.util.List;

public class WXCardInAEntity {
    private String expenseCat;
    private String expenseCatCode;
    private String expenseCode;
    private String expenseDate;
    private String expenseDesc;
    private String expenseIcon;
    private String expenseType;
    /**
     * Attached invoices; there is a setter but no getter, yet toJson still writes this list
     * because Gson serializes fields by reflection. A null list is left out of the JSON under
     * Gson's default settings.
     */
    private List<WXCardEntity> invoices;
    private String tag;
    /**
     * Numeric type code, kept apart from the text expenseType; it is 0 until set.
     */
    private int type;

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

    public String getExpenseDesc() {
        return expenseDesc;
    }

    public void setExpenseDesc(String expenseDesc) {
        this.expenseDesc = expenseDesc;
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

    public void setInvoices(List<WXCardEntity> invoices) {
        this.invoices = invoices;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates a new Gson on each call and writes every non-transient field, nested invoices
     * included, to a JSON string; fields that are null are skipped by default.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
