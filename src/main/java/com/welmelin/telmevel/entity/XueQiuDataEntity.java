/*
 * Holds five string fields and makes them Parcelable. writeToParcel writes them in declaration
 * order, and the Parcel constructor reads them back in that same order. This matching order is
 * required because a Parcel stores values by position, not by name.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XueQiuDataEntity implements Parcelable {
    private String PayMode;
    private String PayCode;
    private String AcceconclusionId;
    private String AcceconclusionName;
    private String files;

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        // The field name starts with a capital letter and the parameter does not, so the bare
        // assignment writes the field without needing this.
        PayMode = payMode;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String payCode) {
        PayCode = payCode;
    }

    public String getAcceconclusionId() {
        return AcceconclusionId;
    }

    public void setAcceconclusionId(String acceconclusionId) {
        AcceconclusionId = acceconclusionId;
    }

    public String getAcceconclusionName() {
        return AcceconclusionName;
    }

    public void setAcceconclusionName(String acceconclusionName) {
        AcceconclusionName = acceconclusionName;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        // files is a single String, not a list, and this class does no parsing of its contents.
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PayMode);
        dest.writeString(this.PayCode);
        dest.writeString(this.AcceconclusionId);
        dest.writeString(this.AcceconclusionName);
        dest.writeString(this.files);
    }

    public XueQiuDataEntity() {
    }

    /**
     * Must mirror writeToParcel exactly. A new field goes at the same position in both methods;
     * for example, a sixth writeString after files pairs with a sixth readString after files.
     */
    protected XueQiuDataEntity(Parcel in) {
        this.PayMode = in.readString();
        this.PayCode = in.readString();
        this.AcceconclusionId = in.readString();
        this.AcceconclusionName = in.readString();
        this.files = in.readString();
    }

    public static final Parcelable.Creator<XueQiuDataEntity> CREATOR = new Parcelable.Creator<XueQiuDataEntity>() {
        @Override
        public XueQiuDataEntity createFromParcel(Parcel source) {
            return new XueQiuDataEntity(source);
        }

        @Override
        public XueQiuDataEntity[] newArray(int size) {
            return new XueQiuDataEntity[size];
        }
    };
}
