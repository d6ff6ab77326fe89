/*
 * Holds the fields read from one invoice image together with the expense category linked to it,
 * and carries them between Android components as a Parcelable. Money, dates and codes are all kept
 * as strings exactly as received, and the class never parses, rounds or checks them. Four int
 * fields carry flag states whose meanings sit in the field comments; their Java default of 0 is
 * itself one of those states. writeToParcel and the Parcel constructor form a fixed order of 27
 * values, and that order, not the order fields are declared in, decides what goes where.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OCRInvoiceEntity implements Parcelable {

    private String invoiceType;
    private String purchaserName;
    private String purchaserTaxNo;
    /**
     * Amounts and the tax rate are strings, so any arithmetic needs a conversion first, for
     * example to BigDecimal, and malformed text is only found at that point.
     */
    private String totalAmount;
    private String totalTax;
    private String amountTax;
    private String amountTaxCN;
    private String taxRate;
    private String salesName;
    private String invoiceCode;
    private String invoiceNumber;
    private String billingDate;
    private String commodityName;
    private String remarks;
    private String formatFile;
    private String ocrPhoto;
    /**
     * A new object starts at 0 here, which by the comment above reads as an invalid tax number
     * rather than an empty one, so set it on purpose when building an instance by hand.
     */
    private int taxNoValid;//-1税号为空,1税号有效,0税号无效
    /**
     * Also defaults to 0 on a new object, so a value that was never set cannot be told apart from
     * an explicit 0.
     */
    private int isExpense;//-1，0，1
    /**
     * This flag and the one below are separate, so a check for sensitive words has to read both to
     * cover both fields.
     */
    private int hasSensitiveWord;//0，1
    private int salesNameHasSensitiveWord;//0,1

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getPurchaserTaxNo() {
        return purchaserTaxNo;
    }

    public void setPurchaserTaxNo(String purchaserTaxNo) {
        this.purchaserTaxNo = purchaserTaxNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public String getAmountTaxCN() {
        return amountTaxCN;
    }

    public void setAmountTaxCN(String amountTaxCN) {
        this.amountTaxCN = amountTaxCN;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFormatFile() {
        return formatFile;
    }

    public void setFormatFile(String formatFile) {
        this.formatFile = formatFile;
    }

    public String getOcrPhoto() {
        return ocrPhoto;
    }

    public void setOcrPhoto(String ocrPhoto) {
        this.ocrPhoto = ocrPhoto;
    }

    public int getTaxNoValid() {
        return taxNoValid;
    }

    public void setTaxNoValid(int taxNoValid) {
        this.taxNoValid = taxNoValid;
    }

    public int getIsExpense() {
        return isExpense;
    }

    public void setIsExpense(int isExpense) {
        this.isExpense = isExpense;
    }

    public int getHasSensitiveWord() {
        return hasSensitiveWord;
    }

    public void setHasSensitiveWord(int hasSensitiveWord) {
        this.hasSensitiveWord = hasSensitiveWord;
    }

    /**
     * The getter and setter come before the field's declaration; Java allows this, and the field
     * is declared below.
     */
    public String getReType() {
        return reType;
    }

    public void setReType(String reType) {
        this.reType = reType;
    }

    /**
     * Held as a string although the comment lists 0 and 1, so compare with "0" or "1", since an
     * int comparison will not compile.
     */
    private String reType;//0通用发票，1专用发票

    /**
     * These six strings describe the expense category picked for the invoice and are parceled
     * after reType, in this order.
     */
    private String expenseCatCode;//费用组代码
    private String expenseCat;//费用组名称
    private String expenseCode;//费用类型代码
    private String expenseType;//费用类型名称
    private String expenseIcon;//费用类型图标
    private String checkCode;//费用类型校验码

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

    public String getExpenseType() {
        return expenseType;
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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public int getSalesNameHasSensitiveWord() {
        return salesNameHasSensitiveWord;
    }

    public void setSalesNameHasSensitiveWord(int salesNameHasSensitiveWord) {
        this.salesNameHasSensitiveWord = salesNameHasSensitiveWord;
    }

    /**
     * Leaves every string null and every int 0, so the flags start at their zero states described
     * above.
     */
    public OCRInvoiceEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is 16 strings from invoiceType to ocrPhoto, then four ints, then reType
        // and the six expense strings; the Parcel constructor must follow it exactly.
        dest.writeString(this.invoiceType);
        dest.writeString(this.purchaserName);
        dest.writeString(this.purchaserTaxNo);
        dest.writeString(this.totalAmount);
        dest.writeString(this.totalTax);
        dest.writeString(this.amountTax);
        dest.writeString(this.amountTaxCN);
        dest.writeString(this.taxRate);
        dest.writeString(this.salesName);
        dest.writeString(this.invoiceCode);
        dest.writeString(this.invoiceNumber);
        dest.writeString(this.billingDate);
        dest.writeString(this.commodityName);
        dest.writeString(this.remarks);
        dest.writeString(this.formatFile);
        dest.writeString(this.ocrPhoto);
        // Ints sit between the two string groups, so writing one of them as a string, or the
        // reverse, makes every later read come back wrong.
        dest.writeInt(this.taxNoValid);
        dest.writeInt(this.isExpense);
        dest.writeInt(this.hasSensitiveWord);
        dest.writeInt(this.salesNameHasSensitiveWord);
        dest.writeString(this.reType);
        dest.writeString(this.expenseCatCode);
        dest.writeString(this.expenseCat);
        dest.writeString(this.expenseCode);
        dest.writeString(this.expenseType);
        dest.writeString(this.expenseIcon);
        dest.writeString(this.checkCode);
    }

    /**
     * Reads the 27 values back in the order writeToParcel wrote them, which is why reType comes
     * after the four ints even though it is declared further down.
     */
    protected OCRInvoiceEntity(Parcel in) {
        this.invoiceType = in.readString();
        this.purchaserName = in.readString();
        this.purchaserTaxNo = in.readString();
        this.totalAmount = in.readString();
        this.totalTax = in.readString();
        this.amountTax = in.readString();
        this.amountTaxCN = in.readString();
        this.taxRate = in.readString();
        this.salesName = in.readString();
        this.invoiceCode = in.readString();
        this.invoiceNumber = in.readString();
        this.billingDate = in.readString();
        this.commodityName = in.readString();
        this.remarks = in.readString();
        this.formatFile = in.readString();
        this.ocrPhoto = in.readString();
        this.taxNoValid = in.readInt();
        this.isExpense = in.readInt();
        this.hasSensitiveWord = in.readInt();
        this.salesNameHasSensitiveWord = in.readInt();
        this.reType = in.readString();
        this.expenseCatCode = in.readString();
        this.expenseCat = in.readString();
        this.expenseCode = in.readString();
        this.expenseType = in.readString();
        this.expenseIcon = in.readString();
        this.checkCode = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel and to make typed
     * arrays.
     */
    public static final Creator<OCRInvoiceEntity> CREATOR = new Creator<OCRInvoiceEntity>() {
        @Override
        public OCRInvoiceEntity createFromParcel(Parcel source) {
            return new OCRInvoiceEntity(source);
        }

        @Override
        public OCRInvoiceEntity[] newArray(int size) {
            return new OCRInvoiceEntity[size];
        }
    };
}
