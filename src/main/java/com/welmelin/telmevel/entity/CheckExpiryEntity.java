package com.welmelin.telmevel.entity;

/**
 * Holds the expiry check result. The flags default to false and days defaults to 0 when they are
 * not set.
 */
public class CheckExpiryEntity {
    private boolean isExpiry;
    private boolean isAdmin;
    private int days;

    public boolean isExpiry() {
        return isExpiry;
    }

    /**
     * Because the setter is named setExpiry, bean-style mapping sees the property as "expiry", not
     * "isExpiry".
     */
    public void setExpiry(boolean expiry) {
        isExpiry = expiry;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
