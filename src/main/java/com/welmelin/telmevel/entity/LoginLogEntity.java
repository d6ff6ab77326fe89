package com.welmelin.telmevel.entity;

/**
 * 登录记录 (user/GetLoginLogDataByUserId): when and from which kind of device the user logged in.
 */
public class LoginLogEntity {
    /**
     * Getters only, so both values are read as text and never set here.
     */
    private String loginTime;
    private String mobileType;

    public String getLoginTime() {
        return loginTime;
    }

    public String getMobileType() {
        return mobileType;
    }
}
