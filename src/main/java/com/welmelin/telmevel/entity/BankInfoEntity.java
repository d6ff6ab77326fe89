/*
 * Holds one bank record of sixteen string fields and carries it between Android components as a
 * Parcelable. The fields cover bank identity, clearing bank, city, province, remark, dac, custom,
 * deposit bank, routing number and SWIFT code. The getters and setters do no checking or
 * formatting. writeToParcel and the Parcel constructor both use the declaration order of the
 * fields, and CREATOR ties the constructor to the framework.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankInfoEntity implements Parcelable {

    private String bankNo;
    private String bankName;
    private String clearingBankNo;
    private String clearingBankCode;
    private String clearingBank;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    /**
     * bankCount is a String like every other field here, so no counting or arithmetic happens in
     * this class. A caller that needs a number must parse it.
     */
    private String bankCount;
    private String remark;
    private String dac;
    private String custom;
    private String depositBank;
    private String routingNumber;
    private String swiftCode;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getClearingBankNo() {
        return clearingBankNo;
    }

    public void setClearingBankNo(String clearingBankNo) {
        this.clearingBankNo = clearingBankNo;
    }

    public String getClearingBankCode() {
        return clearingBankCode;
    }

    public void setClearingBankCode(String clearingBankCode) {
        this.clearingBankCode = clearingBankCode;
    }

    public String getClearingBank() {
        return clearingBank;
    }

    public void setClearingBank(String clearingBank) {
        this.clearingBank = clearingBank;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getBankCount() {
        return bankCount;
    }

    public void setBankCount(String bankCount) {
        this.bankCount = bankCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDac() {
        return dac;
    }

    public void setDac(String dac) {
        this.dac = dac;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    /**
     * Writes all sixteen strings in declaration order, and null values pass through as null.
     * Because every field is a string, a swap in only one of the two methods fails silently
     * instead of breaking the read. Example: swapping cityCode and cityName here alone gives a
     * read-back object whose cityCode holds the city name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankNo);
        dest.writeString(this.bankName);
        dest.writeString(this.clearingBankNo);
        dest.writeString(this.clearingBankCode);
        dest.writeString(this.clearingBank);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.bankCount);
        dest.writeString(this.remark);
        dest.writeString(this.dac);
        dest.writeString(this.custom);
        dest.writeString(this.depositBank);
        dest.writeString(this.routingNumber);
        dest.writeString(this.swiftCode);
    }

    /**
     * Leaves all sixteen strings null until the setters fill them.
     */
    public BankInfoEntity() {
    }

    /**
     * Must read the same sixteen strings in the same order writeToParcel wrote them. A read added
     * or removed here shifts every later field by one.
     */
    protected BankInfoEntity(Parcel in) {
        this.bankNo = in.readString();
        this.bankName = in.readString();
        this.clearingBankNo = in.readString();
        this.clearingBankCode = in.readString();
        this.clearingBank = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.bankCount = in.readString();
        this.remark = in.readString();
        this.dac = in.readString();
        this.custom = in.readString();
        this.depositBank = in.readString();
        this.routingNumber = in.readString();
        this.swiftCode = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<BankInfoEntity> CREATOR = new Creator<BankInfoEntity>() {
        @Override
        public BankInfoEntity createFromParcel(Parcel source) {
            return new BankInfoEntity(source);
        }

        @Override
        public BankInfoEntity[] newArray(int size) {
            return new BankInfoEntity[size];
        }
    };

    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
