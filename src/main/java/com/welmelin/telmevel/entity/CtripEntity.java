/*
 * Holder of five Strings and an int where only token has a setter. The other five have getters
 * only, so through this class's public methods they stay null, or 0 for ctripCorpType, after
 * construction.
 */
package com.welmelin.telmevel.entity;

public class CtripEntity {
    private String accessUserId;
    private String appid;
    private int ctripCorpType;
    private String employeeId;
    private String signature;
    private String token;

    public String getAccessUserId() {
        return accessUserId;
    }

    public String getAppid() {
        return appid;
    }

    public int getCtripCorpType() {
        return ctripCorpType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
