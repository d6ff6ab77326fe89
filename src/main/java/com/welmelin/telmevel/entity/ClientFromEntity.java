/*
 * Records a client id and name together with a requestor user id, and parcels them as int, string,
 * int. The public no-argument constructor serves setter-based building. CREATOR rebuilds instances
 * through the protected Parcel constructor, which reads in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientFromEntity implements Parcelable {
    private int clientId;
    private String clientName;
    private int requestorUserId;

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public int getRequestorUserId() {
        return requestorUserId;
    }

    public void setRequestorUserId(int requestorUserId) {
        this.requestorUserId = requestorUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null clientName is written and read back as null, and the two ints come back as written,
     * including 0 for unset values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clientId);
        dest.writeString(this.clientName);
        dest.writeInt(this.requestorUserId);
    }

    public ClientFromEntity(){}

    /**
     * Must read int, string, int exactly as writeToParcel writes them; reading the name first
     * would misread every value.
     */
    protected ClientFromEntity(Parcel in) {
        this.clientId = in.readInt();
        this.clientName = in.readString();
        this.requestorUserId = in.readInt();
    }

    /**
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ClientFromEntity> CREATOR = new Creator<ClientFromEntity>() {
        @Override
        public ClientFromEntity createFromParcel(Parcel source) {
            return new ClientFromEntity(source);
        }

        @Override
        public ClientFromEntity[] newArray(int size) {
            return new ClientFromEntity[size];
        }
    };
}
