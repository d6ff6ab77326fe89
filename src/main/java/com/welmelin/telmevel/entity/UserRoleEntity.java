/*
 * Holds one role as an int id and a name, and makes it Parcelable so it can travel in typed lists
 * such as the userRole list of UserInfoEntity. roleId has no setter, so within this class only the
 * Parcel constructor assigns it.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRoleEntity implements Parcelable {
    private int roleId;
    private String roleName;

    public UserRoleEntity() {
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // roleId is written before roleName, and the constructor reads them back in that order.
        dest.writeInt(this.roleId);
        dest.writeString(this.roleName);
    }

    protected UserRoleEntity(Parcel in) {
        this.roleId = in.readInt();
        this.roleName = in.readString();
    }

    public static final Creator<UserRoleEntity> CREATOR = new Creator<UserRoleEntity>() {
        @Override
        public UserRoleEntity createFromParcel(Parcel source) {
            return new UserRoleEntity(source);
        }

        @Override
        public UserRoleEntity[] newArray(int size) {
            return new UserRoleEntity[size];
        }
    };
}
