/*
 * Holds one gift expense entry as five text fields with paired getters and setters, and nothing is
 * validated or derived, so amount stays whatever string the caller sets.
 */
package com.welmelin.telmevel.entity;

public class GiftExpenseEntity {
    private String amount;
    private String giftName;
    private String remark;
    /**
     * The accessors keep the t prefix lowercase, as gettCompanyName and settCompanyName, so
     * callers must use that exact spelling.
     */
    private String tCompanyName;
    private String tRecipient;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String gettCompanyName() {
        return tCompanyName;
    }

    public void settCompanyName(String tCompanyName) {
        this.tCompanyName = tCompanyName;
    }

    public String gettRecipient() {
        return tRecipient;
    }

    public void settRecipient(String tRecipient) {
        this.tRecipient = tRecipient;
    }

}
