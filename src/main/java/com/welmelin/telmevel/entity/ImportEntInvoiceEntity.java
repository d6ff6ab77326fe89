/*
 * Collects a client id, an access token, codes, expense category fields and a list of
 * ThirdItemsEntity, and serializes them to JSON with Gson.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

import java.util.List;

public class ImportEntInvoiceEntity {

    /**
     * Field names start with a capital letter, and Gson uses them unchanged as JSON keys, so
     * renaming a field renames its key.
     */
    private String ClientId;

    public String getClientId() {
        return ClientId;
    }

    public void setClientId(String clientId) {
        // The parameter clientId differs from the field only in case, so the plain assignment
        // already targets the field ClientId.
        ClientId = clientId;
    }



    private String AccessToken;
    private String SQM;
    private String Type;
    private String ExpenseCode;
    private String ExpenseType;
    private String ExpenseIcon;
    private String ExpenseCat;
    private String ExpenseCatCode;
    private String BXSQM;
    /**
     * Null until set, and while null toJson leaves the key out. Otherwise each element is
     * serialized by Gson reflecting on ThirdItemsEntity.
     */
    private List<ThirdItemsEntity> ThirdItems;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public String getSQM() {
        return SQM;
    }

    public void setSQM(String SQM) {
        this.SQM = SQM;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getExpenseCode() {
        return ExpenseCode;
    }

    public void setExpenseCode(String ExpenseCode) {
        this.ExpenseCode = ExpenseCode;
    }

    public String getExpenseType() {
        return ExpenseType;
    }

    public void setExpenseType(String ExpenseType) {
        this.ExpenseType = ExpenseType;
    }

    public String getExpenseIcon() {
        return ExpenseIcon;
    }

    public void setExpenseIcon(String ExpenseIcon) {
        this.ExpenseIcon = ExpenseIcon;
    }

    public String getExpenseCat() {
        return ExpenseCat;
    }

    public void setExpenseCat(String ExpenseCat) {
        this.ExpenseCat = ExpenseCat;
    }

    public String getExpenseCatCode() {
        return ExpenseCatCode;
    }

    public void setExpenseCatCode(String ExpenseCatCode) {
        this.ExpenseCatCode = ExpenseCatCode;
    }

    public String getBXSQM() {
        return BXSQM;
    }

    public void setBXSQM(String BXSQM) {
        this.BXSQM = BXSQM;
    }

    public List<ThirdItemsEntity> getThirdItems() {
        return ThirdItems;
    }

    public void setThirdItems(List<ThirdItemsEntity> ThirdItems) {
        this.ThirdItems = ThirdItems;
    }

    /**
     * AccessToken is an ordinary field, so it appears in the output like every other non-null
     * field.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
