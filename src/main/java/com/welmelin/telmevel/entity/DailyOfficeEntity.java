/*
 * Holds one entry made of four Strings, a Bitmap icon and a local flag. appIcon and appUrl have
 * getters only, while appName, code, icon and local can be changed through setters.
 */
package com.welmelin.telmevel.entity;

import android.graphics.Bitmap;

public class DailyOfficeEntity {
    private String appIcon;
    private String appName;
    private String appUrl;
    private String code;
    /**
     * The Bitmap is held directly by the object, so the decoded image stays in memory for as long
     * as this entity is reachable.
     */
    private Bitmap icon;
    private boolean local;

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

}
