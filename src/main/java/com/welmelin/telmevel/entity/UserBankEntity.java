/*
 * Holds one payee's bank account record: payee, account, deposit bank and phone, then bank,
 * province and city codes with names, clearing numbers, an identity document, and a routing number
 * and SWIFT code. It moves the record across a Parcel as one int followed by sixteen strings. Both
 * constructors and the setters only store values; nothing here formats, validates or cross-checks
 * the codes against the names.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBankEntity implements Parcelable {
    /**
     * The only int field. All seventeen other values are strings, and any of them may be null.
     */
    private int id;
    private String payee;
    private String bankAccount;
    private String depositBank;
    private String tel;
    /**
     * 开户行银行
     */
    private String bankCode;

    /**
     * 银行名称
     */
    private String bankNo;
    /**
     * 开户行省份编号
     */
    private String bankProvinceCode;

    /**
     * 开户行省份
     */
    private String bankProvince;
    /**
     * 开户行城市编号
     */
    private String bankCityCode;

    /**
     * 开户行城市
     */
    private String bankCity;
    /**
     * 开户行联行号
     */
    private String cnaps;
    /**
     * 运行网点联行号
     */
    private String bankOutlets;
    /**
     * 证件类型
     */
    private String credentialType;
    /**
     * 证件号
     */
    private String identityCardId;
    /**
     *  ABA Routing Number
     */
    private String routingNumber;
    /**
     * Swift Code
     */
    private String swiftCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Leaves id at 0 and all sixteen strings null; the fields are then filled through the setters.
     */
    public UserBankEntity() {
    }

    /**
     * Sets only the first five fields. Every code, location, identity and routing field stays
     * null, and is still written to the parcel as null.
     */
    public UserBankEntity(int id, String payee, String bankAccount, String depositBank, String tel) {
        this.id = id;
        this.payee = payee;
        this.bankAccount = bankAccount;
        this.depositBank = depositBank;
        this.tel = tel;
    }

    /**
     * Takes all seventeen values positionally, in the same order as the parcel layout. Most of the
     * adjacent parameters are Strings, so arguments passed in the wrong order still compile and
     * are stored silently in the wrong fields.
     */
    public UserBankEntity(int id, String payee, String bankAccount, String depositBank, String tel,
                          String bankCode, String bankNo, String bankProvinceCode, String bankProvince, String bankCityCode,
                          String bankCity, String cnaps,String bankOutlets, String credentialType, String identityCardId, String routingNumber, String swiftCode) {
        this.id = id;
        this.payee = payee;
        this.bankAccount = bankAccount;
        this.depositBank = depositBank;
        this.tel = tel;
        this.bankCode = bankCode;
        this.bankNo = bankNo;
        this.bankProvinceCode = bankProvinceCode;
        this.bankProvince = bankProvince;
        this.bankCityCode = bankCityCode;
        this.bankCity = bankCity;
        this.cnaps = cnaps;
        this.bankOutlets = bankOutlets;
        this.credentialType = credentialType;
        this.identityCardId = identityCardId;
        this.routingNumber = routingNumber;
        this.swiftCode = swiftCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getCnaps() {
        return cnaps;
    }

    public void setCnaps(String cnaps) {
        this.cnaps = cnaps;
    }

    public String getBankOutlets() {
        return bankOutlets;
    }

    public void setBankOutlets(String bankOutlets) {
        this.bankOutlets = bankOutlets;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getIdentityCardId() {
        return identityCardId;
    }

    public void setIdentityCardId(String identityCardId) {
        this.identityCardId = identityCardId;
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
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.payee);
        dest.writeString(this.bankAccount);
        dest.writeString(this.depositBank);
        dest.writeString(this.tel);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankProvinceCode);
        dest.writeString(this.bankProvince);
        dest.writeString(this.bankCityCode);
        dest.writeString(this.bankCity);
        dest.writeString(this.cnaps);
        dest.writeString(this.bankOutlets);
        dest.writeString(this.credentialType);
        dest.writeString(this.identityCardId);
        dest.writeString(this.routingNumber);
        dest.writeString(this.swiftCode);
    }

    /**
     * Mirrors writeToParcel value for value. For example, the eighth read fills bankProvinceCode
     * only because bankProvinceCode was the eighth value written.
     */
    protected UserBankEntity(Parcel in) {
        this.id = in.readInt();
        this.payee = in.readString();
        this.bankAccount = in.readString();
        this.depositBank = in.readString();
        this.tel = in.readString();
        this.bankCode = in.readString();
        this.bankNo = in.readString();
        this.bankProvinceCode = in.readString();
        this.bankProvince = in.readString();
        this.bankCityCode = in.readString();
        this.bankCity = in.readString();
        this.cnaps = in.readString();
        this.bankOutlets = in.readString();
        this.credentialType = in.readString();
        this.identityCardId = in.readString();
        this.routingNumber = in.readString();
        this.swiftCode = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<UserBankEntity> CREATOR = new Creator<UserBankEntity>() {
        @Override
        public UserBankEntity createFromParcel(Parcel source) {
            return new UserBankEntity(source);
        }

        @Override
        public UserBankEntity[] newArray(int size) {
            return new UserBankEntity[size];
        }
    };
}
