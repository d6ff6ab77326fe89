/*
 * Plain holder for five String fields and one int, set and read through accessors with no checks,
 * copying or serialization of its own.
 */
package com.welmelin.telmevel.entity;

public class HzUserEntity {

    private String srcID;
    private String idCard;
    private String secretkey;
    private String employeeName;
    /**
     * Stays 0 until setUniqueId is called.
     */
    private int uniqueId;
    private String vCardID;

    public void setSrcID(String srcID) {
        this.srcID = srcID;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * The capitalised parameter VCardID is stored in the lower-case field vCardID, which
     * getVCardID reads.
     */
    public void setVCardID(String VCardID) {
        this.vCardID = VCardID;
    }

    public String getSrcID() {
        return srcID;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public String getVCardID() {
        return vCardID;
    }
}
