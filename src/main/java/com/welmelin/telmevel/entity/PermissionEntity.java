/*
 * Parcelable role entry with a checked flag, a company id, a description, a role id and the role
 * name in two forms. Every field has a getter. roleId and roleNameEn have no setters, so outside
 * reflection only the Parcel constructor fills them. writeToParcel and that constructor share one
 * field order, and CREATOR builds objects through the constructor.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionEntity implements Parcelable {
    /**
     * Selection state is kept with the role data, so it travels along when the object is parceled.
     */
    private boolean check;
    private String companyId;
    private String description;
    private String roleId;
    private String roleName;
    private String roleNameEn;

    public PermissionEntity() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte: true writes 1 and false writes 0. It comes first because
        // the constructor reads this byte before any of the strings.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyId);
        dest.writeString(this.description);
        dest.writeString(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.roleNameEn);
    }

    protected PermissionEntity(Parcel in) {
        // Any nonzero byte reads as true, so 1 gives true and 0 gives false. The five strings
        // follow in exactly the order they were written.
        this.check = in.readByte() != 0;
        this.companyId = in.readString();
        this.description = in.readString();
        this.roleId = in.readString();
        this.roleName = in.readString();
        this.roleNameEn = in.readString();
    }

    public static final Creator<PermissionEntity> CREATOR = new Creator<PermissionEntity>() {
        @Override
        public PermissionEntity createFromParcel(Parcel source) {
            return new PermissionEntity(source);
        }

        @Override
        public PermissionEntity[] newArray(int size) {
            return new PermissionEntity[size];
        }
    };
}
