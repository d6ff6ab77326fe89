/*
 * Holds two int flags, isOpen and isPermission, with getters and setters. Both are plain ints
 * rather than booleans, so they start at 0 and accept any int value without checks.
 */
package com.welmelin.telmevel.entity;

public class InvoiveOpenPermission {
    private int isOpen;
    private int isPermission;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsPermission() {
        return isPermission;
    }

    public void setIsPermission(int isPermission) {
        this.isPermission = isPermission;
    }
}
