/*
 * Holds a beneficiary's contact, bank and taxpayer details and makes them Parcelable, so the
 * record can pass between Android components. Getters and setters cover most fields, but catName,
 * catid, contacts, postCode and vmsCode have getters only, so in this class only the Parcel
 * constructor assigns them. writeToParcel and the Parcel constructor walk all twenty-six fields in
 * one fixed order, and CREATOR turns a Parcel back into an instance through that constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BeneficiaryEntity implements Parcelable {
    private String address;
    private String bankAccount;
    /**
     * Both city and province appear as a display string and as a code (bankCity with bankCityCode,
     * bankProvince with bankProvinceCode); each has its own setter, so nothing keeps a pair
     * consistent.
     */
    private String bankCity;
    private String bankCityCode;
    private String bankCode;
    private String bankNo;
    private String bankOutlets;
    private String bankProvince;
    private String bankProvinceCode;
    private String catName;
    private String catid;
    private String cnaps;
    private String code;
    private String contacts;
    /**
     * creater is the only int field; it is 0 after either public constructor and is the one value
     * flattened with writeInt instead of writeString.
     */
    private int creater;
    private String depositBank;
    private String email;
    /**
     * The id is a String here, unlike the int ids of the other entities, so an unset id is null
     * rather than 0.
     */
    private String id;
    private String name;
    private String postCode;
    private String swiftCode;
    private String taxpayerID;
    /**
     * taxpayerType and taxpayerTypeId are stored and set separately; this class never derives one
     * from the other.
     */
    private String taxpayerType;
    private String taxpayerTypeId;
    private String telephone;
    private String vmsCode;

    /**
     * Leaves every string null and creater 0; callers fill fields through the setters.
     */
    public BeneficiaryEntity() {
    }

    /**
     * Sets only name; the other twenty-five fields keep their defaults, null for strings and 0 for
     * creater.
     */
    public BeneficiaryEntity(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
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

    public String getBankOutlets() {
        return bankOutlets;
    }

    public void setBankOutlets(String bankOutlets) {
        this.bankOutlets = bankOutlets;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatid() {
        return catid;
    }

    public String getCnaps() {
        return cnaps;
    }

    public void setCnaps(String cnaps) {
        this.cnaps = cnaps;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContacts() {
        return contacts;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public String getTaxpayerID() {
        return taxpayerID;
    }

    public void setTaxpayerID(String taxpayerID) {
        this.taxpayerID = taxpayerID;
    }

    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public String getTaxpayerTypeId() {
        return taxpayerTypeId;
    }

    public void setTaxpayerTypeId(String taxpayerTypeId) {
        this.taxpayerTypeId = taxpayerTypeId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getVmsCode() {
        return vmsCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankCity);
        dest.writeString(this.bankCityCode);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankOutlets);
        dest.writeString(this.bankProvince);
        dest.writeString(this.bankProvinceCode);
        dest.writeString(this.catName);
        dest.writeString(this.catid);
        dest.writeString(this.cnaps);
        dest.writeString(this.code);
        dest.writeString(this.contacts);
        dest.writeInt(this.creater);
        dest.writeString(this.depositBank);
        dest.writeString(this.email);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.postCode);
        dest.writeString(this.swiftCode);
        dest.writeString(this.taxpayerID);
        dest.writeString(this.taxpayerType);
        dest.writeString(this.taxpayerTypeId);
        dest.writeString(this.telephone);
        dest.writeString(this.vmsCode);
    }

    /**
     * Mirrors writeToParcel step for step. It is the only code in this class that assigns catName,
     * catid, contacts, postCode and vmsCode.
     */
    protected BeneficiaryEntity(Parcel in) {
        this.address = in.readString();
        this.bankAccount = in.readString();
        this.bankCity = in.readString();
        this.bankCityCode = in.readString();
        this.bankCode = in.readString();
        this.bankNo = in.readString();
        this.bankOutlets = in.readString();
        this.bankProvince = in.readString();
        this.bankProvinceCode = in.readString();
        this.catName = in.readString();
        this.catid = in.readString();
        this.cnaps = in.readString();
        this.code = in.readString();
        this.contacts = in.readString();
        this.creater = in.readInt();
        this.depositBank = in.readString();
        this.email = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.postCode = in.readString();
        this.swiftCode = in.readString();
        this.taxpayerID = in.readString();
        this.taxpayerType = in.readString();
        this.taxpayerTypeId = in.readString();
        this.telephone = in.readString();
        this.vmsCode = in.readString();
    }

    /**
     * Must stay a public static final field named CREATOR, because Android looks it up by that
     * name when unparceling.
     */
    public static final Creator<BeneficiaryEntity> CREATOR = new Creator<BeneficiaryEntity>() {
        @Override
        public BeneficiaryEntity createFromParcel(Parcel source) {
            return new BeneficiaryEntity(source);
        }

        @Override
        public BeneficiaryEntity[] newArray(int size) {
            // Allocates a null-filled array of the requested size for the framework to fill.
            return new BeneficiaryEntity[size];
        }
    };
}
