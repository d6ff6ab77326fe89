/*
 * Carries two strings, body and claimPolicyFile, and two ints, location and mode, and flattens all
 * four into an Android Parcel so a form rule holding it can pass through an Intent.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimPolicyEntity implements Parcelable {
    private String body;
    private String claimPolicyFile;
    private int location;
    private int mode;

    public ClaimPolicyEntity() {
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * claimPolicyFile has no setter; in this class only the Parcel constructor assigns it, and a
     * reflective reader such as Gson can fill it from JSON.
     */
    public String getClaimPolicyFile() {
        return claimPolicyFile;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings then two ints, read back in the same order; describeContents returns 0
        // because no file descriptors are written.
        dest.writeString(this.body);
        dest.writeString(this.claimPolicyFile);
        dest.writeInt(this.location);
        dest.writeInt(this.mode);
    }

    protected ClaimPolicyEntity(Parcel in) {
        this.body = in.readString();
        this.claimPolicyFile = in.readString();
        this.location = in.readInt();
        this.mode = in.readInt();
    }

    public static final Creator<ClaimPolicyEntity> CREATOR = new Creator<ClaimPolicyEntity>() {
        @Override
        public ClaimPolicyEntity createFromParcel(Parcel source) {
            return new ClaimPolicyEntity(source);
        }

        @Override
        public ClaimPolicyEntity[] newArray(int size) {
            return new ClaimPolicyEntity[size];
        }
    };
}
