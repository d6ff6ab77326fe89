/*
 * Carries five int password-policy values and passes them between components as a Parcel: a
 * complexity flag, an expired flag, an input-time value, and maximum and minimum lengths. The
 * Parcel constructor, reached through CREATOR, reads them in the order writeToParcel writes them:
 * complexity, expired, input time, max length, min length.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdatePasswordEntity implements Parcelable {

    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters. The is-prefixed fields are ints, not booleans, and hold whatever
     * numbers were set or unparcelled.
     */
    int isPasswordComplexity;
    int isPasswordExpired;
    int passwordInputTime;
    int passwordMaxLength;
    int passwordMinLength;

    /**
     * Prints all five fields, in parcel order, for logging.
     */
    @Override
    public String toString() {
        return "UpdatePasswordEntity{" +
                "isPasswordComplexity=" + isPasswordComplexity +
                ", isPasswordExpired=" + isPasswordExpired +
                ", passwordInputTime=" + passwordInputTime +
                ", passwordMaxLength=" + passwordMaxLength +
                ", passwordMinLength=" + passwordMinLength +
                '}';
    }

    public int getIsPasswordComplexity() {
        return isPasswordComplexity;
    }

    public void setIsPasswordComplexity(int isPasswordComplexity) {
        this.isPasswordComplexity = isPasswordComplexity;
    }

    public int getIsPasswordExpired() {
        return isPasswordExpired;
    }

    public void setIsPasswordExpired(int isPasswordExpired) {
        this.isPasswordExpired = isPasswordExpired;
    }

    public int getPasswordMinLength() {
        return passwordMinLength;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    public int getPasswordMaxLength() {
        return passwordMaxLength;
    }

    public void setPasswordMaxLength(int passwordMaxLength) {
        this.passwordMaxLength = passwordMaxLength;
    }

    public int getPasswordInputTime() {
        return passwordInputTime;
    }

    public void setPasswordInputTime(int passwordInputTime) {
        this.passwordInputTime = passwordInputTime;
    }

    /**
     * Reads the five ints in write order. The getters and setters list min length before max
     * length, but only the order here and in writeToParcel decides the parcel layout.
     */
    protected UpdatePasswordEntity(Parcel in) {
        isPasswordComplexity = in.readInt();
        isPasswordExpired = in.readInt();
        passwordInputTime = in.readInt();
        passwordMaxLength = in.readInt();
        passwordMinLength = in.readInt();
    }

    public static final Creator<UpdatePasswordEntity> CREATOR = new Creator<UpdatePasswordEntity>() {
        @Override
        public UpdatePasswordEntity createFromParcel(Parcel in) {
            return new UpdatePasswordEntity(in);
        }

        @Override
        public UpdatePasswordEntity[] newArray(int size) {
            return new UpdatePasswordEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor's read order. flags goes unused because only ints are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isPasswordComplexity);
        dest.writeInt(isPasswordExpired);
        dest.writeInt(passwordInputTime);
        dest.writeInt(passwordMaxLength);
        dest.writeInt(passwordMinLength);
    }
}
