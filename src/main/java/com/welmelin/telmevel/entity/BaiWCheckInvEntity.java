/*
 * Holds one invoice-check result as a flat set of strings and int flags, and carries it between
 * Android components by implementing Parcelable. The getters and setters only store and return
 * values with no validation, so amounts, rate and date stay exactly the strings they were given.
 * writeToParcel and the Parcel constructor must visit the fields in the same order: fifteen
 * strings, then four ints, then six strings. CREATOR is what the framework calls to rebuild an
 * object from that stream.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaiWCheckInvEntity implements Parcelable {
    private String  invoiceType;
    private String purchaserName;// 公司名称
    private String  purchaserTaxNo;// 纳税人识别号
    /**
     * The three amount fields are independent strings. Nothing here parses them or keeps any sum
     * between them, so a caller that changes one must set the others itself.
     */
    private String  totalAmount;// 不含税金额
    private String  totalTax;// 税额
    private String  amountTax;// 合计（含税金额）
    private String  amountTaxCN;// 合计大写
    private String  taxRate;// 税率
    private String  salesName;
    private String  invoiceCode;
    private String  invoiceNumber;
    private String  billingDate;
    private String  commodityName;
    private String  remarks;
    private String  formatFile;
    /**
     * These four ints default to 0 when never set and are copied as plain ints. This class
     * attaches no meaning to any particular value.
     */
    private int taxNoValid;
    private int isExpense;
    private int hasSensitiveWord;
    private int salesNameHasSensitiveWord;
    //机票/火车票
    private String reType;
    //费用信息
    private String expenseCatCode;
    //费用科目
    private String expenseCat;
    //费用类别编码
    private String expenseCode;
    //费用类别
    private String expenseType;
    //费用信息图标
    private String expenseIcon;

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

    public String getReType() {
        return reType;
    }

    public void setReType(String reType) {
        this.reType = reType;
    }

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

    public int getSalesNameHasSensitiveWord() {
        return salesNameHasSensitiveWord;
    }

    public void setSalesNameHasSensitiveWord(int salesNameHasSensitiveWord) {
        this.salesNameHasSensitiveWord = salesNameHasSensitiveWord;
    }

    /**
     * Leaves every String null and every int 0. Callers fill the object through the setters.
     */
    public BaiWCheckInvEntity() {
    }

    /**
     * Returns 0 because the object holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. Parcel.writeString accepts null, so an unset string
     * comes back as null rather than empty. Example: an object with only invoiceType set writes
     * that string, fourteen nulls, four zeros and six nulls, and the Parcel constructor reads back
     * the same values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }

    /**
     * Reads in exactly the order writeToParcel wrote. If one read is moved or dropped, every later
     * field receives the value meant for another. A readInt placed where a string was written
     * misreads the rest of the stream.
     */
    protected BaiWCheckInvEntity(Parcel in) {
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
        // The four ints sit between the two groups of strings. Each readInt here pairs with the
        // writeInt at the same position in writeToParcel.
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
    }

    /**
     * The framework looks up this static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the protected constructor, so the reading order lives in one
     * place.
     */
    public static final Creator<BaiWCheckInvEntity> CREATOR = new Creator<BaiWCheckInvEntity>() {
        @Override
        public BaiWCheckInvEntity createFromParcel(Parcel source) {
            return new BaiWCheckInvEntity(source);
        }

        // Returns an array of nulls of the requested size, used when typed arrays of this class
        // are unparcelled.
        @Override
        public BaiWCheckInvEntity[] newArray(int size) {
            return new BaiWCheckInvEntity[size];
        }
    };
}
