/*
 * Holds one set of connection values and passes it between Android components as a Parcelable. The
 * set is a boolean flag, an access token, account type and number, a URL, client id and secret,
 * and the strings spsqm and bxsqm. The getters and setters only store and return values.
 * writeToParcel and the Parcel constructor walk the fields in the same order, boolean first, then
 * eight strings.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaiWangEntity implements Parcelable {

    private boolean isoAuth;
    private String accessToken;
    private String accountType;
    private String accountNo;
    private String url;
    private String clientId;
    private String clientSecret;
    private String spsqm;
    private String bxsqm;

    /**
     * Leaves isoAuth false and every string null until the setters fill them.
     */
    public BaiWangEntity() {
    }

    /**
     * The boolean is read first as one byte, and any nonzero byte counts as true. The strings then
     * follow in the order writeToParcel used, and a string written as null reads back as null.
     */
    protected BaiWangEntity(Parcel in) {
        this.isoAuth = in.readByte() != 0;
        this.accessToken = in.readString();
        this.accountType = in.readString();
        this.accountNo = in.readString();
        this.url = in.readString();
        this.clientId = in.readString();
        this.clientSecret = in.readString();
        this.spsqm = in.readString();
        this.bxsqm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isIsoAuth() {
        return isoAuth;
    }

    public void setIsoAuth(boolean isoAuth) {
        this.isoAuth = isoAuth;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getSpsqm() {
        return spsqm;
    }

    public void setSpsqm(String spsqm) {
        this.spsqm = spsqm;
    }

    public String getBxsqm() {
        return bxsqm;
    }

    public void setBxsqm(String bxsqm) {
        this.bxsqm = bxsqm;
    }

    /**
     * isoAuth goes out as byte 1 for true and 0 for false, which matches the readByte() != 0 test
     * in the constructor. Moving this write after any of the strings would shift every read that
     * follows it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isoAuth ? (byte) 1 : (byte) 0);
        dest.writeString(this.accessToken);
        dest.writeString(this.accountType);
        dest.writeString(this.accountNo);
        dest.writeString(this.url);
        dest.writeString(this.clientId);
        dest.writeString(this.clientSecret);
        dest.writeString(this.spsqm);
        dest.writeString(this.bxsqm);
    }

    /**
     * Looked up by the framework under the name CREATOR. createFromParcel hands the Parcel to the
     * protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<BaiWangEntity> CREATOR = new Creator<BaiWangEntity>() {
        @Override
        public BaiWangEntity createFromParcel(Parcel source) {
            return new BaiWangEntity(source);
        }

        @Override
        public BaiWangEntity[] newArray(int size) {
            return new BaiWangEntity[size];
        }
    };
}
