/*
 * Carries a card_id and encrypt_code pair of strings as a Parcelable so Android components can
 * pass it along. writeToParcel and the protected Parcel constructor must keep card_id first and
 * encrypt_code second. Either string comes back null if it was null when written.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WXCardEntity implements Parcelable {
    private String card_id;
    private String encrypt_code;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getEncrypt_code() {
        return encrypt_code;
    }

    public void setEncrypt_code(String encrypt_code) {
        this.encrypt_code = encrypt_code;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.card_id);
        dest.writeString(this.encrypt_code);
    }

    public WXCardEntity() {
    }

    protected WXCardEntity(Parcel in) {
        this.card_id = in.readString();
        this.encrypt_code = in.readString();
    }

    /**
     * Android needs a field with exactly this name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WXCardEntity> CREATOR = new Parcelable.Creator<WXCardEntity>() {
        @Override
        public WXCardEntity createFromParcel(Parcel source) {
            return new WXCardEntity(source);
        }

        @Override
        public WXCardEntity[] newArray(int size) {
            return new WXCardEntity[size];
        }
    };
}
