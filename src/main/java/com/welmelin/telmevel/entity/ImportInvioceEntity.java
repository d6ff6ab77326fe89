/*
 * Holds a type, expense category and code fields, a description, attachments, an account number
 * and type, plus a list of InvItemsEntity, and serializes them to JSON with Gson using the
 * capitalised field names as keys. The list can be built one item at a time with addInvItems or
 * replaced whole with setInvItems.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ImportInvioceEntity {

    private String Type;
    private String ExpenseCatCode;
    private String ExpenseCat;
    private String ExpenseCode;
    private String ExpenseType;
    private String ExpenseIcon;
    private String ExpenseDesc;
    private String Attachments;
    private String AccountNo;
    private String AccountType;


    /**
     * Null until setInvItems or addInvItems runs. While it is null, toJson omits the InvItems key;
     * an empty list is written as an empty array.
     */
    private List<InvItemsEntity> InvItems;

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getExpenseCatCode() {
        return ExpenseCatCode;
    }

    public void setExpenseCatCode(String ExpenseCatCode) {
        this.ExpenseCatCode = ExpenseCatCode;
    }

    public String getExpenseCat() {
        return ExpenseCat;
    }

    public void setExpenseCat(String ExpenseCat) {
        this.ExpenseCat = ExpenseCat;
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

    public String getExpenseDesc() {
        return ExpenseDesc;
    }

    public void setExpenseDesc(String ExpenseDesc) {
        this.ExpenseDesc = ExpenseDesc;
    }

    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String Attachments) {
        this.Attachments = Attachments;
    }

    public List<InvItemsEntity> getInvItems() {
        return InvItems;
    }

    /**
     * Stores the caller's list itself, so later addInvItems calls append to that same list.
     */
    public void setInvItems(List<InvItemsEntity> InvItems) {
        this.InvItems = InvItems;
    }
    /**
     * Creates an ArrayList on first use, so two calls on a fresh object leave a list of two items,
     * and after setInvItems(null) the next call starts a new list. A null argument is appended as
     * a null element.
     */
    public void addInvItems(InvItemsEntity InvItems) {
        if(this.InvItems == null){
            this.InvItems = new ArrayList<>();
        }
        this.InvItems.add(InvItems);
    }
    public String toJson(){
        return new Gson().toJson(this);
    }

}
