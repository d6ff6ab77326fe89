/*
 * Holds a company's name, its user count and its creation time. createTime stays the raw string
 * received and is not parsed, so ordering or showing by date needs a conversion first.
 */
package com.welmelin.telmevel.entity;

public class MyCompanyEntity {

    /**
     * userNumber : 14
     * createTime : /Date(1476934074841)/
     */

    private String companyName;
    private int userNumber;
    private String createTime;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
